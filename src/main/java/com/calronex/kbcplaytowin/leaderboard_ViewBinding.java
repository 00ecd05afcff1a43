/*
 * Binds the leaderboard screen's twenty text views. The constructor finds each n and p view by id
 * under a source view and stores it in the matching field, and unbind sets all twenty back to
 * null. The one-argument constructor uses the window's decor view as the source, so the activity's
 * content must already be set. unbind can succeed only once: afterwards the target is null and
 * another call throws.
 */
package com.calronex.kbcplaytowin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class leaderboard_ViewBinding implements Unbinder {
  private leaderboard target;

  @UiThread
  public leaderboard_ViewBinding(leaderboard target) {
    // The decor view is the root of the whole window, so every id in the leaderbode layout is
    // found under it once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public leaderboard_ViewBinding(leaderboard target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView, and names the field in its
    // message. A layout lacking one of these ids therefore fails at bind time rather than later in
    // setData.
    target.n1 = Utils.findRequiredViewAsType(source, R.id.n1, "field 'n1'", TextView.class);
    target.p1 = Utils.findRequiredViewAsType(source, R.id.p1, "field 'p1'", TextView.class);
    target.n2 = Utils.findRequiredViewAsType(source, R.id.n2, "field 'n2'", TextView.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.p2, "field 'p2'", TextView.class);
    target.n3 = Utils.findRequiredViewAsType(source, R.id.n3, "field 'n3'", TextView.class);
    target.p3 = Utils.findRequiredViewAsType(source, R.id.p3, "field 'p3'", TextView.class);
    target.n4 = Utils.findRequiredViewAsType(source, R.id.n4, "field 'n4'", TextView.class);
    target.p4 = Utils.findRequiredViewAsType(source, R.id.p4, "field 'p4'", TextView.class);
    target.n5 = Utils.findRequiredViewAsType(source, R.id.n5, "field 'n5'", TextView.class);
    target.p5 = Utils.findRequiredViewAsType(source, R.id.p5, "field 'p5'", TextView.class);
    target.n6 = Utils.findRequiredViewAsType(source, R.id.n6, "field 'n6'", TextView.class);
    target.p6 = Utils.findRequiredViewAsType(source, R.id.p6, "field 'p6'", TextView.class);
    target.n7 = Utils.findRequiredViewAsType(source, R.id.n7, "field 'n7'", TextView.class);
    target.p7 = Utils.findRequiredViewAsType(source, R.id.p7, "field 'p7'", TextView.class);
    target.n8 = Utils.findRequiredViewAsType(source, R.id.n8, "field 'n8'", TextView.class);
    target.p8 = Utils.findRequiredViewAsType(source, R.id.p8, "field 'p8'", TextView.class);
    target.n9 = Utils.findRequiredViewAsType(source, R.id.n9, "field 'n9'", TextView.class);
    target.p9 = Utils.findRequiredViewAsType(source, R.id.p9, "field 'p9'", TextView.class);
    target.n10 = Utils.findRequiredViewAsType(source, R.id.n10, "field 'n10'", TextView.class);
    target.p10 = Utils.findRequiredViewAsType(source, R.id.p10, "field 'p10'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    leaderboard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind stop at the check above
    // instead of clearing the fields again.
    this.target = null;

    // Fields are cleared in the same n/p pairs the constructor filled, so every reference set
    // there is released here.
    target.n1 = null;
    target.p1 = null;
    target.n2 = null;
    target.p2 = null;
    target.n3 = null;
    target.p3 = null;
    target.n4 = null;
    target.p4 = null;
    target.n5 = null;
    target.p5 = null;
    target.n6 = null;
    target.p6 = null;
    target.n7 = null;
    target.p7 = null;
    target.n8 = null;
    target.p8 = null;
    target.n9 = null;
    target.p9 = null;
    target.n10 = null;
    target.p10 = null;
  }
}
