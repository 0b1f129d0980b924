/*
 * Wires a choose-account row holder to its payment icon, name, account text and check mark by id,
 * and returns an unbinder that later nulls those four fields. Each lookup is required, so a row
 * layout that lacks one of the choose_account ids fails at bind time rather than leaving a null
 * field.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class ChooseAccountAdapter$ViewHolder$$ViewBinder<T extends ChooseAccountAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field names differ from the ids; the quoted names appear only in the error messages.
    view = finder.findRequiredView(source, R.id.choose_account_iv, "field 'ivDepositZhifu'");
    target.ivDepositZhifu = finder.castView(view, R.id.choose_account_iv, "field 'ivDepositZhifu'");
    view = finder.findRequiredView(source, R.id.choose_account_name, "field 'tvDepositName'");
    target.tvDepositName = finder.castView(view, R.id.choose_account_name, "field 'tvDepositName'");
    view = finder.findRequiredView(source, R.id.choose_account_account, "field 'tvDepositAccount'");
    target.tvDepositAccount = finder.castView(view, R.id.choose_account_account, "field 'tvDepositAccount'");
    view = finder.findRequiredView(source, R.id.choose_account_checked, "field 'choose_account_checked'");
    target.choose_account_checked = finder.castView(view, R.id.choose_account_checked, "field 'choose_account_checked'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChooseAccountAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, which makes a repeated unbind throw
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases the same four views that bind stored.
     */
    protected void unbind(T target) {
      target.ivDepositZhifu = null;
      target.tvDepositName = null;
      target.tvDepositAccount = null;
      target.choose_account_checked = null;
    }
  }
}
