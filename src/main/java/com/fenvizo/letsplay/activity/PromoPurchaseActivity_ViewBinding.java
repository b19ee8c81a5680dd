/*
 * Connects the promo purchase screen's fields to views found by resource id under a source view,
 * and routes clicks on six views to the screen's single onButtonClick handler. A view that needs
 * both a field and a click is looked up once into the shared local, cast for the field, then given
 * a listener. Three views get only a listener and are not kept. unbind detaches this binding and
 * nulls all eleven fields it set.
 */
package com.fenvizo.letsplay.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.view.RobotoButton;
import com.fenvizo.letsplay.view.RobotoTextView;

public class PromoPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, so unbind can reach the fields it clears.
   */
  private PromoPurchaseActivity target;

  public PromoPurchaseActivity_ViewBinding(final PromoPurchaseActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails with an exception whose message names the field when the id is
    // absent, and castView fails likewise when the view is not an ImageView.
    target.imageViewBanner = Utils.castView(Utils.findRequiredView(source, R.id.imageview_banner, "field 'imageViewBanner'"), R.id.imageview_banner, "field 'imageViewBanner'", ImageView.class);
    target.textViewBling = Utils.castView(Utils.findRequiredView(source, R.id.textview_bling, "field 'textViewBling'"), R.id.textview_bling, "field 'textViewBling'", RobotoTextView.class);
    target.textViewTotalEntry = Utils.castView(Utils.findRequiredView(source, R.id.textview_total_entry, "field 'textViewTotalEntry'"), R.id.textview_total_entry, "field 'textViewTotalEntry'", RobotoTextView.class);
    // One lookup serves both the field and the click listener, which is why its description names
    // both.
    view = Utils.findRequiredView(source, R.id.button_purchase_entry, "field 'buttonPurchaseEntry' and method 'onButtonClick'");
    // Typed as RobotoTextView, so the layout element at this id only has to be that type, not a
    // button.
    target.buttonPurchaseEntry = Utils.castView(view, R.id.button_purchase_entry, "field 'buttonPurchaseEntry'", RobotoTextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs; the clicked view is
    // passed on so onButtonClick can tell the six clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.textViewQuantity = Utils.castView(Utils.findRequiredView(source, R.id.textview_quantity, "field 'textViewQuantity'"), R.id.textview_quantity, "field 'textViewQuantity'", RobotoTextView.class);
    // No cast here: layoutQuantity and layoutConfirm are held as plain View.
    target.layoutQuantity = Utils.findRequiredView(source, R.id.layout_quantity, "field 'layoutQuantity'");
    target.textViewInstruction = Utils.castView(Utils.findRequiredView(source, R.id.textview_instruction, "field 'textViewInstruction'"), R.id.textview_instruction, "field 'textViewInstruction'", RobotoTextView.class);
    view = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd' and method 'onButtonClick'");
    target.buttonAdd = Utils.castView(view, R.id.button_add, "field 'buttonAdd'", RobotoButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_minus, "field 'buttonMinus' and method 'onButtonClick'");
    target.buttonMinus = Utils.castView(view, R.id.button_minus, "field 'buttonMinus'", RobotoButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.textViewMessage = Utils.castView(Utils.findRequiredView(source, R.id.textview_message, "field 'textViewMessage'"), R.id.textview_message, "field 'textViewMessage'", RobotoTextView.class);
    target.layoutConfirm = Utils.findRequiredView(source, R.id.layout_confirm, "field 'layoutConfirm'");
    // Close, yes and no are bound only for clicks; the activity keeps no field for them, so unbind
    // has nothing of theirs to clear.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_yes, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_no, "method 'onButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  /**
   * Clears the held target first, then nulls each view field on the activity; click listeners stay
   * attached to the views themselves.
   */
  @Override
  public void unbind() {
    PromoPurchaseActivity target = this.target;
    this.target = null;
    target.imageViewBanner = null;
    target.textViewBling = null;
    target.textViewTotalEntry = null;
    target.buttonPurchaseEntry = null;
    target.textViewQuantity = null;
    target.layoutQuantity = null;
    target.textViewInstruction = null;
    target.buttonAdd = null;
    target.buttonMinus = null;
    target.textViewMessage = null;
    target.layoutConfirm = null;
  }
}
