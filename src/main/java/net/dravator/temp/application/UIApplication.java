/*
 * Application that publishes itself through a static field and reports whether a network is
 * connected.
 */
package net.dravator.temp.application;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;

public class UIApplication extends Application {

    public static UIApplication application;
    private HashMap<String, Object> params = new HashMap<String, Object>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, application and getInstance() give null; AppStartTest checks that it is
        // the running application.
        application = this;
    }

    public static UIApplication getInstance() {
        return application;
    }

    public void removeParam(String key) {
        params.remove(key);
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network counts as offline; LocalAdapterTest uses this to block an app
        // switch.
        return info != null && info.isConnected();
    }
}
