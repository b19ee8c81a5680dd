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
import com.fenvizo.letsplay.activity.MainNavigationActivity;
import com.fenvizo.letsplay.view.RobotoTextView;

import request.RequestType;

import java.util.HashMap;

/**
 * full-screen, non-cancelable confirmation for a product redemption; OK sends the REDEEM request
 * through the main activity, close only dismisses.
 */
public class RedeemConfirmDialog extends Dialog {

    /**
     * on OK this is cast to MainNavigationActivity.ProductRedeemListener.ConfirmListener, so any
     * other implementation throws ClassCastException; null makes OK only dismiss.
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
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_redeem_confirm);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // binding needs the content view set above, otherwise the required lookups find nothing in
        // the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // half-strength dim, which takes effect through the FLAG_DIM_BEHIND added below.
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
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
                // the dialog closes before the request goes out, whether or not a listener is set.
                dismiss();
                if (confirmListener != null) {
                    // the listener is the main activity's callback for the product being redeemed
                    MainNavigationActivity.ProductRedeemListener.ConfirmListener callback =
                            (MainNavigationActivity.ProductRedeemListener.ConfirmListener) confirmListener;
                    MainNavigationActivity activity = callback.redeemListener.activity;
                    HashMap map = new HashMap<>();
                    map.put("productId", callback.redeemListener.product.get_id());
                    map.put("token", activity.user.getToken());
                    // commit() writes synchronously, so isRedeem is stored before the request is
                    // sent and before its callback can run.
                    activity.preferences.sharedPreferences.edit().putBoolean("isRedeem", true).commit();
                    activity.apiManager.requestHandler.sendRequest(RequestType.REDEEM, map, activity.requestCallback);
                }
                break;
        }
    }

}
