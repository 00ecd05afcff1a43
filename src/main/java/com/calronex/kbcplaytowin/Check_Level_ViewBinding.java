/*
 * Looks up the views of a Check_Level activity, assigns them to its fields and wires its fifteen
 * level buttons. When the activity goes away, unbind clears the same fields. Every button shares
 * one click listener that forwards the clicked view, so onViewClicked must tell the buttons apart
 * by the view it receives. The three text views are only bound, not made clickable. Each instance
 * can be unbound once; a second call throws.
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
 * Binds the views of Check_Level by view id and sends their clicks to onViewClicked.
 */
public class Check_Level_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private Check_Level target;

  @UiThread
  public Check_Level_ViewBinding(Check_Level target) {
    // For an activity target, the window's decor view is the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Check_Level_ViewBinding(final Check_Level target, View source) {
    this.target = target;

    // A single debouncing listener serves all fifteen buttons. It suppresses rapid repeat clicks
    // before passing the view to the activity.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each required lookup fails with an exception naming the field if the id is absent from the
    // layout or is not of the requested type.
    target.ulevel = Utils.findRequiredViewAsType(source, R.id.ulevel, "field 'ulevel'", TextView.class);
    target.ucon = Utils.findRequiredViewAsType(source, R.id.ucon, "field 'ucon'", TextView.class);
    target.udimon = Utils.findRequiredViewAsType(source, R.id.udimon, "field 'udimon'", TextView.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", Button.class);
    // The field is assigned before the listener is attached, so the activity already holds the
    // button when the first click can arrive.
    target.btn1.setOnClickListener(click);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", Button.class);
    target.btn2.setOnClickListener(click);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", Button.class);
    target.btn3.setOnClickListener(click);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", Button.class);
    target.btn4.setOnClickListener(click);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", Button.class);
    target.btn5.setOnClickListener(click);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", Button.class);
    target.btn6.setOnClickListener(click);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", Button.class);
    target.btn7.setOnClickListener(click);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'btn8'", Button.class);
    target.btn8.setOnClickListener(click);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'btn9'", Button.class);
    target.btn9.setOnClickListener(click);
    target.btn10 = Utils.findRequiredViewAsType(source, R.id.btn10, "field 'btn10'", Button.class);
    target.btn10.setOnClickListener(click);
    target.btn11 = Utils.findRequiredViewAsType(source, R.id.btn11, "field 'btn11'", Button.class);
    target.btn11.setOnClickListener(click);
    target.btn12 = Utils.findRequiredViewAsType(source, R.id.btn12, "field 'btn12'", Button.class);
    target.btn12.setOnClickListener(click);
    target.btn13 = Utils.findRequiredViewAsType(source, R.id.btn13, "field 'btn13'", Button.class);
    target.btn13.setOnClickListener(click);
    target.btn14 = Utils.findRequiredViewAsType(source, R.id.btn14, "field 'btn14'", Button.class);
    target.btn14.setOnClickListener(click);
    target.btn15 = Utils.findRequiredViewAsType(source, R.id.btn15, "field 'btn15'", Button.class);
    target.btn15.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    Check_Level target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so the state reads as cleared even while the
    // fields are still being nulled.
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbind.
    target.ulevel = null;
    target.ucon = null;
    target.udimon = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.btn7 = null;
    target.btn8 = null;
    target.btn9 = null;
    target.btn10 = null;
    target.btn11 = null;
    target.btn12 = null;
    target.btn13 = null;
    target.btn14 = null;
    target.btn15 = null;
  }
}
