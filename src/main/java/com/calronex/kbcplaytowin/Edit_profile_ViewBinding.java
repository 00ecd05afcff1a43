/*
 * Looks up the four profile text fields and the submit button of an Edit_profile activity and
 * assigns them to its fields. Only submit gets a click listener, so the forwarded call carries no
 * view argument. Unbind clears the same five fields and throws if called twice.
 */
package com.calronex.kbcplaytowin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the views of Edit_profile by view id and sends their clicks to onViewClicked.
 */
public class Edit_profile_ViewBinding implements Unbinder {
  private Edit_profile target;

  @UiThread
  public Edit_profile_ViewBinding(Edit_profile target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Edit_profile_ViewBinding(final Edit_profile target, View source) {
    this.target = target;

    View.OnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submit is the only clickable view, so the target's handler needs no view argument to
        // tell which one was pressed.
        target.onViewClicked();
      }
    };
    // A missing or mistyped view fails with an exception that names the field.
    target.edtname = Utils.findRequiredViewAsType(source, R.id.edtname, "field 'edtname'", EditText.class);
    target.edtemail = Utils.findRequiredViewAsType(source, R.id.edtemail, "field 'edtemail'", EditText.class);
    target.edtmobile = Utils.findRequiredViewAsType(source, R.id.edtmobile, "field 'edtmobile'", EditText.class);
    target.edtaddress = Utils.findRequiredViewAsType(source, R.id.edtaddress, "field 'edtaddress'", EditText.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    target.submit.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    Edit_profile target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once unbound.
    target.edtname = null;
    target.edtemail = null;
    target.edtmobile = null;
    target.edtaddress = null;
    target.submit = null;
  }
}
