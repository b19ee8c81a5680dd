/*
 * Full-screen, non-cancelable message dialog where OK and close act the same way: each dismisses
 * it and, if a listener is set, tells closeListener which dialog closed. onCreate prepares the
 * dimmed window and binds the message view. CloseListener declares a method, so callers implement
 * it directly instead of being cast to a concrete class.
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
import com.fenvizo.letsplay.view.RobotoTextView;

public class PopUpDialog extends Dialog {

    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;

    /**
     * Optional; when it is null, both buttons only dismiss.
     */
    public CloseListener closeListener;

    public PopUpDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pop_up);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
    }

    @OnClick({R.id.button_ok, R.id.button_close})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
            case R.id.button_close: {
                dismiss();
                // Called after dismiss, so onClosed runs once the dialog is already closed.
                if (closeListener != null)
                    closeListener.onClosed(this);
                break;
            }
        }
    }

    public interface CloseListener {
        /**
         * Receives the closed dialog, so one listener can tell several pop-ups apart.
         */
        void onClosed(Dialog dialog);
    }
}
