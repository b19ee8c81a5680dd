/*
 * Returns true for every long press, which consumes it so the view's own long-press handling is
 * skipped.
 */
package app.callbacks;

import android.view.View;

import com.fenvizo.letsplay.activity.WebViewActivity;

public class WebViewLongClickListener implements View.OnLongClickListener {

    public WebViewLongClickListener(WebViewActivity activity) {

    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
