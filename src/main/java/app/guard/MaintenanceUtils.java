/*
 * Shows a MaintenanceDialog that finishes through an ActivityFinisher, and reads the maintenance
 * flag from a server JSON reply shaped like {"data":{"maintenance":true}}.
 */
package app.guard;

import android.content.Context;

import com.fenvizo.letsplay.dialog.MaintenanceDialog;

import guard.ActivityFinisher;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceUtils {

    public static void showMaintenanceDialog(Context context) {
        MaintenanceDialog dialog = new MaintenanceDialog(context);
        dialog.show();
        dialog.finishListener = new ActivityFinisher(context);
    }

    public static boolean isMaintenanceActive(JSONObject jsonObject) {
        try {
            JSONObject data = jsonObject.getJSONObject("data");
            return data.getBoolean("maintenance");
        } catch (JSONException e) {
            return false;
        }
    }
}
