/*
 * Connects PromoFragment's root layout and banner image to the views of its inflated layout,
 * holding the fragment only until unbind.
 */
package com.fenvizo.letsplay.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import butterknife.internal.Utils;

public class PromoFragment_ViewBinding implements Unbinder {
  private PromoFragment target;

  /**
   * Binds layoutMain without a type check and checks that imageViewBanner is an ImageView. unbind
   * clears both.
   */
  public PromoFragment_ViewBinding(PromoFragment target, View source) {
    this.target = target;
    // findRequiredView throws if layout_main is not in the inflated layout, so a layout missing
    // the id fails when the binding is created.
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
    target.imageViewBanner = Utils.castView(Utils.findRequiredView(source, R.id.imageview_banner, "field 'imageViewBanner'"),
        R.id.imageview_banner, "field 'imageViewBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    PromoFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.imageViewBanner = null;
  }
}
