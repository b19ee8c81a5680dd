/*
 * Builds a ranking row with the same three-column layout as ResultView and offers setters for a
 * normal row, the player's own highlighted row and a numbered blank row. The text views are public
 * fields, so other code can change them after a setter runs.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.widget.AppUtils;

/**
 * One ranking row built in code: rank, nickname, then the score or the coins at the right edge.
 * The rows are added to a vertical layout and share its height.
 */
public class ScoreRowView extends LinearLayout {

    public TextView rankingView;
    public TextView nicknameView;
    public TextView coinsView;

    public ScoreRowView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) AppUtils.dpToPx(8);
        setPadding(padding, 0, padding, 0);

        rankingView = new RobotoTextView(context, null);
        nicknameView = new RobotoTextView(context, null);
        nicknameView.setSingleLine(true);
        nicknameView.setEllipsize(TextUtils.TruncateAt.END);
        coinsView = new RobotoTextView(context, null);

        // Zero widths with weights 1 and 3 split the width left after the value. For 400 px free,
        // rank gets 100 and nickname gets 300.
        addView(rankingView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(nicknameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));
        addView(coinsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * isScore picks the label: points for game scores, tokens for coins.
     */
    public void setScoreDetails(int ranking, String nickname, int value, boolean isScore) {
        rankingView.setText(AppUtils.ordinalSpanWithSuffix(ranking));
        nicknameView.setText(nickname);
        // value goes through formatNumber, then a space and the label are appended. With isScore
        // true the label is the points string, otherwise the tokens string.
        coinsView.setText(AppUtils.formatNumber(value) + " "
                + getResources().getString(isScore ? R.string.text_points : R.string.text_tokens));
    }

    /**
     * The current player's row: same content on a highlighted background.
     */
    public void setMyScoreDetails(int ranking, String nickname, int value, boolean isScore) {
        setScoreDetails(ranking, nickname, value, isScore);
        // setScoreDetails never resets the background or the text colors, so a row reused after
        // this keeps the highlight.
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        rankingView.setTextColor(Color.WHITE);
        nicknameView.setTextColor(Color.WHITE);
        coinsView.setTextColor(Color.WHITE);
    }

    /**
     * A numbered row with nobody on it yet.
     */
    public void setEmpty(int ranking) {
        rankingView.setText(AppUtils.ordinalSpanWithSuffix(ranking));
        // Null text empties the nickname and value, so a reused row shows only its rank.
        nicknameView.setText(null);
        coinsView.setText(null);
    }
}
