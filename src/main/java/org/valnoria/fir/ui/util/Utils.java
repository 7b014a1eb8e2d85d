/*
 * Opens the system app-details settings page for this app, using a package: URI built from the
 * Context's package name.
 */
package org.valnoria.fir.ui.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class Utils {
    public static final Utils INSTANCE;
    public static final int $stable = 0;

    private Utils() {
        super();
    }

    static {
        INSTANCE = new Utils();
    }

    public static void showSystemSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Required because the Context may not be an Activity; starting an activity from a
        // non-Activity Context needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = context.getPackageName();
        if (packageName == null) {
            packageName = "";
        }

        Uri uri = Uri.fromParts("package", packageName, (String)null);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
