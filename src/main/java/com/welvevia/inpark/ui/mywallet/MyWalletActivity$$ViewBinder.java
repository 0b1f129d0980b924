/*
 * Wires the wallet screen's views to a MyWalletActivity. bind looks up two text views and seven
 * clickable rows in the source, stores the text views on the target and routes every row's click
 * to target.onClick. The returned InnerUnbinder keeps the row views so that unbind can later clear
 * their listeners and null the target's text fields. bind must run before unbind, and unbind works
 * once per binding.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each row view can be recorded on it as soon as it is found;
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field if the id is absent from the layout,
    // so a missing view stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_my_wallet_yuan, "field 'tvMyWalletYuan'");
    target.tvMyWalletYuan = finder.castView(view, R.id.tv_my_wallet_yuan, "field 'tvMyWalletYuan'");
    view = finder.findRequiredView(source, R.id.tv_my_wallet_parking_ticket, "field 'tvMyWalletParkingTicket'");
    target.tvMyWalletParkingTicket = finder.castView(view, R.id.tv_my_wallet_parking_ticket, "field 'tvMyWalletParkingTicket'");
    // Row views are kept only on the unbinder, which needs them to clear listeners later; the
    // activity sees them only as the argument passed to onClick.
    view = finder.findRequiredView(source, R.id.ll_my_wallet_yuan, "method 'onClick'");
    unbinder.llMyWalletYuanView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_wallet_parking_ticket, "method 'onClick'");
    unbinder.llMyWalletParkingTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_wallet_tixian, "method 'onClick'");
    unbinder.llMyWalletTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_wallet_password, "method 'onClick'");
    unbinder.llMyWalletPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.report_detail, "method 'onClick'");
    unbinder.reportDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.get_parking_card, "method 'onClick'");
    unbinder.getParkingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rent_record_ll, "method 'onClick'");
    unbinder.rentRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the seven row views; a non-null target also marks the binding as still
   * active.
   */
  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    private T target;

    View llMyWalletYuanView;

    View llMyWalletParkingTicketView;

    View llMyWalletTixianView;

    View llMyWalletPasswordView;

    View reportDetailView;

    View getParkingCardView;

    View rentRecordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target after the overridable hook runs releases the activity reference and arms
      // the check above for any later call.
      target = null;
    }

    protected void unbind(T target) {
      target.tvMyWalletYuan = null;
      target.tvMyWalletParkingTicket = null;
      // Clearing listeners matters because each listener captures target; a row view that outlives
      // the activity would otherwise keep it reachable and could call onClick on a finished
      // screen.
      llMyWalletYuanView.setOnClickListener(null);
      llMyWalletParkingTicketView.setOnClickListener(null);
      llMyWalletTixianView.setOnClickListener(null);
      llMyWalletPasswordView.setOnClickListener(null);
      reportDetailView.setOnClickListener(null);
      getParkingCardView.setOnClickListener(null);
      rentRecordView.setOnClickListener(null);
    }
  }
}
