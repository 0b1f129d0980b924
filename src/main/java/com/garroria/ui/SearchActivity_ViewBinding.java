/*
 * Binds twenty-three views of a SearchActivity's layout to fields of that activity and releases
 * them later. The constructor finds each view by id under the root view passed in, checks its
 * class and stores it in the target's field of the same name. The bound views include a MyClearEt,
 * two CustomRecyclerViews, a plain RecyclerView, two PullToMoreAnimation views and a
 * SmartRefreshLayout. unbind nulls every one of those fields and then the target, so it must
 * follow construction and may be called only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The activity's fields are written directly from here, so they must not be private.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null afterwards is what the double-release check
   * tests.
   */
  protected T target;

  /**
   * Run on the UI thread with the activity's content view already set. Each id is required, so a
   * missing view or one of another class throws and names the field.
   */
  @UiThread
  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The search field is bound as MyClearEt, so the layout must use that class, or a subclass of
    // it, under search_et.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", MyClearEt.class);
    target.searchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'searchTop'", LinearLayout.class);
    target.searchCancle = Utils.findRequiredViewAsType(source, R.id.search_cancle, "field 'searchCancle'", ImageView.class);
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.search_city, "field 'searchCity'", TextView.class);
    target.searchCityLl = Utils.findRequiredViewAsType(source, R.id.search_cityLl, "field 'searchCityLl'", LinearLayout.class);
    // searchAddressRv and searchHistoryRv are bound as CustomRecyclerView, while refreshRv further
    // down is a plain RecyclerView. The layout has to match each of these types exactly as given.
    target.searchAddressRv = Utils.findRequiredViewAsType(source, R.id.search_addressRv, "field 'searchAddressRv'", CustomRecyclerView.class);
    target.searchAddressLl = Utils.findRequiredViewAsType(source, R.id.search_addressLl, "field 'searchAddressLl'", LinearLayout.class);
    target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_historyRv, "field 'searchHistoryRv'", CustomRecyclerView.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", TextView.class);
    target.searchHistoryLl = Utils.findRequiredViewAsType(source, R.id.search_historyLl, "field 'searchHistoryLl'", LinearLayout.class);
    target.searchSv = Utils.findRequiredViewAsType(source, R.id.search_sv, "field 'searchSv'", ScrollView.class);
    // head_iv and footer_iv are both PullToMoreAnimation views, one in the head_* group and one in
    // the footer_* group.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", PullToMoreAnimation.class);
    target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", FrameLayout.class);
    target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
    target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
    target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
    target.commonLl = Utils.findRequiredViewAsType(source, R.id.common_ll, "field 'commonLl'", LinearLayout.class);
    target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
    target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
    target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
    // The SmartRefreshLayout comes from the scwang smartrefresh library. This binding only stores
    // it, so the activity sets up its refresh and load handlers.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.smartLl = Utils.findRequiredViewAsType(source, R.id.smart_ll, "field 'smartLl'", LinearLayout.class);
  }

  /**
   * An overriding subclass must call this method (CallSuper) so these references are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, any further call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is set back to null so the activity no longer holds views of the discarded
    // layout.
    target.searchEt = null;
    target.searchTop = null;
    target.searchCancle = null;
    target.searchCity = null;
    target.searchCityLl = null;
    target.searchAddressRv = null;
    target.searchAddressLl = null;
    target.searchHistoryRv = null;
    target.searchClear = null;
    target.searchHistoryLl = null;
    target.searchSv = null;
    target.headIv = null;
    target.headTv = null;
    target.refreshFl = null;
    target.refreshRv = null;
    target.parkIv = null;
    target.parkLl = null;
    target.commonLl = null;
    target.footerIv = null;
    target.footerTv = null;
    target.footerFl = null;
    target.refresh = null;
    target.smartLl = null;

    // Cleared after the fields, so the guard at the top stops any later call.
    this.target = null;
  }
}
