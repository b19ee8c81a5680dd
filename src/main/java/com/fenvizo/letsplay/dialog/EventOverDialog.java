/*
 * Shows an end-of-event result with a score, a message and an icon in a full-screen, transparent,
 * half-dimmed dialog that the back key cannot cancel. onCreate runs on the first show(); it
 * inflates the layout and binds the three views through ButterKnife. showResult must therefore be
 * called after show(), or it writes to null fields. The OK button dismisses the dialog and then
 * notifies the optional OkListener.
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
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

public class EventOverDialog extends Dialog {

    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;
    @BindView(R.id.textview_score)
    public RobotoTextView textViewScore;
    @BindView(R.id.imageview_icon)
    public ImageView imageViewIcon;

    public OkListener okListener;
    public EventOverDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_event_over);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must follow setContentView so the ids can be found in the decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Together with FLAG_DIM_BEHIND below, this darkens the screen behind the dialog to half
        // strength.
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancellable, so the dialog closes only through the OK button or code.
        setCancelable(false);
    }

    public void showResult(int score, String message, int resId) {
        textViewScore.setText(String.valueOf(score));
        textViewMessage.setText(message);
        imageViewIcon.setImageResource(resId);
    }

    @OnClick({R.id.button_ok})
    public void onButtonClick(View v) {
        // button_ok is the only id bound to this handler, so the check passes for every click that
        // comes through the binding.
        if (v.getId() == R.id.button_ok) {
            // The dialog is dismissed first, so the listener receives an already-closed dialog and
            // can open another screen or dialog.
            dismiss();
            if (okListener != null) {
                okListener.onOk(this);
            }
        }
    }

    public interface OkListener{
        void onOk(Dialog dialog);
    }
}
