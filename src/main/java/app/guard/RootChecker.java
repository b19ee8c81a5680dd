/*
 * Answers two independent yes/no questions about the running environment. isRooted looks at the
 * build tags and then probes a fixed list of su locations on the file system. isTampered looks at
 * the package's signature hash and its debuggable flag. Nothing is cached, so each call reads the
 * device afresh.
 */
package app.guard;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

/**
 * Device and package checks for VersionChecker: the app does not run on a rooted device or from a
 * modified package.
 */
public class RootChecker {

    // where su is usually installed on rooted devices
    private static final String[] SU_PATHS = {
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/system/usr/we-need-root/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
            "/cache/su",
            "/dev/su"
    };

    /**
     * Used only by isTampered, for the signature lookup and the application info.
     */
    public final Context context;

    public RootChecker(Context context) {
        this.context = context;
    }

    public boolean isRooted() {
        // builds signed with test keys are not store builds
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }

        // Returns on the first path that exists. Only existence is tested, not whether the file
        // can be run.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public boolean isTampered() {
        // a package without a readable signature, or one rebuilt as debuggable, is not the
        // published one
        String signatureHash = SignatureUtils.getSignatureHash(context);
        // TextUtils.isEmpty is true for both null and "", so a missing hash and an empty hash both
        // count as tampered.
        if (TextUtils.isEmpty(signatureHash)) {
            return true;
        }
        // FLAG_DEBUGGABLE is a single bit in flags, and any nonzero result of the AND means that
        // bit is set.
        return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
    }
}
