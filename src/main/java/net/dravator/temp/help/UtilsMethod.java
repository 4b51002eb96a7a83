/*
 * Starts the installed app with the given package or, when the package manager has no launch
 * intent for it, opens storeUrl with ACTION_VIEW instead.
 */
package net.dravator.temp.help;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UtilsMethod {

    public static void skipMethod(Context context, String packageName, String storeUrl) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl));
        }
        context.startActivity(intent);
    }
}
