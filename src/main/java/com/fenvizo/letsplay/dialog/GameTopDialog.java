package com.fenvizo.letsplay.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import api.RequestType;

import app.widget.AppUtils;

import w1.a_2;
import w1.e_2;
import w1.f_2;
import w1.i_2;

import app.callbacks.WebViewTopDialogListener;
import app.callbacks.WebViewTopInfoListener;
import app.callbacks.WebViewTopListener;

/**
 * Full-screen, non-cancelable dialog showing the player's overall and daily rank, with play,
 * challenge and back buttons. Each listener field is cast to one concrete callback class when its
 * button is pressed, so assigning any other implementation throws ClassCastException.
 */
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
     * Kept for the preference lookup in showRank.
     */
    public Context context;

    public PlayListener playListener;
    public BackListener backListener;
    public ChallengeListener challengeListener;

    public GameTopDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_game_top);
        // The transparent background and MATCH_PARENT let the layout draw its own card over the
        // whole screen, with a 0.5 dim behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding needs the inflated layout, so it stays after setContentView.
        ButterKnife.bind(this, getWindow().getDecorView());
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses and outside touches no longer close the dialog; only the buttons do.
        setCancelable(false);
    }

    /**
     * With a null listener, no and yes only dismiss, and challenge does nothing.
     */
    @OnClick({R.id.button_no, R.id.button_challenge, R.id.button_yes})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_no: {
                dismiss();
                // The activity's own back handling runs after the dialog is already dismissed.
                if (backListener != null)
                    ((WebViewTopInfoListener) backListener).activity.onBackPressed();
                break;
            }

            // The dialog stays open while the challenge screen starts.
            case R.id.button_challenge: {
                if (challengeListener != null) {
                    WebViewTopListener listener = (WebViewTopListener) challengeListener;
                    WebViewActivity.startChallenge(listener.activity, listener.info.getScore());
                }
                break;
            }

            case R.id.button_yes: {
                dismiss();
                if (playListener != null) {
                    // Requests a single play for the current player and game
                    WebViewTopDialogListener listener = (WebViewTopDialogListener) playListener;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("playerId", listener.activity.player.get_id());
                    params.put("gameId", listener.activity.game.get_id());
                    params.put("mobileNumber", listener.activity.player.getMobileNumber());
                    WebViewActivity activity = listener.activity;
                    activity.apiManager.service.request(RequestType.SINGLE_PLAY, params, activity.responseListener);
                }
            }
        }
    }

    /**
     * Writes to bound views, so onCreate must have run first; call it after show(). Ranks 1 to 3
     * get a medal image, and any other rank gets the layoutTop block.
     */
    public void showRank(Info info){
        switch(info.getDayRanking()){
            default:{
                imageViewTop.setVisibility(View.GONE);
                layoutTop.setVisibility(View.VISIBLE);
                break;
            }

            case 1:{
                // The Handler binds to the calling thread's Looper, so call this on the main
                // thread. The runnable reads container.getWidth() 300 ms later, not now; a
                // container that has not been laid out reports 0.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rains confetti of six colors in circle, square and triangle shapes over the container
                        int[] colors = {Color.parseColor("#9efb6a"), Color.parseColor("#6be4e2"), Color.parseColor("#a097f6"),
                                Color.parseColor("#e3ec63"), Color.parseColor("#fe8a57"), Color.parseColor("#ed66b7")};
                        w1.b_2 confetti = new w1.b_2(container);
                        f_2 source = new f_2(0, -w1.b_2.b, container.getWidth(), -w1.b_2.b);
                        Context containerContext = container.getContext();
                        int size = w1.b_2.b;
                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                        // Three shapes per color, so six colors give 18 bitmaps, each size by size
                        // pixels.
                        for (int color : colors) {
                            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                            Canvas circleCanvas = new Canvas(circle);
                            // One shared Paint is recolored before every shape, so after the loop
                            // it keeps the last color set.
                            Paint paint = i_2.a;
                            paint.setColor(color);
                            float side = size;
                            float radius = side / 2.0F;
                            circleCanvas.drawCircle(radius, radius, radius, paint);
                            bitmaps.add(circle);

                            Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                            Canvas squareCanvas = new Canvas(square);
                            paint.setColor(color);
                            // Covers the whole bitmap, the same as filling it.
                            Path squarePath = new Path();
                            squarePath.moveTo(0.0F, 0.0F);
                            squarePath.lineTo(side, 0.0F);
                            squarePath.lineTo(side, side);
                            squarePath.lineTo(0.0F, side);
                            squarePath.close();
                            squareCanvas.drawPath(squarePath, paint);
                            bitmaps.add(square);

                            Bitmap triangle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                            Canvas triangleCanvas = new Canvas(triangle);
                            paint.setColor(color);
                            // Vertices (0,0), (side, offset) and (offset, side), symmetric about
                            // the diagonal.
                            Path trianglePath = new Path();
                            float offset = (float) Math.tan(0.26179939560137916) * side;
                            trianglePath.moveTo(0.0F, 0.0F);
                            trianglePath.lineTo(side, offset);
                            trianglePath.lineTo(offset, side);
                            trianglePath.close();
                            triangleCanvas.drawPath(trianglePath, paint);
                            bitmaps.add(triangle);
                        }
                        a_2 generator = new a_2(confetti, bitmaps, bitmaps.size());
                        e_2 manager = new e_2(containerContext, generator, source, container);
                        float velocity = w1.b_2.c;
                        manager.o = 0.0F;
                        manager.p = velocity / 1000.0F;
                        manager.q = w1.b_2.d / 1000.0F;
                        manager.r = manager.p;
                        manager.s = 180;
                        manager.t = 180;
                        manager.u = 0.00036F;
                        manager.v = 0.00018F;
                        manager.w = 0.36F;
                        manager.x = 0.0F;
                        confetti.a = manager;
                        manager.j = 0;
                        // Long.MAX_VALUE here and as the animator duration below keep the effect
                        // running until it is cancelled.
                        manager.k = Long.MAX_VALUE;
                        manager.l = 0.05F;
                        manager.m = 20.0F;
                        // Any earlier animator is cancelled before a new one is assigned, so
                        // repeated calls never leave two running.
                        ValueAnimator animator = manager.h;
                        if (animator != null) {
                            animator.cancel();
                        }
                        manager.i = 0L;
                        // Moves every item of manager.g into manager.f, leaving g empty.
                        Iterator<x1.b_2> iterator = manager.g.iterator();
                        while (iterator.hasNext()) {
                            x1.b_2 confetto = iterator.next();
                            manager.f.add(confetto);
                            iterator.remove();
                        }
                        // addView throws if the view already has a parent, so the view is detached
                        // from any other parent first and left alone if it is already in
                        // manager.d.
                        ViewParent parent = manager.e.getParent();
                        if (parent != null) {
                            if (parent != manager.d) {
                                ((ViewGroup) parent).removeView(manager.e);
                                manager.d.addView(manager.e);
                            }
                        } else {
                            manager.d.addView(manager.e);
                        }
                        manager.e.c = false;
                        manager.a(manager.j, 0L);
                        manager.h = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE);
                        manager.h.addUpdateListener(new w1.d_2(manager));
                        manager.h.start();
                    }
                }, 300);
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

        // Reward amount per daily rank, stored under "rank_" plus the rank (rank 4 reads
        // "rank_4"); 0 when the key is absent.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int bling = preferences.getInt("rank_" + info.getDayRanking(), 0);
        // Uses the daily rank in every branch, including ranks above 3.
        String message = "If you maintain the no. " + info.getDayRanking() + " spot until midnight, you will get <font color=\"#29bda3\"><b>" + bling + " bling</b></font>.";
        textViewMessage.setText(Html.fromHtml(message));
        textViewOverallRank.setText(AppUtils.ordinalSpanWithSuffix(info.getRanking()));
        textViewTodaysRank.setText(AppUtils.ordinalSpanWithSuffix(info.getDayRanking()));
    }

    /**
     * Marker interfaces with no methods; the dialog relies only on the concrete class behind each
     * one.
     */
    public interface PlayListener {
    }

    public interface ChallengeListener {
    }

    public interface BackListener {
    }
}
