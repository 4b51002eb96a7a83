/*
 * Activity that sets its window title from the appName extra of its start intent, keeping the
 * default title when that extra is absent.
 */
package net.dravator.main.activity;

import android.app.Activity;
import android.os.Bundle;

public class FragmentHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appName = getIntent().getStringExtra("appName");
        if (appName != null) {
            setTitle(appName);
        }
    }
}
