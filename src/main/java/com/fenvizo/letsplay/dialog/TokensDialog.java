/*
 * Shows a dimmed, non-cancelable tokens award dialog whose body starts hidden and is passed to
 * ShowTokensRunnable 700 ms after onCreate. showTokensMessage builds the award line from string
 * resources. The continue button dismisses the dialog and, when listener is set, writes that
 * listener's coins onto its user and saves the user. listener must be a TokensDialogListener,
 * because onButtonClick casts it.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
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

import tasks.ShowTokensRunnable;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.guard.UserPreferences;

import app.callbacks.TokensDialogListener;

public class TokensDialog extends Dialog {

    public TokensListener listener;
    @BindView(R.id.layout_dialog)
    public View layoutDialog;
    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;
    /**
     * Kept from the constructor and used for resource lookups in showTokensMessage.
     */
    public Context context;

    public TokensDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Declares no methods; onButtonClick works only with the TokensDialogListener fields user,
     * coins and activity.
     */
    public interface TokensListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tokens);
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
        // The Handler uses the looper of the thread running onCreate, and the runnable receives
        // this dialog 700 ms later.
        handler.postDelayed(new ShowTokensRunnable(this), 700);
    }

    public void showTokensMessage(int position, String score) {
        String coins = context.getResources().getString(R.string.text_tokens);
        // For position 5 and score "1200", the result is 5, the lowercased text_tokens string, the
        // text_top_scorer string and 1200, joined by single spaces.
        String msg = position + " " + coins.toLowerCase() + " " +
                context.getResources().getString(R.string.text_top_scorer) + " " + score;
        textViewMessage.setText(msg);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_continue})
    public void onButtonClick(View view) {
        //noinspection SwitchStatementWithTooFewBranches
        switch (view.getId()) {
            case R.id.button_continue:
                dismiss();
                // A listener of any type other than TokensDialogListener throws ClassCastException
                // on the cast below, after the dialog has already been dismissed.
                if (listener != null) {
                    // credit the awarded coins to the user and save it
                    TokensDialogListener tokensListener = (TokensDialogListener) listener;
                    tokensListener.user.setCoins(tokensListener.coins);
                    new UserPreferences(tokensListener.activity).saveUser(tokensListener.user);
                }
                break;
        }
    }
}
