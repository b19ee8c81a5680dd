/*
 * Connects GameRankingActivity's annotated fields and its click handler to the views found under
 * the given view. The constructor looks up each id, casts it to the field's type, stores it on the
 * activity, and routes clicks on button_play and button_close to onButtonClick. unbind clears the
 * stored view references.
 */
package com.fenvizo.letsplay.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameRankingActivity_ViewBinding implements Unbinder {
  private GameRankingActivity target;

  /**
   * findRequiredView throws when the id is absent, and castView throws when the view has the wrong
   * type; the description strings name the field or method in those messages, so the layout must
   * contain every id used here.
   */
  public GameRankingActivity_ViewBinding(final GameRankingActivity target, View view) {
    this.target = target;
    target.imageViewIcon = Utils.castView(Utils.findRequiredView(view, R.id.imageview_icon, "field 'imageViewIcon'"), R.id.imageview_icon, "field 'imageViewIcon'", ImageView.class);
    // button_play is looked up once and used both for the buttonPlay field and as a click source.
    View buttonClick2 = Utils.findRequiredView(view, R.id.button_play, "field 'buttonPlay' and method 'onButtonClick'");
    target.buttonPlay = Utils.castView(buttonClick2, R.id.button_play, "field 'buttonPlay'", RobotoButton.class);
    // DebouncingOnClickListener ignores further clicks on any debounced view until the reset
    // posted by the accepted click has run, so a fast double tap reaches onButtonClick once.
    buttonClick2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.textViewTitle = Utils.castView(Utils.findRequiredView(view, R.id.textview_title, "field 'textViewTitle'"), R.id.textview_title, "field 'textViewTitle'", RobotoTextView.class);
    target.textViewTodayRank = Utils.castView(Utils.findRequiredView(view, R.id.textview_today_rank, "field 'textViewTodayRank'"), R.id.textview_today_rank, "field 'textViewTodayRank'", RobotoTextView.class);
    target.textViewTodayScore = Utils.castView(Utils.findRequiredView(view, R.id.textview_today_score, "field 'textViewTodayScore'"), R.id.textview_today_score, "field 'textViewTodayScore'", RobotoTextView.class);
    target.textViewOverallRank = Utils.castView(Utils.findRequiredView(view, R.id.textview_overall_rank, "field 'textViewOverallRank'"), R.id.textview_overall_rank, "field 'textViewOverallRank'", RobotoTextView.class);
    target.textViewOverallScore = Utils.castView(Utils.findRequiredView(view, R.id.textview_overall_score, "field 'textViewOverallScore'"), R.id.textview_overall_score, "field 'textViewOverallScore'", RobotoTextView.class);
    target.textViewYesterdayRank = Utils.castView(Utils.findRequiredView(view, R.id.textview_yesterday_rank, "field 'textViewYesterdayRank'"), R.id.textview_yesterday_rank, "field 'textViewYesterdayRank'", RobotoTextView.class);
    target.textViewYesterdayScore = Utils.castView(Utils.findRequiredView(view, R.id.textview_yesterday_score, "field 'textViewYesterdayScore'"), R.id.textview_yesterday_score, "field 'textViewYesterdayScore'", RobotoTextView.class);
    // parent stays a plain View; the activity uses it as the snackbar anchor.
    target.parent = Utils.findRequiredView(view, R.id.parent, "field 'parent'");
    // button_close has no field; it is bound only for clicks.
    View buttonClick = Utils.findRequiredView(view, R.id.button_close, "method 'onButtonClick'");
    buttonClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GameRankingActivity target = this.target;
    this.target = null;
    target.imageViewIcon = null;
    target.buttonPlay = null;
    target.textViewTitle = null;
    target.textViewTodayRank = null;
    target.textViewTodayScore = null;
    target.textViewOverallRank = null;
    target.textViewOverallScore = null;
    target.textViewYesterdayRank = null;
    target.textViewYesterdayScore = null;
    target.parent = null;
  }
}
