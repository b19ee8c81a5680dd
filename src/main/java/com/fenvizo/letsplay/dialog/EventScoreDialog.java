/*
 * Shows a score with a try-again prompt that counts the remaining tokens, in the same full-screen,
 * dimmed, non-cancellable window style as the other dialogs. Its two buttons reuse GameDialog's
 * YesListener and NoListener. The stored Context supplies the strings used to build the message.
 * showScoreAndTokens needs the views that onCreate binds, so it must be called after show().
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

public class EventScoreDialog extends Dialog {

    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;
    @BindView(R.id.textview_score)
    public RobotoTextView textViewScore;

    public Context context;
    public GameDialog.YesListener yesListener;
    public GameDialog.NoListener noListener;
    public EventScoreDialog(Context context) {
        super(context);
        // Kept for the resource lookups in showScoreAndTokens.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_event_score);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With cancelling off, the dialog closes only through the Yes or No buttons, or from code.
        setCancelable(false);
    }

    /**
     * Builds "<try again>\n(N <tokens> <left>)". For example, tokensLeft 3 uses text_ttokens,
     * while tokensLeft 1 uses text_token. Because the test is > 1, tokensLeft 0 or a negative
     * value also gets text_token.
     */
    public void showScoreAndTokens(int score, int tokensLeft) {
        textViewScore.setText(String.valueOf(score));
        textViewMessage.setText(context.getResources().getString(R.string.text_try_again)
                + "\n(" + tokensLeft + " " + (tokensLeft > 1 ?
                context.getResources().getString(R.string.text_ttokens) :
                context.getResources().getString(R.string.text_token))
                + " " + context.getResources().getString(R.string.text_left) + ")");
    }

    @OnClick({R.id.button_yes, R.id.button_no})
    public void onButtonClick(View v) {
        // Both buttons dismiss before calling their listener. A null listener just closes the
        // dialog, and the default branch cannot be reached from the two bound buttons.
        switch (v.getId()) {
            case R.id.button_no:
                dismiss();
                if (noListener != null) {
                    noListener.onNo(this);
                }
                break;
            case R.id.button_yes:
                dismiss();
                if (yesListener != null) {
                    yesListener.onYes(this);
                }
                break;
            default:
                break;
        }
    }
}
