/*
 * Offers a subscribe choice in a dimmed full-screen dialog that, unlike the other dialogs here,
 * can be cancelled with the back button or an outside tap. onCreate sets up the window and binds
 * the message text and the subscribe button. onButtonClick dismisses on either button and calls
 * listener.onSubscribed only for subscribe.
 */
package com.fenvizo.letsplay.dialog;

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
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

public class SubscribeDialog extends Dialog {

    /**
     * on subscribe its onSubscribed gets this dialog; null makes the button
     * only dismiss.
     */
    public SubscribeListener listener;
    /**
     * Null until onCreate binds it, so its text can only be set after show().
     */
    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;
    @BindView(R.id.button_subscribe)
    public RobotoButton buttonSubscribe;

    public SubscribeDialog(Context context) {
        super(context);
    }

    public interface SubscribeListener {
        void onSubscribed(Dialog dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_subscribe);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Cancelling this way dismisses the dialog without calling the listener, just like the
        // cancel button.
        setCancelable(true);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_subscribe, R.id.button_cancel})
    public void onButtonClick(View view) {
        // Ids other than the two buttons fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.button_cancel:
                dismiss();
                break;
            case R.id.button_subscribe:
                // Dismissal comes first, so onSubscribed runs with the dialog already closed.
                dismiss();
                if (listener != null) {
                    listener.onSubscribed(this);
                }
                break;
        }
    }
}
