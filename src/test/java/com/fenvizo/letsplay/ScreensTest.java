/*
 * Inflates every layout file under src/main/res/layout inside a plain AppCompatActivity, then
 * builds, shows and dismisses each listed dialog. Any problem surfaces as an exception: a missing
 * R.layout field, an inflation error, or a dialog whose views fail to bind when shown.
 */
package com.fenvizo.letsplay;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fenvizo.letsplay.dialog.EventOverDialog;
import com.fenvizo.letsplay.dialog.EventScoreDialog;
import com.fenvizo.letsplay.dialog.GameDialog;
import com.fenvizo.letsplay.dialog.GameReminderDialog;
import com.fenvizo.letsplay.dialog.GameTopDialog;
import com.fenvizo.letsplay.dialog.LoserDialog;
import com.fenvizo.letsplay.dialog.MaintenanceDialog;
import com.fenvizo.letsplay.dialog.NotifyDialog;
import com.fenvizo.letsplay.dialog.PopUpDialog;
import com.fenvizo.letsplay.dialog.RedeemConfirmDialog;
import com.fenvizo.letsplay.dialog.RedeemDialog;
import com.fenvizo.letsplay.dialog.ReferralDialog;
import com.fenvizo.letsplay.dialog.SubscribeDialog;
import com.fenvizo.letsplay.dialog.TokensDialog;
import com.fenvizo.letsplay.dialog.UpdateDialog;
import com.fenvizo.letsplay.dialog.WinnerDialog;
import com.fenvizo.letsplay.dialog.tutorial.GameTutorial;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    // Every layout inflates under the app's theme, and every dialog finds its bound views.
    @Test
    public void everyLayoutInflatesAndEveryDialogBindsItsViews() throws Exception {
        // An AppCompatActivity is the context, so layouts using AppCompat widgets and theme
        // attributes can resolve.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The path is resolved against the working directory, so the test must run from the module
        // directory.
        for (String file : new File("src/main/res/layout").list()) {
            // Looks up the static R.layout field named after the file without ".xml"; getInt(null)
            // works because the field is static.
            int layout = R.layout.class.getField(file.replace(".xml", "")).getInt(null);
            // The throwaway parent supplies layout params without attaching the inflated view.
            LayoutInflater.from(activity).inflate(layout, new FrameLayout(activity), false);
        }
        Class<?>[] dialogs = {EventOverDialog.class, EventScoreDialog.class, GameDialog.class, GameReminderDialog.class,
                GameTopDialog.class, LoserDialog.class, MaintenanceDialog.class, NotifyDialog.class, PopUpDialog.class,
                RedeemConfirmDialog.class, RedeemDialog.class, ReferralDialog.class, SubscribeDialog.class,
                TokensDialog.class, UpdateDialog.class, WinnerDialog.class, GameTutorial.class};
        for (Class<?> type : dialogs) {
            // Each dialog needs a public constructor taking a single Context, or getConstructor
            // throws.
            Dialog dialog = (Dialog) type.getConstructor(Context.class).newInstance(activity);
            // Showing runs the dialog's creation, where its views are bound. Dismissing it leaves
            // no window open for the next dialog.
            dialog.show();
            dialog.dismiss();
        }
    }
}
