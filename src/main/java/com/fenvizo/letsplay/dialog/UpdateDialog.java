/*
 * Blocks the screen with a dimmed, non-cancelable update prompt. Its only button, when a listener
 * is set, closes the dialog, finishes the Activity passed in as its context, and opens a view
 * intent for the app's store page. The URI is the play_store string resource followed by the app's
 * package name. UpdateListener declares no methods, so the listener is only ever tested for null.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

public class UpdateDialog extends Dialog {

    /**
     * on click only checked for null; the dialog's own context must then be an Activity. null
     * leaves the button inert and the dialog open.
     */
    public UpdateListener listener;
    @BindView(R.id.layout_dialog)
    public View layoutDialog;
    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;
    /**
     * The constructor's context, later cast to Activity and used to launch the store intent.
     */
    public Context context;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    public interface UpdateListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.button_neutral})
    public void onButtonClick() {
        if (listener != null) {
            dismiss();
            // close the app and open its store page
            Context activityContext = context;
            ((Activity) activityContext).finish();
            // finish() above only schedules the activity's close, so the same context can still
            // start this intent. With a package of com.example.app, the URI is the play_store text
            // with com.example.app appended.
            activityContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(activityContext.getResources().getString(R.string.play_store)
                            + activityContext.getApplicationContext().getPackageName())));
        }
    }
}
