/*
 * Looks up nine required views of the invoice screen by id, casts each into the matching
 * InvoiceActivity field, and returns an unbinder that nulls those same nine fields. A missing id
 * makes findRequiredView fail with the quoted field description in its message, so a layout change
 * must keep every id listed here. The unbinder is built through createUnbinder, which a subclass
 * may override.
 */
package com.welvevia.inpark.ui.rentspace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.personal, "field 'personal'");
    target.personal = finder.castView(view, R.id.personal, "field 'personal'");
    // The id is spelled invioce_number_rl while the field is invoiceNumberRl; the id must match
    // the layout and the field must match the activity, so neither can be renamed alone.
    view = finder.findRequiredView(source, R.id.invioce_number_rl, "field 'invoiceNumberRl'");
    target.invoiceNumberRl = finder.castView(view, R.id.invioce_number_rl, "field 'invoiceNumberRl'");
    view = finder.findRequiredView(source, R.id.invioce_taitou, "field 'invioceTaiTou'");
    target.invioceTaiTou = finder.castView(view, R.id.invioce_taitou, "field 'invioceTaiTou'");
    view = finder.findRequiredView(source, R.id.invioce_number, "field 'invioceNumber'");
    target.invioceNumber = finder.castView(view, R.id.invioce_number, "field 'invioceNumber'");
    view = finder.findRequiredView(source, R.id.invioce_money, "field 'invioceMoney'");
    target.invioceMoney = finder.castView(view, R.id.invioce_money, "field 'invioceMoney'");
    view = finder.findRequiredView(source, R.id.invioce_wuye, "field 'invioceWy'");
    target.invioceWy = finder.castView(view, R.id.invioce_wuye, "field 'invioceWy'");
    view = finder.findRequiredView(source, R.id.submit_invioce, "field 'submitInvioce'");
    target.submitInvioce = finder.castView(view, R.id.submit_invioce, "field 'submitInvioce'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InvoiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned; a field added to bind needs a matching line here or
     * the activity keeps a reference to its view after unbinding.
     */
    protected void unbind(T target) {
      target.radioGroup = null;
      target.company = null;
      target.personal = null;
      target.invoiceNumberRl = null;
      target.invioceTaiTou = null;
      target.invioceNumber = null;
      target.invioceMoney = null;
      target.invioceWy = null;
      target.submitInvioce = null;
    }
  }
}
