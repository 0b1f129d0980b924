/*
 * Wires a cash-account row holder to its nine views: the payment icon, name, account number, the
 * two default markers, the row content, the edit and delete buttons and the swipe menu. bind
 * resolves each one by id, casts it to the field's type and stores it on the holder. The returned
 * unbinder later nulls all nine fields, and it can do so only once.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

public class CashAccountAdapter$ViewHolder$$ViewBinder<T extends CashAccountAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the holder until unbind
    // is called.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_deposit_zhifu, "field 'ivDepositZhifu'");
    target.ivDepositZhifu = finder.castView(view, R.id.iv_deposit_zhifu, "field 'ivDepositZhifu'");
    view = finder.findRequiredView(source, R.id.tv_deposit_name, "field 'tvDepositName'");
    target.tvDepositName = finder.castView(view, R.id.tv_deposit_name, "field 'tvDepositName'");
    view = finder.findRequiredView(source, R.id.tv_deposit_account, "field 'tvDepositAccount'");
    target.tvDepositAccount = finder.castView(view, R.id.tv_deposit_account, "field 'tvDepositAccount'");
    view = finder.findRequiredView(source, R.id.tv_default_image, "field 'tvDefaultImage'");
    target.tvDefaultImage = finder.castView(view, R.id.tv_default_image, "field 'tvDefaultImage'");
    view = finder.findRequiredView(source, R.id.tv_default_text, "field 'tvDefaultText'");
    target.tvDefaultText = finder.castView(view, R.id.tv_default_text, "field 'tvDefaultText'");
    // The row content is looked up under the id smContentView, not an id named after llDeposit, so
    // the layout has to keep that id on the row content.
    view = finder.findRequiredView(source, R.id.smContentView, "field 'llDeposit'");
    target.llDeposit = finder.castView(view, R.id.smContentView, "field 'llDeposit'");
    view = finder.findRequiredView(source, R.id.bt_compile, "field 'btCompile'");
    target.btCompile = finder.castView(view, R.id.bt_compile, "field 'btCompile'");
    view = finder.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.bt_delete, "field 'btDelete'");
    // castView casts to the field's declared type, so the view behind swipe_menu has to be a
    // SwipeHorizontalMenuLayout or binding fails.
    view = finder.findRequiredView(source, R.id.swipe_menu, "field 'swipeMenu'");
    target.swipeMenu = finder.castView(view, R.id.swipe_menu, "field 'swipeMenu'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CashAccountAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.ivDepositZhifu = null;
      target.tvDepositName = null;
      target.tvDepositAccount = null;
      target.tvDefaultImage = null;
      target.tvDefaultText = null;
      target.llDeposit = null;
      target.btCompile = null;
      target.btDelete = null;
      target.swipeMenu = null;
    }
  }
}
