/*
 * Slides its BottomNavigationView child down by its own height when nested content scrolls with a
 * positive dy. It moves the child back to zero translation when dy is negative, and it responds
 * only to vertical scrolls.
 */
package com.fenvizo.letsplay.view;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Each callback casts the child to BottomNavigationView, so attaching this behavior to another
 * view type throws ClassCastException.
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {
    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {

        final BottomNavigationView bottomNavigationView = (BottomNavigationView) child;

        return (axes == View.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        final BottomNavigationView bottomNavigationView = (BottomNavigationView) child;
        // A dy of 0 leaves the view in place, and consumed is never written, so the scrolling view
        // still receives the full distance.
        if (dy < 0) {
            bottomNavigationView.animate().translationY(0);
        } else if (dy > 0) {
            bottomNavigationView.animate().translationY(bottomNavigationView.getHeight());
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        final BottomNavigationView bottomNavigationView = (BottomNavigationView) child;

        if (dependency instanceof FrameLayout) {
            return true;
        }
        return false;
    }
}
