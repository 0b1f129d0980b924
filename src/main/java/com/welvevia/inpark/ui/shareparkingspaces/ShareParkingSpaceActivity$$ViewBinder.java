/*
 * Binds ShareParkingSpaceActivity's layout views to its fields, sends clicks on ten of them to the
 * activity's one onClick method, and undoes all of this on request. bind looks up each view by
 * resource id through the Finder and casts it to the field's type before storing it on the target.
 * For each clickable view it also records the view on an InnerUnbinder, so the listener can be
 * removed later. createUnbinder builds that InnerUnbinder, and bind returns it. The caller must
 * call unbind on the result exactly once, after bind; a second call throws IllegalStateException.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

/**
 * Generic over any subclass of the activity, so one binder serves the activity and its subclasses;
 * ButterKnife calls bind through the ViewBinder interface.
 */
public class ShareParkingSpaceActivity$$ViewBinder<T extends com.welvevia.inpark.ui.shareparkingspaces.ShareParkingSpaceActivity> implements ViewBinder<T> {
  /**
   * source is the object whose view hierarchy is searched, and the Finder decides how to search
   * it; target is the object whose fields are filled and whose onClick receives the clicks.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each value is copied into a field or the unbinder
    // before the next lookup overwrites it.
    View view;
    // The description string goes into ButterKnife's exception message when the id is missing from
    // the layout, so a missing view fails here inside bind rather than later as a
    // NullPointerException in the activity.
    view = finder.findRequiredView(source, R.id.choose_village_rl, "field 'choose_village_rl' and method 'onClick'");
    // castView casts to the declared type of the field; if the layout holds a different view
    // class, it throws with the field description instead of a bare ClassCastException.
    target.choose_village_rl = finder.castView(view, R.id.choose_village_rl, "field 'choose_village_rl'");
    // Kept here because unbind must reach the same view to clear its listener after the target's
    // field has already been set to null.
    unbinder.chooseVillageRl = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable step,
    // which it posts to the main thread, has run. The flag is shared by all its instances, so two
    // taps on different views in one frame still yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views call the same onClick, passing the clicked view, so the activity
        // must tell them apart from p0 itself.
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and are not recorded on the unbinder, so unbind only sets
    // their target fields to null.
    view = finder.findRequiredView(source, R.id.choosed_village, "field 'choosed_village'");
    target.choosed_village = finder.castView(view, R.id.choosed_village, "field 'choosed_village'");
    // Same steps as the first clickable view: look up, cast, record on the unbinder, attach a
    // debounced listener.
    view = finder.findRequiredView(source, R.id.parking_space_type_rl, "field 'parking_space_type_rl' and method 'onClick'");
    target.parking_space_type_rl = finder.castView(view, R.id.parking_space_type_rl, "field 'parking_space_type_rl'");
    unbinder.parkingSpaceTypeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choosed_sapce_type, "field 'choosed_sapce_type'");
    target.choosed_sapce_type = finder.castView(view, R.id.choosed_sapce_type, "field 'choosed_sapce_type'");
    // Every clickable view follows one fixed order: field, then unbinder record, then listener.
    // That way unbind's listener removal always finds a non-null view.
    view = finder.findRequiredView(source, R.id.choose_floor_rl, "field 'choose_floor_rl' and method 'onClick'");
    target.choose_floor_rl = finder.castView(view, R.id.choose_floor_rl, "field 'choose_floor_rl'");
    unbinder.chooseFloorRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choosed_floor, "field 'choosed_floor'");
    target.choosed_floor = finder.castView(view, R.id.choosed_floor, "field 'choosed_floor'");
    // These lookups are independent, so their order only sets which missing id is reported first
    // when several are absent.
    view = finder.findRequiredView(source, R.id.choose_cube_rr, "field 'choose_cube_rr'");
    target.choose_cube_rr = finder.castView(view, R.id.choose_cube_rr, "field 'choose_cube_rr'");
    view = finder.findRequiredView(source, R.id.not_cube_rb, "field 'not_cube_rb'");
    target.not_cube_rb = finder.castView(view, R.id.not_cube_rb, "field 'not_cube_rb'");
    view = finder.findRequiredView(source, R.id.cube_rb, "field 'cube_rb'");
    target.cube_rb = finder.castView(view, R.id.cube_rb, "field 'cube_rb'");
    view = finder.findRequiredView(source, R.id.choose_rent_rr, "field 'choose_rent_rr'");
    target.choose_rent_rr = finder.castView(view, R.id.choose_rent_rr, "field 'choose_rent_rr'");
    view = finder.findRequiredView(source, R.id.not_rent_rb, "field 'not_rent_rb'");
    target.not_rent_rb = finder.castView(view, R.id.not_rent_rb, "field 'not_rent_rb'");
    view = finder.findRequiredView(source, R.id.rent_rb, "field 'rent_rb'");
    target.rent_rb = finder.castView(view, R.id.rent_rb, "field 'rent_rb'");
    view = finder.findRequiredView(source, R.id.rent_time_tv, "field 'rent_time_tv'");
    target.rent_time_tv = finder.castView(view, R.id.rent_time_tv, "field 'rent_time_tv'");
    // The clickable row is bound after its text field, but both are required, so either id missing
    // aborts bind.
    view = finder.findRequiredView(source, R.id.rent_time_rl, "field 'rent_time_rl' and method 'onClick'");
    target.rent_time_rl = finder.castView(view, R.id.rent_time_rl, "field 'rent_time_rl'");
    unbinder.rentTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_parking_space, "field 'input_parking_space'");
    target.input_parking_space = finder.castView(view, R.id.input_parking_space, "field 'input_parking_space'");
    view = finder.findRequiredView(source, R.id.choosed_allday_radioButton, "field 'choosed_allday_radioButton'");
    target.choosed_allday_radioButton = finder.castView(view, R.id.choosed_allday_radioButton, "field 'choosed_allday_radioButton'");
    // Another clickable view whose clicks go to the shared onClick.
    view = finder.findRequiredView(source, R.id.choose_time_rl, "field 'choose_time_rl' and method 'onClick'");
    target.choose_time_rl = finder.castView(view, R.id.choose_time_rl, "field 'choose_time_rl'");
    unbinder.chooseTimeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because of the shared debounce flag, a fast double tap here delivers only one onClick call.
    view = finder.findRequiredView(source, R.id.submit_share_parking, "field 'submit_share_parking' and method 'onClick'");
    target.submit_share_parking = finder.castView(view, R.id.submit_share_parking, "field 'submit_share_parking'");
    unbinder.submitShareParking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parking_space_attention, "field 'parking_space_attention'");
    target.parking_space_attention = finder.castView(view, R.id.parking_space_attention, "field 'parking_space_attention'");
    view = finder.findRequiredView(source, R.id.share_xieyi_checked, "field 'share_xieyi_checked'");
    target.share_xieyi_checked = finder.castView(view, R.id.share_xieyi_checked, "field 'share_xieyi_checked'");
    // share_xieyi is clickable while share_xieyi_checked above is only bound, so taps on the
    // checked view do not reach onClick through this binder.
    view = finder.findRequiredView(source, R.id.share_xieyi, "field 'share_xieyi' and method 'onClick'");
    target.share_xieyi = finder.castView(view, R.id.share_xieyi, "field 'share_xieyi'");
    unbinder.shareXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_parking_picture_rv, "field 'share_parking_picture_rv'");
    target.share_parking_picture_rv = finder.castView(view, R.id.share_parking_picture_rv, "field 'share_parking_picture_rv'");
    view = finder.findRequiredView(source, R.id.input_parking_address, "field 'input_parking_address'");
    target.input_parking_address = finder.castView(view, R.id.input_parking_address, "field 'input_parking_address'");
    view = finder.findRequiredView(source, R.id.input_parking_name, "field 'input_parking_name'");
    target.input_parking_name = finder.castView(view, R.id.input_parking_name, "field 'input_parking_name'");
    view = finder.findRequiredView(source, R.id.certificate_pictures_tv, "field 'certificate_pictures_tv'");
    target.certificate_pictures_tv = finder.castView(view, R.id.certificate_pictures_tv, "field 'certificate_pictures_tv'");
    view = finder.findRequiredView(source, R.id.share_parking_reason_rv, "field 'share_parking_reason_rv'");
    target.share_parking_reason_rv = finder.castView(view, R.id.share_parking_reason_rv, "field 'share_parking_reason_rv'");
    // Lookups go by resource id, and the description uses the field name, so a field name may
    // differ from its id.
    view = finder.findRequiredView(source, R.id.choose_height_not, "field 'chooseHeightNot'");
    target.chooseHeightNot = finder.castView(view, R.id.choose_height_not, "field 'chooseHeightNot'");
    view = finder.findRequiredView(source, R.id.choose_height_yes, "field 'chooseHeightYes'");
    target.chooseHeightYes = finder.castView(view, R.id.choose_height_yes, "field 'chooseHeightYes'");
    view = finder.findRequiredView(source, R.id.choose_height_rr, "field 'chooseHeightRr'");
    target.chooseHeightRr = finder.castView(view, R.id.choose_height_rr, "field 'chooseHeightRr'");
    view = finder.findRequiredView(source, R.id.share_et, "field 'shareEt'");
    target.shareEt = finder.castView(view, R.id.share_et, "field 'shareEt'");
    view = finder.findRequiredView(source, R.id.share_ll, "field 'shareLl'");
    target.shareLl = finder.castView(view, R.id.share_ll, "field 'shareLl'");
    view = finder.findRequiredView(source, R.id.oneKey_all, "field 'oneKeyAll'");
    target.oneKeyAll = finder.castView(view, R.id.oneKey_all, "field 'oneKeyAll'");
    view = finder.findRequiredView(source, R.id.share_high, "field 'shareHigh'");
    target.shareHigh = finder.castView(view, R.id.share_high, "field 'shareHigh'");
    view = finder.findRequiredView(source, R.id.open_parkingspace_reason, "field 'open_parkingspace_reason'");
    target.open_parkingspace_reason = finder.castView(view, R.id.open_parkingspace_reason, "field 'open_parkingspace_reason'");
    view = finder.findRequiredView(source, R.id.apply_imme_open_notifivation, "field 'apply_imme_open_notifivation'");
    target.apply_imme_open_notifivation = finder.castView(view, R.id.apply_imme_open_notifivation, "field 'apply_imme_open_notifivation'");
    view = finder.findRequiredView(source, R.id.apply_imme_open_ck, "field 'apply_imme_open_ck'");
    target.apply_imme_open_ck = finder.castView(view, R.id.apply_imme_open_ck, "field 'apply_imme_open_ck'");
    // Same clickable pattern as above; apply_imme_open_ck and apply_imme_open_notifivation just
    // above are bound without listeners.
    view = finder.findRequiredView(source, R.id.apply_imme_open, "field 'apply_imme_open' and method 'onClick'");
    target.apply_imme_open = finder.castView(view, R.id.apply_imme_open, "field 'apply_imme_open'");
    unbinder.applyImmeOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view that also has a field on the target.
    view = finder.findRequiredView(source, R.id.share_xieyi_puji, "field 'share_xieyi_puji' and method 'onClick'");
    target.share_xieyi_puji = finder.castView(view, R.id.share_xieyi_puji, "field 'share_xieyi_puji'");
    unbinder.shareXieyiPuji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.parkingspace_price, "field 'parkingspace_price'");
    target.parkingspace_price = finder.castView(view, R.id.parkingspace_price, "field 'parkingspace_price'");
    view = finder.findRequiredView(source, R.id.parkingspace_phone, "field 'parkingspace_phone'");
    target.parkingspace_phone = finder.castView(view, R.id.parkingspace_phone, "field 'parkingspace_phone'");
    view = finder.findRequiredView(source, R.id.parkingspace_ifshow_phone, "field 'parkingspace_ifshow_phone'");
    target.parkingspace_ifshow_phone = finder.castView(view, R.id.parkingspace_ifshow_phone, "field 'parkingspace_ifshow_phone'");
    // Field share_timeLv is filled from id share_time_rv; errors about this view name the field,
    // not the id.
    view = finder.findRequiredView(source, R.id.share_time_rv, "field 'share_timeLv'");
    target.share_timeLv = finder.castView(view, R.id.share_time_rv, "field 'share_timeLv'");
    view = finder.findRequiredView(source, R.id.choose_picture_ll, "field 'choose_picture_ll'");
    target.choose_picture_ll = finder.castView(view, R.id.choose_picture_ll, "field 'choose_picture_ll'");
    view = finder.findRequiredView(source, R.id.space_price_rl, "field 'space_price_rl'");
    target.space_price_rl = finder.castView(view, R.id.space_price_rl, "field 'space_price_rl'");
    view = finder.findRequiredView(source, R.id.numberphone_rl, "field 'numberphone_rl'");
    target.numberphone_rl = finder.castView(view, R.id.numberphone_rl, "field 'numberphone_rl'");
    view = finder.findRequiredView(source, R.id.if_show_number_rl, "field 'if_show_number_rl'");
    target.if_show_number_rl = finder.castView(view, R.id.if_show_number_rl, "field 'if_show_number_rl'");
    view = finder.findRequiredView(source, R.id.if_rent_tv, "field 'if_rent_tv'");
    target.if_rent_tv = finder.castView(view, R.id.if_rent_tv, "field 'if_rent_tv'");
    view = finder.findRequiredView(source, R.id.if_cube_tv, "field 'if_cube_tv'");
    target.if_cube_tv = finder.castView(view, R.id.if_cube_tv, "field 'if_cube_tv'");
    view = finder.findRequiredView(source, R.id.carnumber_register_rl, "field 'carnumber_registerRl'");
    target.carnumber_registerRl = finder.castView(view, R.id.carnumber_register_rl, "field 'carnumber_registerRl'");
    view = finder.findRequiredView(source, R.id.carnumber_register, "field 'carnumberRegister'");
    target.carnumberRegister = finder.castView(view, R.id.carnumber_register, "field 'carnumberRegister'");
    view = finder.findRequiredView(source, R.id.tuoguan_rl, "field 'tuoguanRl'");
    target.tuoguanRl = finder.castView(view, R.id.tuoguan_rl, "field 'tuoguanRl'");
    view = finder.findRequiredView(source, R.id.tuoguan_ck, "field 'tuoguanCk'");
    target.tuoguanCk = finder.castView(view, R.id.tuoguan_ck, "field 'tuoguanCk'");
    // Field onKeyOpen comes from id oneKey_open, another case where field and id names differ.
    view = finder.findRequiredView(source, R.id.oneKey_open, "field 'onKeyOpen'");
    target.onKeyOpen = finder.castView(view, R.id.oneKey_open, "field 'onKeyOpen'");
    // This view has no field on the activity. The description names only the method, and the
    // unbinder holds the only reference to the view.
    view = finder.findRequiredView(source, R.id.choose_week_rl, "method 'onClick'");
    unbinder.chooseWeekRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this object to release the bindings later; losing it leaves every
    // listener attached.
    return unbinder;
  }

  /**
   * Overridable hook, so a binder for a subclass of the activity can return its own InnerUnbinder
   * subclass that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the ten views that have listeners; these fields are package-visible so
   * bind can assign them directly.
   */
  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.shareparkingspaces.ShareParkingSpaceActivity> implements Unbinder {
    /**
     * Non-null means the bindings are live; unbind sets it to null and uses that to reject a
     * second call.
     */
    private T target;

    /**
     * Each of these views is assigned once in bind and read once in unbind(T); the unbinder never
     * sets them to null itself.
     */
    View chooseVillageRl;

    View parkingSpaceTypeRl;

    View chooseFloorRl;

    View rentTimeRl;

    View chooseTimeRl;

    View submitShareParking;

    View shareXieyi;

    View applyImmeOpen;

    View shareXieyiPuji;

    View chooseWeekRl;

    /**
     * Stores the target so that unbind can clear its fields.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot bypass the double-unbind check; they extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // Guards against a second call, which would otherwise clear fields on an object that has
      // already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // If unbind(T) throws, the next line is skipped and target stays set, so a later call can
      // try again.
      unbind(target);
      // Dropping the reference makes later calls throw and stops the unbinder from keeping the
      // target reachable.
      target = null;
    }

    /**
     * Does not check the target itself, so it must only be reached through unbind(). Listeners are
     * removed before or next to their fields, and the views stay referenced from this unbinder.
     */
    protected void unbind(T target) {
      // Each anonymous listener captures target, so leaving it on the view would keep the activity
      // reachable for as long as the view lives.
      chooseVillageRl.setOnClickListener(null);
      target.choose_village_rl = null;
      target.choosed_village = null;
      parkingSpaceTypeRl.setOnClickListener(null);
      target.parking_space_type_rl = null;
      target.choosed_sapce_type = null;
      chooseFloorRl.setOnClickListener(null);
      target.choose_floor_rl = null;
      target.choosed_floor = null;
      // Views without listeners only need their target fields set to null.
      target.choose_cube_rr = null;
      target.not_cube_rb = null;
      target.cube_rb = null;
      target.choose_rent_rr = null;
      target.not_rent_rb = null;
      target.rent_rb = null;
      target.rent_time_tv = null;
      // The same listener removal as the others, for the view recorded from rent_time_rl.
      rentTimeRl.setOnClickListener(null);
      target.rent_time_rl = null;
      target.input_parking_space = null;
      target.choosed_allday_radioButton = null;
      chooseTimeRl.setOnClickListener(null);
      target.choose_time_rl = null;
      submitShareParking.setOnClickListener(null);
      target.submit_share_parking = null;
      target.parking_space_attention = null;
      target.share_xieyi_checked = null;
      shareXieyi.setOnClickListener(null);
      target.share_xieyi = null;
      target.share_parking_picture_rv = null;
      target.input_parking_address = null;
      target.input_parking_name = null;
      target.certificate_pictures_tv = null;
      target.share_parking_reason_rv = null;
      target.chooseHeightNot = null;
      target.chooseHeightYes = null;
      target.chooseHeightRr = null;
      target.shareEt = null;
      target.shareLl = null;
      target.oneKeyAll = null;
      target.shareHigh = null;
      target.open_parkingspace_reason = null;
      target.apply_imme_open_notifivation = null;
      target.apply_imme_open_ck = null;
      // Removing the listener here also covers clicks that were already queued before unbind but
      // are delivered after it.
      applyImmeOpen.setOnClickListener(null);
      target.apply_imme_open = null;
      shareXieyiPuji.setOnClickListener(null);
      target.share_xieyi_puji = null;
      target.parkingspace_price = null;
      target.parkingspace_phone = null;
      target.parkingspace_ifshow_phone = null;
      target.share_timeLv = null;
      target.choose_picture_ll = null;
      target.space_price_rl = null;
      target.numberphone_rl = null;
      target.if_show_number_rl = null;
      target.if_rent_tv = null;
      target.if_cube_tv = null;
      target.carnumber_registerRl = null;
      target.carnumberRegister = null;
      target.tuoguanRl = null;
      target.tuoguanCk = null;
      target.onKeyOpen = null;
      // This view has no target field, so removing its listener is its only cleanup.
      chooseWeekRl.setOnClickListener(null);
    }
  }
}
