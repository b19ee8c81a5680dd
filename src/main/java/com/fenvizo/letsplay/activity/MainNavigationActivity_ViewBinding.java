package com.fenvizo.letsplay.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import binding.DebouncedClickListener;
import binding.ViewBindingUtils;

/**
 * Wires MainNavigationActivity's bottom navigation, its three text views and the parent view.
 * Every id must exist in the layout passed in.
 */
public class MainNavigationActivity_ViewBinding implements Unbinder {
  public MainNavigationActivity_ViewBinding(final MainNavigationActivity target, View view) {
    target.mBottomNavigation = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, R.id.bottom_navigation, "field 'mBottomNavigation'"), R.id.bottom_navigation, "field 'mBottomNavigation'", BottomNavigationView.class);
    target.textViewNickname = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, R.id.textview_nickname, "field 'textViewNickname'"), R.id.textview_nickname, "field 'textViewNickname'", RobotoTextView.class);
    target.textViewCoins = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, R.id.textview_coins, "field 'textViewCoins'"), R.id.textview_coins, "field 'textViewCoins'", RobotoTextView.class);
    target.textViewReferralCode = ViewBindingUtils.findRequiredViewAsType(ViewBindingUtils.findRequiredView(view, R.id.textview_referral_code, "field 'textViewReferralCode'"), R.id.textview_referral_code, "field 'textViewReferralCode'", RobotoTextView.class);
    target.parent = ViewBindingUtils.findRequiredView(view, R.id.parent, "field 'parent'");
    // layout_coins is bound only for its click. Here onButtonClick takes no view, so it cannot
    // tell click sources apart.
    View buttonClick = ViewBindingUtils.findRequiredView(view, R.id.layout_coins, "method 'onButtonClick'");
    buttonClick.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick();
      }
    });
  }
}
