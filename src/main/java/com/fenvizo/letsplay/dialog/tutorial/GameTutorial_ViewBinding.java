package com.fenvizo.letsplay.dialog.tutorial;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import t0.a_2;
import t0.b_2;

/**
 * Every id here must exist in R.layout.tutorial_game, because GameTutorial binds against its decor
 * view.
 */
public class GameTutorial_ViewBinding implements Unbinder {
    public GameTutorial_ViewBinding(final GameTutorial target, View source) {
        target.layoutTutorial01 = b_2.b(source, R.id.layout_tutorial_01, "field 'layoutTutorial01'");
        target.layoutTutorial02 = b_2.b(source, R.id.layout_tutorial_02, "field 'layoutTutorial02'");
        target.layoutTutorial03 = b_2.b(source, R.id.layout_tutorial_03, "field 'layoutTutorial03'");
        target.layoutTutorial04 = b_2.b(source, R.id.layout_tutorial_04, "field 'layoutTutorial04'");
        target.layoutTutorial05 = b_2.b(source, R.id.layout_tutorial_05, "field 'layoutTutorial05'");

        target.layoutBubble02 = b_2.b(source, R.id.layout_bubble_02, "field 'layoutBubble02'");
        target.layoutBubble03 = b_2.b(source, R.id.layout_bubble_03, "field 'layoutBubble03'");
        target.layoutBubble04 = b_2.b(source, R.id.layout_bubble_04, "field 'layoutBubble04'");
        target.layoutBubble05 = b_2.b(source, R.id.layout_bubble_05, "field 'layoutBubble05'");

        // All six buttons share onButtonClick, which dispatches on view id. A new button needs
        // both a listener here and a case in that switch.
        b_2.b(source, R.id.button_gotit, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
        b_2.b(source, R.id.button_bling, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
        b_2.b(source, R.id.button_skip, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
        b_2.b(source, R.id.button_game, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
        b_2.b(source, R.id.button_battle, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
        b_2.b(source, R.id.button_marketplace, "method 'onButtonClick'").setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onButtonClick(view);
            }
        });
    }
}
