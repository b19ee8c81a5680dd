/*
 * Builds a dialog with no title whose only content is a ProgressBar on a transparent window, so
 * just the spinner shows over the screen.
 */
package loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Spinner shown while a finished game's score is saved. It can't be cancelled; WebViewActivity
 * dismisses it when the save answers.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancelling turned off, neither the back key nor a touch outside closes it, so only
        // a dismiss call does.
        setCancelable(false);
    }
}
