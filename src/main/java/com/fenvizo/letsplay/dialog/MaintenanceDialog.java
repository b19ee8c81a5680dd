/*
 * Full-screen, non-cancelable dialog with a single button. When a FinishListener is set, the
 * button dismisses the dialog and finishes the activity held in the listener's context, together
 * with the related activities. onCreate sets up the dimmed window and binds the layout and message
 * views before the dialog is first shown.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import guard.ActivityFinisher;

public class MaintenanceDialog extends Dialog {

    @BindView(R.id.layout_dialog)
    public View layoutDialog;
    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;

    /**
     * Must be an ActivityFinisher whose context is an Activity, or the click throws
     * ClassCastException. When it is null the button does nothing, and because the dialog cannot
     * be cancelled it then stays open.
     */
    public FinishListener finishListener;

    public MaintenanceDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_maintenance);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
    }

    @OnClick(R.id.button_neutral)
    public void onButtonClick() {
        if (finishListener != null) {
            // Closes the dialog and every activity of the task
            ActivityFinisher finisher = (ActivityFinisher) finishListener;
            // finishAffinity acts on the activity in finisher.context and the activities below it
            // that share its affinity.
            dismiss();
            ((Activity) finisher.context).finishAffinity();
        }
    }

    public interface FinishListener {
    }
}
