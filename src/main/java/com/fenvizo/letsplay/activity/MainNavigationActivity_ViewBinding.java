/*
 * Fills MainNavigationActivity's bottom navigation, nickname, coins, referral code and parent
 * fields from the given view, and sends clicks on layout_coins to its no-argument onButtonClick.
 * unbind clears those five fields.
 */
package com.fenvizo.letsplay.activity;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainNavigationActivity_ViewBinding implements Unbinder {
  private MainNavigationActivity target;

  public MainNavigationActivity_ViewBinding(final MainNavigationActivity target, View view) {
    this.target = target;
    // Each required lookup throws if the id is absent or the view is not of the expected type, so
    // all these ids must be in the layout.
    target.mBottomNavigation = Utils.castView(Utils.findRequiredView(view, R.id.bottom_navigation, "field 'mBottomNavigation'"), R.id.bottom_navigation, "field 'mBottomNavigation'", BottomNavigationView.class);
    target.textViewNickname = Utils.castView(Utils.findRequiredView(view, R.id.textview_nickname, "field 'textViewNickname'"), R.id.textview_nickname, "field 'textViewNickname'", RobotoTextView.class);
    target.textViewCoins = Utils.castView(Utils.findRequiredView(view, R.id.textview_coins, "field 'textViewCoins'"), R.id.textview_coins, "field 'textViewCoins'", RobotoTextView.class);
    target.textViewReferralCode = Utils.castView(Utils.findRequiredView(view, R.id.textview_referral_code, "field 'textViewReferralCode'"), R.id.textview_referral_code, "field 'textViewReferralCode'", RobotoTextView.class);
    target.parent = Utils.findRequiredView(view, R.id.parent, "field 'parent'");
    // layout_coins is bound only for clicks and no field keeps it; its handler takes no View
    // because it is the only click source here.
    View buttonClick = Utils.findRequiredView(view, R.id.layout_coins, "method 'onButtonClick'");
    buttonClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this.target before nulling the five view fields on the activity.
    MainNavigationActivity target = this.target;
    this.target = null;
    target.mBottomNavigation = null;
    target.textViewNickname = null;
    target.textViewCoins = null;
    target.textViewReferralCode = null;
    target.parent = null;
  }
}
