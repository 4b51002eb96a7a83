/*
 * Starts cls with the given extras and FLAG_ACTIVITY_CLEAR_TOP, so if that activity is already in
 * the task, the activities above it are finished.
 */
package net.dravator.main.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Utils {

    public static void reStartActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
