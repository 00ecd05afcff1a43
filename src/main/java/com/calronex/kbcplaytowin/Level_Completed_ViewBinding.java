/*
 * Looks up and assigns the views of a Level_Completed activity. It wires the back and continue
 * buttons to onViewClicked through one shared listener. The coin text, timer text and timer frame
 * are only bound, not made clickable. Unbind clears all five fields and throws if called a second
 * time.
 */
package com.calronex.kbcplaytowin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of Level_Completed by view id and sends their clicks to onViewClicked.
 */
public class Level_Completed_ViewBinding implements Unbinder {
  private Level_Completed target;

  @UiThread
  public Level_Completed_ViewBinding(Level_Completed target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Level_Completed_ViewBinding(final Level_Completed target, View source) {
    this.target = target;

    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons use this listener, so the activity tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    };
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", Button.class);
    target.back.setOnClickListener(click);
    // The field name continus is bound to the layout id continuslevel; the two names differ.
    target.continus = Utils.findRequiredViewAsType(source, R.id.continuslevel, "field 'continus'", Button.class);
    target.continus.setOnClickListener(click);
    // The timer views are bound but get no click handling.
    target.tetTime = Utils.findRequiredViewAsType(source, R.id.tetTime, "field 'tetTime'", TextView.class);
    target.framTime = Utils.findRequiredViewAsType(source, R.id.fram_time, "field 'framTime'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Level_Completed target = this.target;
    // Guards against unbinding the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity drops its view references.
    target.coin = null;
    target.back = null;
    target.continus = null;
    target.tetTime = null;
    target.framTime = null;
  }
}
