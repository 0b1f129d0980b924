/*
 * Binds the phone screen's number text view to the activity and routes taps on the change button
 * to the activity's onClick. The activity keeps no field for the button, so the unbinder stores
 * its own reference to it. Unbind nulls the text view field and detaches the click listener. A
 * second unbind throws, because the target was nulled by the first.
 */
package com.welvevia.inpark.ui.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class AmendPhoneNumberActivity$$ViewBinder<T extends AmendPhoneNumberActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone_phonenumber, "field 'tvPhonePhonenumber'");
    target.tvPhonePhonenumber = finder.castView(view, R.id.tv_phone_phonenumber, "field 'tvPhonePhonenumber'");
    view = finder.findRequiredView(source, R.id.tv_phone_change, "method 'onClick'");
    unbinder.tvPhoneChange = view;
    // A debouncing listener drops rapid repeat taps, which limits duplicate verifyMobile requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AmendPhoneNumberActivity> implements Unbinder {
    private T target;

    View tvPhoneChange;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvPhonePhonenumber = null;

      // Detaches the listener so the button no longer calls into the unbound activity.
      tvPhoneChange.setOnClickListener(null);
    }
  }
}
