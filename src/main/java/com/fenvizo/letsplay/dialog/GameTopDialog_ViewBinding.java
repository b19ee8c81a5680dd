package com.fenvizo.letsplay.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import t0.a_2;
import t0.b_2;

/**
 * Assigns the bound fields and the three button clicks of the dialog from the given root view.
 */
public class GameTopDialog_ViewBinding implements Unbinder {
  public GameTopDialog_ViewBinding(final GameTopDialog target, View source) {
    target.container = b_2.a(b_2.b(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ViewGroup.class);
    target.imageViewTop = b_2.a(b_2.b(source, R.id.imageview_top, "field 'imageViewTop'"), R.id.imageview_top, "field 'imageViewTop'", ImageView.class);
    // layoutTop is a plain View, so it skips the second call that takes an expected class.
    target.layoutTop = b_2.b(source, R.id.layout_top, "field 'layoutTop'");
    target.textViewOverallRank = b_2.a(b_2.b(source, R.id.textview_overall_rank, "field 'textViewOverallRank'"), R.id.textview_overall_rank, "field 'textViewOverallRank'", RobotoTextView.class);
    target.textViewTodaysRank = b_2.a(b_2.b(source, R.id.textview_todays_rank, "field 'textViewTodaysRank'"), R.id.textview_todays_rank, "field 'textViewTodaysRank'", RobotoTextView.class);
    target.textViewMessage = b_2.a(b_2.b(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    // Each button gets its own listener, but all of them go to onButtonClick, which tells them
    // apart by view id.
    b_2.b(source, R.id.button_yes, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick(view);
      }
    });
    b_2.b(source, R.id.button_no, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick(view);
      }
    });
    b_2.b(source, R.id.button_challenge, "method 'onButtonClick'").setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onButtonClick(view);
      }
    });
  }
}
