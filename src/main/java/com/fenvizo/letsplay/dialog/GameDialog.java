/*
 * Presents a finished game's result. It shows the score and the overall and daily rankings, with
 * the ranks formatted by AppUtils.ordinalSpanWithSuffix. When the player reaches a qualifying day
 * rank, it also shows a congratulations banner and stacked messages. onCreate runs on the first
 * show() and inflates dialog_game, binds the views, and makes the window full-screen, transparent,
 * half-dimmed and non-cancellable; bindInfo must come after it. Yes and No dismiss the dialog and
 * then notify their optional listeners, while Challenge leaves it open and shares the score
 * through WebViewActivity.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.model.Info;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.callbacks.WebViewGameInfoListener;
import app.widget.AppUtils;

public class GameDialog extends Dialog {

    @BindView(R.id.textview_score)
    public RobotoTextView textViewScore;
    @BindView(R.id.textview_overall_rank)
    public RobotoTextView textViewOverallRank;
    @BindView(R.id.textview_todays_rank)
    public RobotoTextView textViewTodaysRank;
    @BindView(R.id.textview_congratulations)
    public RobotoTextView textViewCongratulations;
    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;

    public Context context;
    public YesListener yesListener;
    public NoListener noListener;
    public ChallengeListener challengeListener;

    /**
     * Yes and No close the dialog before calling back; Challenge does not dismiss, so the dialog
     * stays open after sharing.
     */
    @OnClick({R.id.button_yes, R.id.button_no, R.id.button_challenge})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.button_no:
                dismiss();
                if (noListener != null) {
                    noListener.onNo(this);
                }
                break;
            case R.id.button_yes:
                dismiss();
                if (yesListener != null) {
                    yesListener.onYes(this);
                }
                break;
            case R.id.button_challenge:
                if (challengeListener != null) {
                    // A ChallengeListener that is not a WebViewGameInfoListener throws
                    // ClassCastException here. When challengeListener is null, the click does
                    // nothing.
                    WebViewGameInfoListener gameInfoListener = (WebViewGameInfoListener) challengeListener;
                    WebViewActivity.shareChallenge(gameInfoListener.activity, gameInfoListener.info.getScore());
                }
                break;
            default:
                break;
        }
    }

    public GameDialog(Context context) {
        super(context);
        // Used by bindInfo to fetch the message strings.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_game);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
    }

    public void bindInfo(Info info) {
        // The banner needs at least one flag set and a day ranking from 1 to 10; a ranking of 0
        // counts as unranked. For example, isTodayRanking with day rank 4 shows the banner, but
        // the same flag with rank 11 or 0 hides it.
        if ((info.isLandedOnTopScore || (info.isOverallRanking || info.isTodayRanking))
                && info.getDayRanking() <= 10 && (info.getDayRanking() != 0)) {
            textViewCongratulations.setVisibility(View.VISIBLE);
            // Each set flag appends its string, with a newline before every string except the
            // first. For example, isTodayRanking plus isLandedOnTopScore gives
            // "msg_top_scorer\nmsg_top_ten", in that fixed order.
            String message = "";
            if (info.isTodayRanking) {
                message += (TextUtils.isEmpty(message) ? "" : "\n") +
                        context.getResources().getString(R.string.msg_top_scorer);
            }
            if (info.isOverallRanking) {
                message += (TextUtils.isEmpty(message) ? "" : "\n") +
                        context.getResources().getString(R.string.msg_overall_scorer);
            }
            if (info.isLandedOnTopScore) {
                message += (TextUtils.isEmpty(message) ? "" : "\n") +
                        context.getResources().getString(R.string.msg_top_ten);
            }
            textViewMessage.setText(message);
            textViewMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        } else {
            textViewCongratulations.setVisibility(View.GONE);
            textViewMessage.setVisibility(View.GONE);
        }
        // The score and both ranks are set in every case, whether or not the banner shows.
        textViewScore.setText(String.valueOf(info.getScore()));
        textViewOverallRank.setText(AppUtils.ordinalSpanWithSuffix(info.getRanking()));
        textViewTodaysRank.setText(AppUtils.ordinalSpanWithSuffix(info.getDayRanking()));
    }

    /**
     * Shared with EventScoreDialog; onYes receives the dialog after it has been dismissed.
     */
    public interface YesListener{
        void onYes(Dialog dialog);
    }

    /**
     * Also shared with EventScoreDialog; it is called after dismiss(), the same as YesListener.
     */
    public interface NoListener{
        void onNo(Dialog dialog);
    }

    /**
     * Has no methods; onButtonClick reads activity and info from the WebViewGameInfoListener it
     * casts to.
     */
    public interface ChallengeListener{
    }
}
