/*
 * Connects a Coin_Adapter row holder to its views: the constructor looks up the coin, no and
 * mainll views by id inside the row view and stores them in the holder's fields. unbind clears
 * those fields and drops its own target, so a second unbind throws.
 */
package com.calronex.kbcplaytowin.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calronex.kbcplaytowin.R;

public class Coin_Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Coin_Adapter.ViewHolder target;

  @UiThread
  public Coin_Adapter$ViewHolder_ViewBinding(Coin_Adapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row or the view has the wrong
    // type, and the quoted field name labels that failure.
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.mainll = Utils.findRequiredViewAsType(source, R.id.mainll, "field 'mainll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Coin_Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coin = null;
    target.no = null;
    target.mainll = null;
  }
}
