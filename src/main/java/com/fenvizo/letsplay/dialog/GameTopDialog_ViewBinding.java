/*
 * Wires GameTopDialog to its layout. The constructor, reached through ButterKnife.bind, looks up
 * each bound view by id in the decor view, casts it to the field's type and stores it, then points
 * all three buttons at onButtonClick. unbind undoes the field assignments and may run only once.
 */
package com.fenvizo.letsplay.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameTopDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private GameTopDialog target;

  public GameTopDialog_ViewBinding(final GameTopDialog target, View source) {
    this.target = target;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view has another type. A layout change therefore fails at bind time instead of leaving a
    // null field. The quoted strings only feed those error messages.
    target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"), R.id.container, "field 'container'", ViewGroup.class);
    target.imageViewTop = Utils.castView(Utils.findRequiredView(source, R.id.imageview_top, "field 'imageViewTop'"), R.id.imageview_top, "field 'imageViewTop'", ImageView.class);
    // layoutTop is a plain View, so it needs no cast.
    target.layoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.textViewOverallRank = Utils.castView(Utils.findRequiredView(source, R.id.textview_overall_rank, "field 'textViewOverallRank'"), R.id.textview_overall_rank, "field 'textViewOverallRank'", RobotoTextView.class);
    target.textViewTodaysRank = Utils.castView(Utils.findRequiredView(source, R.id.textview_todays_rank, "field 'textViewTodaysRank'"), R.id.textview_todays_rank, "field 'textViewTodaysRank'", RobotoTextView.class);
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a double tap cannot start two SINGLE_PLAY requests. All three buttons share one
    // handler that switches on the view id.
    Utils.findRequiredView(source, R.id.button_yes, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.button_no, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
    Utils.findRequiredView(source, R.id.button_challenge, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    GameTopDialog target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the click listeners set on the buttons stay attached.
    target.container = null;
    target.imageViewTop = null;
    target.layoutTop = null;
    target.textViewOverallRank = null;
    target.textViewTodaysRank = null;
    target.textViewMessage = null;
  }
}
