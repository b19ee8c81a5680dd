/*
 * Shows a full-screen, dimmed, non-cancelable confirmation dialog with a title and a mobile-number
 * line, then reports the OK choice to a listener the caller sets. onCreate inflates the layout,
 * binds the views through ButterKnife and styles the window. onButtonClick handles both buttons
 * and always dismisses before any callback. Callers set confirmListener and fill the public text
 * views only after show() has run onCreate, because the views are null until then.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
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

public class RedeemConfirmDialog extends Dialog {

    /**
     * on OK its onConfirm gets this dialog and sends the request; null makes OK only
     * dismiss.
     */
    public RedeemConfirmListener confirmListener;
    @BindView(R.id.textview_title)
    public RobotoTextView textViewTitle;
    @BindView(R.id.textview_mobile_number)
    public RobotoTextView textViewMobileNumber;
    @BindView(R.id.layout_dialog)
    public View layoutDialog;

    public RedeemConfirmDialog(Context context) {
        super(context);
    }

    public interface RedeemConfirmListener {
        void onConfirm(Dialog dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_redeem_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding needs the inflated layout, so it must come after setContentView. It fills the
        // three @BindView fields and wires both buttons to onButtonClick.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The attributes are copied out, changed and written back with setAttributes. Once
        // FLAG_DIM_BEHIND is on, a dimAmount of 0.5 darkens the content behind the dialog by half.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses and outside taps do nothing, so only the two buttons can close the dialog.
        setCancelable(false);
        // The body starts hidden and no method of this class makes it visible, so code holding the
        // public layoutDialog field has to show it.
        layoutDialog.setVisibility(View.INVISIBLE);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_close, R.id.button_ok})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_close:
                dismiss();
                break;
            case R.id.button_ok:
                // Dismiss comes first, so onConfirm runs after the dialog is closed and receives
                // it only as a reference.
                dismiss();
                if (confirmListener != null) {
                    // the listener is the main activity's callback for the product being redeemed
                    confirmListener.onConfirm(this);
                }
                break;
        }
    }

}
