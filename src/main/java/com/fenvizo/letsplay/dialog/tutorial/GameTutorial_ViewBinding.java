/*
 * Connects a GameTutorial to its view tree. The constructor resolves five panel views and four
 * bubble views into the target's fields. It then gives six buttons their own debounced listener,
 * each forwarding the clicked view to onButtonClick, which switches on its id. findRequiredView
 * throws when an id is not found in source, so the layout must contain all fifteen ids. unbind
 * nulls the nine view fields and the target, and a second call throws IllegalStateException.
 */
package com.fenvizo.letsplay.dialog.tutorial;

import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameTutorial_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind also uses it to detect a repeated call.
     */
    private GameTutorial target;

    public GameTutorial_ViewBinding(final GameTutorial target, View source) {
        this.target = target;
        target.layoutTutorial01 = Utils.findRequiredView(source, R.id.layout_tutorial_01, "field 'layoutTutorial01'");
        target.layoutTutorial02 = Utils.findRequiredView(source, R.id.layout_tutorial_02, "field 'layoutTutorial02'");
        target.layoutTutorial03 = Utils.findRequiredView(source, R.id.layout_tutorial_03, "field 'layoutTutorial03'");
        target.layoutTutorial04 = Utils.findRequiredView(source, R.id.layout_tutorial_04, "field 'layoutTutorial04'");
        target.layoutTutorial05 = Utils.findRequiredView(source, R.id.layout_tutorial_05, "field 'layoutTutorial05'");

        target.layoutBubble02 = Utils.findRequiredView(source, R.id.layout_bubble_02, "field 'layoutBubble02'");
        target.layoutBubble03 = Utils.findRequiredView(source, R.id.layout_bubble_03, "field 'layoutBubble03'");
        target.layoutBubble04 = Utils.findRequiredView(source, R.id.layout_bubble_04, "field 'layoutBubble04'");
        target.layoutBubble05 = Utils.findRequiredView(source, R.id.layout_bubble_05, "field 'layoutBubble05'");

        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // runs, so a fast double tap does not skip a tutorial step.
        Utils.findRequiredView(source, R.id.button_gotit, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The clicked view is passed through so onButtonClick can switch on its id.
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.button_bling, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.button_skip, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.button_game, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.button_battle, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        Utils.findRequiredView(source, R.id.button_marketplace, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy of the target is kept so its fields can still be cleared after this.target
        // is set to null.
        GameTutorial target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared. The click listeners set in the constructor stay on the
        // buttons.
        target.layoutTutorial01 = null;
        target.layoutTutorial02 = null;
        target.layoutTutorial03 = null;
        target.layoutTutorial04 = null;
        target.layoutTutorial05 = null;
        target.layoutBubble02 = null;
        target.layoutBubble03 = null;
        target.layoutBubble04 = null;
        target.layoutBubble05 = null;
    }
}
