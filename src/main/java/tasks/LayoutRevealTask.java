/*
 * Shows the LoserDialog's body and bounces it for 300 ms when run. It changes views, so it belongs
 * on the UI thread.
 */
package tasks;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fenvizo.letsplay.dialog.LoserDialog;

public class LayoutRevealTask implements Runnable {

    public final LoserDialog dialog;

    public LayoutRevealTask(LoserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The dialog hid its body in onCreate; show it first so the bounce is visible.
        dialog.layoutDialog.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.Bounce).duration(300).playOn(dialog.layoutDialog);
    }
}
