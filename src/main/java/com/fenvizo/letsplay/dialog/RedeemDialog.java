/*
 * Shows a dimmed, non-cancelable dialog that offers a redeem action, with a title, a message whose
 * peso amount is bolded, and a button whose label the caller supplies. onCreate builds and binds
 * the window with the body hidden. showRedeemMessage, called after show(), fills in the texts and
 * reveals the body 200 ms later with a bounce. onButtonClick dismisses the dialog and then calls
 * redeemListener or closeListener, whichever matches the button, if that listener is set.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.callbacks.AnimationHelper;

public class RedeemDialog extends Dialog {

    /**
     * Receives onRedeem with this dialog after the redeem button has dismissed it. When null, that
     * button only dismisses.
     */
    public RedeemActionListener redeemListener;
    /**
     * on close this is told through onClosed with this dialog; null makes close only
     * dismiss.
     */
    public RedeemCloseListener closeListener;
    @BindView(R.id.textview_title)
    public RobotoTextView textViewTitle;
    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;
    @BindView(R.id.button_redeem)
    public RobotoButton buttonRedeem;
    @BindView(R.id.layout_dialog)
    public View layoutDialog;

    public RedeemDialog(Context context) {
        super(context);
    }

    public interface RedeemActionListener {
        void onRedeem(Dialog dialog);
    }

    public interface RedeemCloseListener {
        void onClosed(Dialog dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_redeem);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
        // Kept invisible so the body appears only through the delayed bounce in showRedeemMessage.
        layoutDialog.setVisibility(View.INVISIBLE);
    }

    /**
     * Needs a non-null message and the views bound by onCreate, so it must run after show(). An
     * earlier call hits null fields.
     */
    public void showRedeemMessage(String title, String message, String buttonText) {

        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        // bold everything from the peso sign to the end of the message
        if (message.indexOf("\u20b1") > -1) {
            int s = message.indexOf("\u20b1");
            // This equals message.length(), so the bold span runs from the first peso sign to the
            // end. For example, in "Get ₱50" s is 4, the suffix "₱50" has length 3, and the span
            // covers 4 to 7.
            int length = message.substring(s).length() + s;
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the span out of the
            // bold.
            builder.setSpan(new StyleSpan(Typeface.BOLD), s, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textViewTitle.setText(title);
        textViewMessage.setText(builder);
        buttonRedeem.setText(buttonText);

        // The Handler posts to the calling thread's looper, so this method must run on a looper
        // thread, such as the main thread, where the views can be touched.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                layoutDialog.setVisibility(View.VISIBLE);
                AnimationHelper.createAnimation(Techniques.Bounce, 300L, 0).playOn(layoutDialog);
            }
        };
        // Each call posts its own reveal, which starts the 300 ms bounce 200 ms after that call.
        handler.postDelayed(runnable, 200);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_close, R.id.button_redeem})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_close:
                dismiss();
                // besides closing, the listener also backs out of the web view screen through its
                // activity.
                if (closeListener != null) {
                    closeListener.onClosed(this);
                }
                break;
            case R.id.button_redeem:
                dismiss();
                if (redeemListener != null) {
                    redeemListener.onRedeem(this);
                }
                break;
        }
    }
}
