/*
 * Finds the back and continus buttons and the coin text in a Wrong_Ans view tree, stores them in
 * the target's fields, and sends taps on both buttons to its onViewClicked; unbind later clears
 * those fields.
 */
package com.calronex.kbcplaytowin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of Wrong_Ans by view id and sends their clicks to onViewClicked.
 */
public class Wrong_Ans_ViewBinding implements Unbinder {
  private Wrong_Ans target;

  @UiThread
  public Wrong_Ans_ViewBinding(Wrong_Ans target) {
    // With no root given, the search covers the whole window's decor view, so the ids must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Wrong_Ans_ViewBinding(final Wrong_Ans target, View source) {
    this.target = target;

    // One debouncing listener serves both buttons, so a quick second tap on either is dropped;
    // coin gets no listener.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", Button.class);
    target.back.setOnClickListener(click);
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
    target.continus = Utils.findRequiredViewAsType(source, R.id.continus, "field 'continus'", Button.class);
    target.continus.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wrong_Ans target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.coin = null;
    target.continus = null;
  }
}
