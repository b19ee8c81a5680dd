/*
 * Answers package questions through the PackageManager of a held Context, passing
 * NameNotFoundException on to callers, and checks whether the current Binder caller is an instant
 * app.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageHelper {

    public final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationInfo(packageName, flags);
    }

    /**
     * Looks up ApplicationInfo with flags 0 and returns the label PackageManager resolves for it.
     */
    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        return packageManager.getApplicationLabel(applicationInfo);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getPackageInfo(packageName, flags);
    }

    /**
     * A call from this process's own uid uses the cached AppUtils.isInstantApp answer; another uid
     * is mapped to a package name and asked of the PackageManager on API 26 and up. Older APIs, or
     * a uid without a name, give false.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return AppUtils.isInstantApp(context);
        }

        if (PlatformVersion.isAtLeastO()) {
            String instantAppPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (instantAppPackage != null) {
                return context.getPackageManager().isInstantApp(instantAppPackage);
            }
        }

        return false;
    }
}
