/*
 * Shows a dimmed, non-cancelable winner dialog whose body starts hidden and is passed to
 * ShowWinnerRunnable 700 ms after onCreate. The continue button dismisses the dialog and, when
 * listener is set, opens EventWinnersActivity with the score, top players and winners taken from
 * that listener and its activity. listener must be a WinnerDialogListener, because onButtonClick
 * casts it; a null listener makes continue only dismiss.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import tasks.ShowWinnerRunnable;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.EventWinnersActivity;

import app.callbacks.WinnerDialogListener;

public class WinnerDialog extends Dialog {

    public WinnerListener listener;
    @BindView(R.id.layout_dialog)
    public View layoutDialog;

    public WinnerDialog(Context context) {
        super(context);
    }

    /**
     * Declares nothing; onButtonClick relies on the WinnerDialogListener fields activity, score
     * and winners.
     */
    public interface WinnerListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_winner);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
        layoutDialog.setVisibility(View.INVISIBLE);

        Handler handler = new Handler();
        // The runnable is posted to the looper of the thread running onCreate.
        handler.postDelayed(new ShowWinnerRunnable(this), 700);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_continue})
    public void onButtonClick(View view) {
        //noinspection SwitchStatementWithTooFewBranches
        switch (view.getId()) {
            case R.id.button_continue:
                dismiss();
                // A listener that is not a WinnerDialogListener throws ClassCastException on the
                // cast below, after the dismiss.
                if (listener != null) {
                    // open the event winners screen with the game's results
                    WinnerDialogListener winnerListener = (WinnerDialogListener) listener;
                    // CLEAR_TOP closes any activities above an existing EventWinnersActivity in
                    // the task before it is shown. The extra keys score, topPlayers and winners
                    // must match the keys that activity reads.
                    winnerListener.activity.startActivity(new Intent(winnerListener.activity, EventWinnersActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .putExtra("score", winnerListener.score)
                            .putExtra("topPlayers", winnerListener.activity.topPlayers)
                            .putExtra("winners", winnerListener.winners));
                }
                break;
        }
    }
}
