/*
 * Looks up and assigns the views of a Watch_Video_play_continue activity. The back and video
 * buttons are wired to onViewClicked through one shared listener. The lights, images and coin text
 * are only bound, not made clickable. Unbind clears all eight fields and throws if called a second
 * time.
 */
package com.calronex.kbcplaytowin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of Watch_Video_play_continue by view id and sends their clicks to onViewClicked.
 */
public class Watch_Video_play_continue_ViewBinding implements Unbinder {
  private Watch_Video_play_continue target;

  @UiThread
  public Watch_Video_play_continue_ViewBinding(Watch_Video_play_continue target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Watch_Video_play_continue_ViewBinding(final Watch_Video_play_continue target, View source) {
    this.target = target;

    // Both clickable buttons use this listener, so the handler tells them apart by the view passed
    // in.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // A missing view, or one of the wrong type, fails with an exception that names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", Button.class);
    target.back.setOnClickListener(click);
    // The light and image views get no click handling.
    target.light1 = Utils.findRequiredViewAsType(source, R.id.light1, "field 'light1'", ImageView.class);
    target.light2 = Utils.findRequiredViewAsType(source, R.id.light2, "field 'light2'", ImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", Button.class);
    target.video.setOnClickListener(click);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Watch_Video_play_continue target = this.target;
    // Guards against unbinding the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.back = null;
    target.light1 = null;
    target.light2 = null;
    target.video = null;
    target.img3 = null;
    target.coin = null;
    target.img2 = null;
    target.img1 = null;
  }
}
