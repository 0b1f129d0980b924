/*
 * Fills the four view fields of a FriendSendDialog from a root view and nulls them on unbind. This
 * covers the heading, the coupon list, the artwork and the close icon.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class FriendSendDialog_ViewBinding<T extends FriendSendDialog>
    implements Unbinder {
  protected T target;

  @UiThread
  public FriendSendDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another type, for example if send_rv is
    // not a RecyclerView, throws while the binding is built.
    target.sendHint = Utils.findRequiredViewAsType(source, R.id.send_hint, "field 'sendHint'", TextView.class);
    target.sendRv = Utils.findRequiredViewAsType(source, R.id.send_rv, "field 'sendRv'", RecyclerView.class);
    target.sendIcon = Utils.findRequiredViewAsType(source, R.id.send_icon, "field 'sendIcon'", ImageView.class);
    target.sendClose = Utils.findRequiredViewAsType(source, R.id.send_close, "field 'sendClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice. After the fields are nulled, target is cleared so a repeat
    // call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendHint = null;
    target.sendRv = null;
    target.sendIcon = null;
    target.sendClose = null;

    this.target = null;
  }
}
