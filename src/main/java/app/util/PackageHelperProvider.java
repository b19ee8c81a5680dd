/*
 * Lazily creates one process-wide PackageHelper under a lock on the singleton, preferring the
 * application Context so no Activity is held; the first caller's Context decides it and later
 * Contexts are ignored.
 */
package app.util;

import android.content.Context;

public class PackageHelperProvider {

    public static PackageHelperProvider instance = new PackageHelperProvider();
    public PackageHelper packageHelper = null;

    public static PackageHelper getPackageHelper(Context context) {
        synchronized (instance) {
            if (instance.packageHelper == null) {
                if (context.getApplicationContext() != null) {
                    instance.packageHelper = new PackageHelper(context.getApplicationContext());
                } else {
                    instance.packageHelper = new PackageHelper(context);
                }
            }
            return instance.packageHelper;
        }
    }
}
