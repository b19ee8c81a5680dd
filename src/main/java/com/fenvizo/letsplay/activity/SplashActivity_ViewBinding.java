/*
 * Connects the launch screen's logo, version label and parent fields to views found by id under
 * the given source view, and clears those three fields again on unbind.
 */
package com.fenvizo.letsplay.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;
    target.imageViewLogo = Utils.castView(Utils.findRequiredView(source, R.id.imageview_logo, "field 'imageViewLogo'"), R.id.imageview_logo, "field 'imageViewLogo'", ImageView.class);
    target.textViewVersion = Utils.castView(Utils.findRequiredView(source, R.id.textview_version, "field 'textViewVersion'"), R.id.textview_version, "field 'textViewVersion'", RobotoTextView.class);
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  /**
   * The target is dropped first; afterwards the activity's three view fields read null, including
   * parent, which ConnectionCheckTask uses for its snackbar.
   */
  @Override
  public void unbind() {
    SplashActivity target = this.target;
    this.target = null;
    target.imageViewLogo = null;
    target.textViewVersion = null;
    target.parent = null;
  }
}
