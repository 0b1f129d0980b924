/*
 * Connects MainActivity's view fields and click handling to the views found under a given source.
 * bind looks up each required view by resource id, casts it into the matching field of the target,
 * and for thirteen clickable views installs a debouncing listener that forwards to target.onClick.
 * Those clickable views are also stored in the returned InnerUnbinder. Calling unbind on that
 * object later removes every listener and nulls every bound field, and it may be called only once
 * per bind.
 */
package com.welvevia.inpark.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids makes bind
   * throw part way through, after the earlier fields are already assigned. The description string,
   * such as "field 'mMapView'", only feeds that error message. The single local view is reused for
   * every lookup, so each listener calls through target and never through view.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // bound. createUnbinder is the hook a subclass binder can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Plain fields like mMapView get no listener, so unbind only has to null them.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    // One lookup serves both the field and the click method, which is why the description names
    // both. The same view is cast into mImageView and also saved as unbinder.ibLeft so its
    // listener can be removed later.
    view = finder.findRequiredView(source, R.id.ib_left, "field 'mImageView' and method 'onClick'");
    target.mImageView = finder.castView(view, R.id.ib_left, "field 'mImageView'");
    unbinder.ibLeft = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once. Every clickable view here shares the single
    // onClick(View), which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ib_right, "field 'ib_right' and method 'onClick'");
    target.ib_right = finder.castView(view, R.id.ib_right, "field 'ib_right'");
    unbinder.ibRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_space_map_icon, "field 'parking_space_map_icon' and method 'onClick'");
    target.parking_space_map_icon = finder.castView(view, R.id.parking_space_map_icon, "field 'parking_space_map_icon'");
    unbinder.parkingSpaceMapIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_button, "field 'parking_button' and method 'onClick'");
    target.parking_button = finder.castView(view, R.id.parking_button, "field 'parking_button'");
    unbinder.parkingButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_bottom_ll, "field 'parking_bottom_ll'");
    target.parking_bottom_ll = finder.castView(view, R.id.parking_bottom_ll, "field 'parking_bottom_ll'");
    view = finder.findRequiredView(source, R.id.map_traffic, "field 'map_traffic' and method 'onClick'");
    target.map_traffic = finder.castView(view, R.id.map_traffic, "field 'map_traffic'");
    unbinder.mapTraffic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawable_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawable_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.reload_to_my, "field 'reload_to_my' and method 'onClick'");
    target.reload_to_my = finder.castView(view, R.id.reload_to_my, "field 'reload_to_my'");
    unbinder.reloadToMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dingdian_marker, "field 'dingdian_marker'");
    target.dingdian_marker = finder.castView(view, R.id.dingdian_marker, "field 'dingdian_marker'");
    view = finder.findRequiredView(source, R.id.reload_to_car, "field 'reload_to_car' and method 'onClick'");
    target.reload_to_car = finder.castView(view, R.id.reload_to_car, "field 'reload_to_car'");
    unbinder.reloadToCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
    target.bottom_layout = finder.castView(view, R.id.bottom_layout, "field 'bottom_layout'");
    view = finder.findRequiredView(source, R.id.head_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.head_layout, "field 'title_layout'");
    view = finder.findRequiredView(source, R.id.main_qr_code, "field 'main_qrcode'");
    target.main_qrcode = finder.castView(view, R.id.main_qr_code, "field 'main_qrcode'");
    view = finder.findRequiredView(source, R.id.lock_rl, "field 'lock_rla'");
    target.lock_rla = finder.castView(view, R.id.lock_rl, "field 'lock_rla'");
    view = finder.findRequiredView(source, R.id.lock_view, "field 'my_lock_view'");
    target.my_lock_view = finder.castView(view, R.id.lock_view, "field 'my_lock_view'");
    view = finder.findRequiredView(source, R.id.limit_ll, "field 'limitLl'");
    target.limitLl = finder.castView(view, R.id.limit_ll, "field 'limitLl'");
    view = finder.findRequiredView(source, R.id.left_limit_number, "field 'leftNumber'");
    target.leftNumber = finder.castView(view, R.id.left_limit_number, "field 'leftNumber'");
    view = finder.findRequiredView(source, R.id.right_limit_number, "field 'rightNumber'");
    target.rightNumber = finder.castView(view, R.id.right_limit_number, "field 'rightNumber'");
    view = finder.findRequiredView(source, R.id.yuyue_success_bc, "field 'yuyue_success_bc'");
    target.yuyue_success_bc = finder.castView(view, R.id.yuyue_success_bc, "field 'yuyue_success_bc'");
    view = finder.findRequiredView(source, R.id.connected_service_bt, "field 'connected_serviceBt' and method 'onClick'");
    target.connected_serviceBt = finder.castView(view, R.id.connected_service_bt, "field 'connected_serviceBt'");
    unbinder.connectedServiceBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_trumple_tv, "field 'main_trumple_tv'");
    target.main_trumple_tv = finder.castView(view, R.id.main_trumple_tv, "field 'main_trumple_tv'");
    view = finder.findRequiredView(source, R.id.foot_bt_share, "field 'foot_bt_share' and method 'onClick'");
    target.foot_bt_share = finder.castView(view, R.id.foot_bt_share, "field 'foot_bt_share'");
    unbinder.footBtShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_image_bc, "field 'main_image_bc'");
    target.main_image_bc = finder.castView(view, R.id.main_image_bc, "field 'main_image_bc'");
    view = finder.findRequiredView(source, R.id.call_space_phone, "field 'call_space_user'");
    target.call_space_user = finder.castView(view, R.id.call_space_phone, "field 'call_space_user'");
    view = finder.findRequiredView(source, R.id.navigation_menu, "field 'navigation_menu'");
    target.navigation_menu = finder.castView(view, R.id.navigation_menu, "field 'navigation_menu'");
    // headView is a plain View, so the found view is assigned directly with no castView step.
    target.headView = finder.findRequiredView(source, R.id.header_layout, "field 'headView'");
    // From here on the views have no field on the target, only a click handler. The unbinder
    // reference is the only place they are held, and unbind needs it to remove their listeners.
    view = finder.findRequiredView(source, R.id.share_parking_space_iv, "method 'onClick'");
    unbinder.shareParkingSpaceIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_privilege_iv, "method 'onClick'");
    unbinder.sendPrivilegeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.foot_layout, "method 'onClick'");
    unbinder.footLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_space_map_tv, "method 'onClick'");
    unbinder.parkingSpaceMapTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only way to undo this binding, so the caller must keep it.
    return unbinder;
  }

  /**
   * Returns a new InnerUnbinder tied to target; bind calls this once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the thirteen clickable views from one bind call. The view fields are
   * package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View ibLeft;

    View ibRight;

    View parkingSpaceMapIcon;

    View parkingButton;

    View mapTraffic;

    View reloadToMy;

    View reloadToCar;

    View connectedServiceBt;

    View footBtShare;

    View shareParkingSpaceIv;

    View sendPrivilegeIv;

    View footLayout;

    View parkingSpaceMapTv;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: nulling it after the first unbind makes a second call
      // throw instead of touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls fields in the same order bind set them, clearing each clickable view's listener just
     * before its field. Listeners are cleared through the unbinder's own references because the
     * target's fields are being nulled, and four of the views have no target field at all.
     */
    protected void unbind(T target) {
      target.mMapView = null;
      ibLeft.setOnClickListener(null);
      target.mImageView = null;
      target.tv_title = null;
      ibRight.setOnClickListener(null);
      target.ib_right = null;
      parkingSpaceMapIcon.setOnClickListener(null);
      target.parking_space_map_icon = null;
      parkingButton.setOnClickListener(null);
      target.parking_button = null;
      target.parking_bottom_ll = null;
      mapTraffic.setOnClickListener(null);
      target.map_traffic = null;
      target.drawerLayout = null;
      reloadToMy.setOnClickListener(null);
      target.reload_to_my = null;
      target.dingdian_marker = null;
      reloadToCar.setOnClickListener(null);
      target.reload_to_car = null;
      target.bottom_layout = null;
      target.title_layout = null;
      target.main_qrcode = null;
      target.lock_rla = null;
      target.my_lock_view = null;
      target.limitLl = null;
      target.leftNumber = null;
      target.rightNumber = null;
      target.yuyue_success_bc = null;
      connectedServiceBt.setOnClickListener(null);
      target.connected_serviceBt = null;
      target.main_trumple_tv = null;
      footBtShare.setOnClickListener(null);
      target.foot_bt_share = null;
      target.main_image_bc = null;
      target.call_space_user = null;
      target.navigation_menu = null;
      target.headView = null;
      // These four views are held only by the unbinder, so clearing their listeners is all the
      // release they need.
      shareParkingSpaceIv.setOnClickListener(null);
      sendPrivilegeIv.setOnClickListener(null);
      footLayout.setOnClickListener(null);
      parkingSpaceMapTv.setOnClickListener(null);
    }
  }
}
