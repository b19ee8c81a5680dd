/*
 * Lays out a single winner line in code. Rank and nickname share the width in the ratio 1 to 3,
 * and the score takes only the width it needs at the right edge. setResult fills the line from an
 * EventResult and its position in the list.
 */
package views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.model.EventResult;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.widget.AppUtils;

/**
 * One top-player row in the winners footer: rank, nickname and score.
 */
public class ResultView extends LinearLayout {

    private final TextView rankView;
    private final TextView nameView;
    private final TextView scoreView;

    public ResultView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The padding is 8 dp converted to pixels for the screen's density, applied left and right
        // only.
        int padding = (int) AppUtils.dpToPx(8);
        setPadding(padding, 0, padding, 0);

        rankView = new RobotoTextView(context, null);
        nameView = new RobotoTextView(context, null);
        // One line with an ending ellipsis keeps a long nickname from pushing the score off the
        // row.
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        scoreView = new RobotoTextView(context, null);

        // A zero width with a weight splits the space left after the score. With 240 px free, rank
        // gets 60 and nickname gets 180.
        addView(rankView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        addView(scoreView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * index is the position in the top-player list, so index 0 is shown as 1st.
     */
    public void setResult(EventResult result, int index) {
        rankView.setText(AppUtils.ordinalSpanWithSuffix(index + 1));
        // result.getPlayer() must not be null, or this line throws NullPointerException.
        nameView.setText(result.getPlayer().getNickname());
        scoreView.setText(AppUtils.formatNumber(result.getScore()) + " "
                + getResources().getString(R.string.text_points));
    }
}
