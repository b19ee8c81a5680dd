/*
 * Shows a reminder with a "don't show again" checkbox and an OK button. Unlike the other dialogs,
 * it can be cancelled with the back key. Each checkbox toggle is mirrored into dontShowAgain, and
 * OK dismisses the dialog and hands that flag to the optional ConfirmListener. onCreate hides the
 * content layout and reveals it 300 ms later.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;

public class GameReminderDialog extends Dialog {

    @BindView(R.id.layout_dialog)
    public View layoutDialog;

    /**
     * Starts false and changes only through the checkbox handler.
     */
    public boolean dontShowAgain;
    public ConfirmListener listener;

    @OnCheckedChanged(R.id.checkbox_dont_show)
    public void onButtonChecked(CompoundButton buttonView, boolean isChecked) {
        dontShowAgain = isChecked;
    }

    /**
     * A cancel through the back key skips this method, so the listener hears only about OK
     * presses.
     */
    @OnClick({R.id.button_ok})
    public void onButtonClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onConfirm(this, dontShowAgain);
        }
    }
    public GameReminderDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_game_reminder);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Cancelling is allowed here, but a cancel does not reach ConfirmListener.
        setCancelable(true);
        layoutDialog.setVisibility(View.INVISIBLE);
        // Created on the thread running onCreate, so the delayed runnable runs on that same
        // thread.
        Handler handler = new Handler();
        // The content stays invisible for 300 ms while the dimmed window appears, then becomes
        // visible.
        handler.postDelayed(()-> layoutDialog.setVisibility(View.VISIBLE), 300);
    }

    public interface ConfirmListener{
        /**
         * The flag arrives boxed as a Boolean but is never null, because it comes from the
         * primitive field.
         */
        void onConfirm(Dialog dialog, Boolean dontShowAgain);
    }
}
