/*
 * Full-screen, non-cancelable dialog that shows a player's overall and daily rank, with a medal
 * image for daily places 1 to 3 (plus falling confetti for first) or a rank panel for any other
 * place. The reward in the message is read from default shared preferences by daily rank. onCreate
 * prepares the window and binds the views, and showRank must run after it. The three buttons meet
 * in onButtonClick, which casts the matching listener field to a concrete callback class and uses
 * that class's activity to go back, share a challenge with the score, or send a SINGLE_PLAY
 * request.
 */
package com.fenvizo.letsplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.activity.WebViewActivity;
import com.fenvizo.letsplay.model.Info;
import com.fenvizo.letsplay.view.RobotoTextView;

import java.util.HashMap;

import request.RequestType;

import app.widget.AppUtils;

import com.github.jinatonic.confetti.CommonConfetti;

import app.callbacks.WebViewTopDialogListener;
import app.callbacks.WebViewTopInfoListener;
import app.callbacks.WebViewTopListener;

public class GameTopDialog extends Dialog {

    @BindView(R.id.container)
    public ViewGroup container;
    @BindView(R.id.imageview_top)
    public ImageView imageViewTop;
    @BindView(R.id.layout_top)
    public View layoutTop;
    @BindView(R.id.textview_overall_rank)
    public RobotoTextView textViewOverallRank;
    @BindView(R.id.textview_todays_rank)
    public RobotoTextView textViewTodaysRank;
    @BindView(R.id.textview_message)
    public RobotoTextView textViewMessage;

    /**
     * Kept so showRank can open the default shared preferences.
     */
    public Context context;

    /**
     * Each listener is optional, and when one is null its button does no work beyond what the
     * dialog itself does. A non-null value must be the concrete class cast in onButtonClick, or
     * the click throws ClassCastException.
     */
    public PlayListener playListener;
    public BackListener backListener;
    public ChallengeListener challengeListener;

    public GameTopDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Runs on the first show() or create(). requestWindowFeature has to come before
     * setContentView, and binding has to follow it so the views already exist in the decor view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_game_top);
        // A transparent background and a MATCH_PARENT size remove the default dialog frame, so the
        // layout fills the screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Dims the content behind the dialog to half strength; the amount only applies once
        // FLAG_DIM_BEHIND is added below.
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The back key and outside touches do not close the dialog, so only the buttons can.
        setCancelable(false);
    }

    @OnClick({R.id.button_no, R.id.button_challenge, R.id.button_yes})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_no: {
                // Dismisses first, then has the WebViewTopDialogListener's activity handle back as
                // if the key had been pressed.
                dismiss();
                if (backListener != null)
                    ((WebViewTopDialogListener) backListener).activity.onBackPressed();
                break;
            }

            case R.id.button_challenge: {
                // Unlike the other two buttons, this one leaves the dialog open; the shared score
                // comes from the listener's info.
                if (challengeListener != null) {
                    WebViewTopInfoListener listener = (WebViewTopInfoListener) challengeListener;
                    WebViewActivity.shareChallenge(listener.activity, listener.info.getScore());
                }
                break;
            }

            case R.id.button_yes: {
                dismiss();
                if (playListener != null) {
                    // Requests a single play for the current player and game
                    WebViewTopListener listener = (WebViewTopListener) playListener;
                    // Keys sent with SINGLE_PLAY are player id, game id and mobile number, read
                    // from the activity's user and game. The reply goes to
                    // activity.requestCallback, not to this dialog, which is already dismissed.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("playerId", listener.activity.user.get_id());
                    params.put("gameId", listener.activity.game.get_id());
                    params.put("mobileNumber", listener.activity.user.getMobileNumber());
                    WebViewActivity activity = listener.activity;
                    activity.appController.apiCall.execute(RequestType.SINGLE_PLAY, params, activity.requestCallback);
                }
            }
        }
    }

    /**
     * Fills the rank views from info. Call only after onCreate, because the bound views are null
     * until then. The day ranking picks the top graphic and the reward key, and the overall
     * ranking only sets its text.
     */
    public void showRank(Info info){
        switch(info.getDayRanking()){
            // Any day rank other than 1, 2 or 3, including 0 or a negative value, hides the medal
            // image and shows the rank panel.
            default:{
                imageViewTop.setVisibility(View.GONE);
                layoutTop.setVisibility(View.VISIBLE);
                break;
            }

            case 1:{
                // new Handler() uses the calling thread's looper, so this must run on the UI
                // thread. The confetti starts 300 ms later, and infinite() keeps it raining
                // instead of a single burst.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rains confetti of six colors in circle, square and triangle shapes over the container
                        int[] colors = {Color.parseColor("#9efb6a"), Color.parseColor("#6be4e2"), Color.parseColor("#a097f6"),
                                Color.parseColor("#e3ec63"), Color.parseColor("#fe8a57"), Color.parseColor("#ed66b7")};
                        CommonConfetti.rainingConfetti(container, colors).infinite();
                    }
                }, 300);
                // Places 1 to 3 swap the panel for a medal drawable chosen by place.
                layoutTop.setVisibility(View.GONE);
                imageViewTop.setVisibility(View.VISIBLE);
                imageViewTop.setImageResource(R.drawable.img_1st);
                break;
            }

            case 2:{
                layoutTop.setVisibility(View.GONE);
                imageViewTop.setVisibility(View.VISIBLE);
                imageViewTop.setImageResource(R.drawable.img_2nd);
                break;
            }

            case 3:{
                layoutTop.setVisibility(View.GONE);
                imageViewTop.setVisibility(View.VISIBLE);
                imageViewTop.setImageResource(R.drawable.img_3rd);
                break;
            }
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // For example, day rank 2 reads the int key "rank_2". A missing key yields 0, so the
        // message then reads 0 bling.
        int bling = preferences.getInt("rank_" + info.getDayRanking(), 0);
        // The font tag colours the bold reward amount, and Html.fromHtml turns this markup into
        // styled text.
        String message = "If you maintain the no. " + info.getDayRanking() + " spot until midnight, you will get <font color=\"#29bda3\"><b>" + bling + " bling</b></font>.";
        textViewMessage.setText(Html.fromHtml(message));
        // Both ranks are formatted by AppUtils.ordinalSpanWithSuffix, the overall one from
        // getRanking and today's from getDayRanking.
        textViewOverallRank.setText(AppUtils.ordinalSpanWithSuffix(info.getRanking()));
        textViewTodaysRank.setText(AppUtils.ordinalSpanWithSuffix(info.getDayRanking()));
    }

    /**
     * Declares no methods. onButtonClick casts a PlayListener to WebViewTopListener to reach its
     * activity.
     */
    public interface PlayListener {
    }

    /**
     * Declares no methods. A ChallengeListener is cast to WebViewTopInfoListener for its activity
     * and info.
     */
    public interface ChallengeListener {
    }

    /**
     * Declares no methods. A BackListener is cast to WebViewTopDialogListener for its activity.
     */
    public interface BackListener {
    }
}
