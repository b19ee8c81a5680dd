/*
 * Decides from a server JSON reply whether the app may keep running. checkVersion reads the
 * required version from the "data" object and hands it to decide, which compares it with the
 * installed versionName part by part. The app proceeds only when no update is required,
 * rootChecker.isTampered() is false, an installer package is recorded, developer options and ADB
 * are off and rootChecker.isRooted() is false. Otherwise a dialog is shown and false returned;
 * debuggable builds skip every check. The Context must be an Activity on the dialog paths.
 */
package app.guard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.provider.Settings;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.dialog.UpdateDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionChecker {

    public static boolean checkVersion(Context context, JSONObject jsonObject) {
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            String versionString = data.getString("versionString");
            int major = data.getInt("major");
            int minor = data.getInt("minor");
            int fixes = data.getInt("fixes");

            RootChecker rootChecker = new RootChecker(context);

            return decide(context, versionString, major, minor, fixes, rootChecker);
        } catch (JSONException e1) {
        }

        // Reached only when a field is missing or mistyped; no dialog is shown then.
        return false;
    }

    private static boolean decide(final Context context, final String versionString, final int major, final int minor, final int fixes, final RootChecker rootChecker) {

        boolean mustUpdate = false;

        // Debuggable builds return true at once, skipping the version, install-source and device
        // checks.
        if (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            return true;
        } else {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String version = packageInfo.versionName;
                String[] presentVersion = version.split("\\.");

                // Compare from the most significant part down
                int presentMajor = Integer.valueOf(presentVersion[0]);
                // Example: required 2.3.1 against installed "2.3.0" has equal majors and minors,
                // then 1 > 0, so an update is required; against "2.4.0" minor 3 < 4 ends it with
                // no update. versionName must hold numeric dot-separated parts, three of them when
                // major and minor match.
                if (major > presentMajor) {
                    mustUpdate = true;
                } else if (major == presentMajor) {
                    int presentMinor = Integer.valueOf(presentVersion[1]);
                    if (minor > presentMinor
                            || (minor == presentMinor && fixes > Integer.valueOf(presentVersion[2]))) {
                        mustUpdate = true;
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                // A missing own package leaves mustUpdate false, so the device checks below still
                // run.
                e.printStackTrace();
            }
        }

        // Only an up-to-date, untampered store install may go on
        if (!mustUpdate && !rootChecker.isTampered()
                && rootChecker.context.getPackageManager().getInstallerPackageName(rootChecker.context.getPackageName()) != null) {
            // Both settings default to 0 when absent, so only an explicit 1 blocks the app.
            if (Settings.Secure.getInt(rootChecker.context.getContentResolver(), "development_settings_enabled", 0) != 1
                    && Settings.Secure.getInt(rootChecker.context.getContentResolver(), "adb_enabled", 0) != 1
                    && !rootChecker.isRooted()) {
                return true;
            }

            // The dialog is built only while the Activity is still alive, and closing it finishes
            // the Activity; this path returns false either way.
            if (!((Activity)context).isFinishing()) {
                PopUpDialog dialog = new PopUpDialog(context);
                dialog.show();
                dialog.textViewMessage.setText("This app does not run on rooted devices and when developer options is enabled.");
                dialog.closeListener = new PopUpDialog.CloseListener() {
                    @Override
                    public void onClosed(Dialog dialog) {
                        dialog.dismiss();
                        ((Activity)context).finish();
                    }
                };
            }

            return false;
        }

        // Reached when an update is required, when tampering is reported or when no installer is
        // recorded. The dialog appears 500 ms later through a Handler on the calling thread's
        // Looper, which must exist, while false is returned at once.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (!((Activity) context).isFinishing()) {
                    final UpdateDialog dialog = new UpdateDialog(context);
                    dialog.show();
                    dialog.textViewMessage.setText(dialog.context.getResources().getString(R.string.text_version) + " "
                            + versionString + " " + dialog.context.getResources().getString(R.string.text_version_message));
                    dialog.listener = new UpdateDialog.UpdateListener() {};
                }
            }
        }, 500);

        return false;
    }
}
