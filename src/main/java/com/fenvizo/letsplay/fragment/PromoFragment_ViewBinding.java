package com.fenvizo.letsplay.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;

import t0.b_2;

public class PromoFragment_ViewBinding implements Unbinder {
  /**
   * Binds layoutMain without a type check and checks that imageViewBanner is an ImageView. unbind
   * releases nothing.
   */
  public PromoFragment_ViewBinding(PromoFragment target, View source) {
    target.layoutMain = b_2.b(source, R.id.layout_main, "field 'layoutMain'");
    target.imageViewBanner = b_2.a(b_2.b(source, R.id.imageview_banner, "field 'imageViewBanner'"),
        R.id.imageview_banner, "field 'imageViewBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
