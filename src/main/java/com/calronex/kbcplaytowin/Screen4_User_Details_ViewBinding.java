/*
 * Looks up the views of a Screen4_User_Details activity and assigns them to its fields. The name
 * text, leaderboard, free gems, promo code, share and logout views send their clicks through one
 * shared listener. The play view is found only to attach that listener and is not stored. Unbind
 * clears the ten stored fields and throws if called twice.
 */
package com.calronex.kbcplaytowin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.share.widget.ShareButton;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of Screen4_User_Details by view id and sends their clicks to onViewClicked.
 */
public class Screen4_User_Details_ViewBinding implements Unbinder {
  private Screen4_User_Details target;

  @UiThread
  public Screen4_User_Details_ViewBinding(Screen4_User_Details target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Screen4_User_Details_ViewBinding(final Screen4_User_Details target, View source) {
    this.target = target;

    // All clickable views share this debouncing listener, and the handler tells them apart by the
    // view passed in.
    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The three images and the profile picture are bound without click handling.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    // The name text view is clickable as well, not just displayed.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.name.setOnClickListener(click);
    target.leadrship = Utils.findRequiredViewAsType(source, R.id.leadrship, "field 'leadrship'", Button.class);
    target.leadrship.setOnClickListener(click);
    target.freegems = Utils.findRequiredViewAsType(source, R.id.freegems, "field 'freegems'", Button.class);
    target.freegems.setOnClickListener(click);
    target.promocode = Utils.findRequiredViewAsType(source, R.id.promocode, "field 'promocode'", ImageView.class);
    target.promocode.setOnClickListener(click);
    // The share button gets the shared click listener like the other views.
    target.fbSharefacebook = Utils.findRequiredViewAsType(source, R.id.fb_sharefacebook, "field 'fbSharefacebook'", ShareButton.class);
    target.fbSharefacebook.setOnClickListener(click);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", ImageButton.class);
    target.logout.setOnClickListener(click);
    // The play view is looked up only to attach the listener and is never stored. For that reason
    // unbind has no field for it to clear.
    Utils.findRequiredView(source, R.id.play, "method 'onViewClicked'").setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    Screen4_User_Details target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only stored fields are nulled; the play view's listener stays attached to the view.
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.profileImage = null;
    target.name = null;
    target.leadrship = null;
    target.freegems = null;
    target.promocode = null;
    target.fbSharefacebook = null;
    target.logout = null;
  }
}
