/*
 * Full-screen, non-cancelable dialog whose single continue button dismisses it and opens the event
 * winners screen. onCreate sets up the dimmed window, binds layoutDialog and hides it, then posts
 * a LayoutRevealTask for this dialog 700 ms later. The continueListener supplies the activity,
 * score and winners that are passed on as extras.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import tasks.LayoutRevealTask;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.EventWinnersActivity;

import app.callbacks.LoserDialogListener;

public class LoserDialog extends Dialog {

    @BindView(R.id.layout_dialog)
    public View layoutDialog;

    /**
     * Optional, and when it is null continue only dismisses. A non-null value must be a
     * LoserDialogListener, or the click throws ClassCastException.
     */
    public ContinueListener continueListener;

    public LoserDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loser);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);

        // INVISIBLE rather than GONE keeps the layout's space while it is hidden. The task posted
        // below runs 700 ms later on this thread's looper.
        layoutDialog.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new LayoutRevealTask(this), 700);
    }

    @OnClick(R.id.button_continue)
    public void onButtonClick(View view) {
        if (view.getId() == R.id.button_continue) {
            dismiss();
            if (continueListener != null) {
                // Opens the event winners screen with the score, top players and winners
                LoserDialogListener listener = (LoserDialogListener) continueListener;
                // With CLEAR_TOP, if an EventWinnersActivity is already in the task, the
                // activities above it are finished instead of stacking a new copy. topPlayers is
                // read from the activity, while score and winners come from the listener.
                listener.activity.startActivity(new Intent(listener.activity, EventWinnersActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("score", listener.score)
                        .putExtra("topPlayers", listener.activity.topPlayers)
                        .putExtra("winners", listener.winners));
            }
        }
    }

    public interface ContinueListener {
    }
}
