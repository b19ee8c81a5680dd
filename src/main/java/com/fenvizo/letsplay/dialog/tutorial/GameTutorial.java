/*
 * Runs a full-screen tutorial dialog that cannot be cancelled and steps through its panels in the
 * order 01, 03, 02, 04, 05. Each step button hides the current panel and shows the next one, then
 * 200 ms later reveals that panel's speech bubble with a bounce animation. The got-it and skip
 * buttons close the dialog and, when a listener is set, store isTutorialDone=true in the
 * preferences reached through that listener. onCreate must run, through show(), before any click,
 * because it binds the views and sets the starting visibility the switch relies on.
 */
package com.fenvizo.letsplay.dialog.tutorial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.fenvizo.letsplay.R;

import app.guard.UserPreferences;
import app.callbacks.AnimationHelper;

public class GameTutorial extends Dialog {
    /**
     * Public and not assigned in this class. While it is null, got-it and skip only dismiss the
     * dialog and nothing is saved.
     */
    public TutorialListener listener;

    @BindView(R.id.layout_tutorial_01)
    public View layoutTutorial01;
    @BindView(R.id.layout_tutorial_02)
    public View layoutTutorial02;
    @BindView(R.id.layout_tutorial_03)
    public View layoutTutorial03;
    @BindView(R.id.layout_tutorial_04)
    public View layoutTutorial04;
    @BindView(R.id.layout_tutorial_05)
    public View layoutTutorial05;

    @BindView(R.id.layout_bubble_02)
    public View layoutBubble02;
    @BindView(R.id.layout_bubble_03)
    public View layoutBubble03;
    @BindView(R.id.layout_bubble_04)
    public View layoutBubble04;
    @BindView(R.id.layout_bubble_05)
    public View layoutBubble05;

    public GameTutorial(Context context) {
        super(context);
    }


    /**
     * All six buttons share this handler, and the switch tells them apart by the clicked view's
     * id. Step buttons only swap panels, and only got-it and skip end the dialog.
     */
    @OnClick({R.id.button_gotit, R.id.button_bling, R.id.button_skip, R.id.button_game, R.id.button_battle, R.id.button_marketplace})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.button_gotit:
            case R.id.button_skip:
                GameTutorial.this.dismiss();
                if (listener != null) {
                    // Any TutorialListener here must actually be an app.callbacks.TutorialListener,
                    // or this cast throws ClassCastException.
                    UserPreferences preferences = ((app.callbacks.TutorialListener) listener).activity.sessionManager;
                    // commit() writes the flag synchronously and returns whether it was saved,
                    // rather than queueing the write as apply() would.
                    preferences.preferences.edit().putBoolean("isTutorialDone", true).commit();
                }
                break;
            // Step one: panel 01 is replaced by panel 03, and bubble 03 drops in with
            // BounceInDown.
            case R.id.button_bling:
                layoutTutorial01.setVisibility(View.GONE);
                layoutTutorial03.setVisibility(View.VISIBLE);

                // delay animations by 200ms
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutBubble03.setVisibility(View.VISIBLE);
                        AnimationHelper.createAnimation(Techniques.BounceInDown, 500L, 0).playOn(layoutBubble03);
                    }
                }, 200);
                break;

            // Step two: panel 03 is replaced by panel 02, and bubble 02 comes in with BounceInUp.
            case R.id.button_game:
                layoutTutorial03.setVisibility(View.GONE);
                layoutTutorial02.setVisibility(View.VISIBLE);
                // delay animations by 200ms
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutBubble02.setVisibility(View.VISIBLE);
                        AnimationHelper.createAnimation(Techniques.BounceInUp, 500L, 0).playOn(layoutBubble02);
                    }
                }, 200);
                break;

            // Step three: panel 02 is replaced by panel 04.
            case R.id.button_battle:
                layoutTutorial02.setVisibility(View.GONE);
                layoutTutorial04.setVisibility(View.VISIBLE);
                // delay animations by 200ms
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutBubble04.setVisibility(View.VISIBLE);
                        AnimationHelper.createAnimation(Techniques.BounceInUp, 500L, 0).playOn(layoutBubble04);
                    }
                }, 200);
                break;

            // Last step: panel 04 is replaced by panel 05. Panel 05 has no further step button in
            // this switch.
            case R.id.button_marketplace:
                layoutTutorial04.setVisibility(View.GONE);
                layoutTutorial05.setVisibility(View.VISIBLE);
                // delay animations by 200ms
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutBubble05.setVisibility(View.VISIBLE);
                        AnimationHelper.createAnimation(Techniques.BounceInUp, 500L, 0).playOn(layoutBubble05);
                    }
                }, 200);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tutorial_game);

        // A transparent window background and MATCH_PARENT size let the tutorial layout cover the
        // whole screen with only its own drawing.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog from being darkened.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses and outside taps cannot close the dialog, so only got-it and skip dismiss
        // it.
        setCancelable(false);
        // Binding needs the content view set first, because the bound views are looked up in the
        // decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        layoutTutorial01.setVisibility(View.VISIBLE);
        layoutTutorial03.setVisibility(View.GONE);
        layoutTutorial04.setVisibility(View.GONE);
        layoutTutorial05.setVisibility(View.GONE);
        // Bubbles start INVISIBLE rather than GONE, so they keep their space and the panel layout
        // does not shift when they appear.
        layoutBubble02.setVisibility(View.INVISIBLE);
        layoutBubble03.setVisibility(View.INVISIBLE);
        layoutBubble04.setVisibility(View.INVISIBLE);
        layoutBubble05.setVisibility(View.INVISIBLE);
    }

    /**
     * This interface declares no methods. onButtonClick relies on the listener also being an
     * app.callbacks.TutorialListener.
     */
    public interface TutorialListener {
    }
}
