/*
 * Binds twenty views of a RejestCarActivity's layout to fields of that activity, and later lets
 * them go. The constructor looks up each view by resource id inside the given root view, checks
 * its widget type and assigns it straight to the matching field of the target. unbind sets those
 * same fields back to null and forgets the target. The target reference is the only state: the
 * constructor sets it and the first unbind clears it, so the calls must come in that order and
 * unbind may run only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * The type bound lets a subclass of RejestCarActivity use these bindings as well. Because the
 * fields are assigned directly on the target, they cannot be private in the activity.
 */
public class RejestCarActivity_ViewBinding<T extends RejestCarActivity> implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Must run on the UI thread once the layout is in place, because source has to contain every id
   * below already. A missing id or a view of another type makes the lookup throw, and the quoted
   * string names the field in that error.
   */
  @UiThread
  public RejestCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The common_* ids are the same ones RentSpaceMapActivity_ViewBinding binds, so both screens
    // need views of these types under these ids. If an id occurs more than once under source, the
    // first view found is bound.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.rejestcarTv = Utils.findRequiredViewAsType(source, R.id.rejestcar_tv, "field 'rejestcarTv'", TextView.class);
    target.rejestcarHintLL = Utils.findRequiredViewAsType(source, R.id.rejestcar_hintLL, "field 'rejestcarHintLL'", LinearLayout.class);
    target.rejestcarIv = Utils.findRequiredViewAsType(source, R.id.rejestcar_iv, "field 'rejestcarIv'", ImageView.class);
    target.rejestcarImgLL = Utils.findRequiredViewAsType(source, R.id.rejestcar_imgLL, "field 'rejestcarImgLL'", LinearLayout.class);
    target.rejestcarNameEt = Utils.findRequiredViewAsType(source, R.id.rejestcar_nameEt, "field 'rejestcarNameEt'", EditText.class);
    target.rejestcarNumEt = Utils.findRequiredViewAsType(source, R.id.rejestcar_numEt, "field 'rejestcarNumEt'", EditText.class);
    target.rejestcarCarEt = Utils.findRequiredViewAsType(source, R.id.rejestcar_carEt, "field 'rejestcarCarEt'", EditText.class);
    target.rejestcarEngineEt = Utils.findRequiredViewAsType(source, R.id.rejestcar_engineEt, "field 'rejestcarEngineEt'", EditText.class);
    target.rejestcarLl = Utils.findRequiredViewAsType(source, R.id.rejestcar_ll, "field 'rejestcarLl'", LinearLayout.class);
    target.rejestcarSubmit = Utils.findRequiredViewAsType(source, R.id.rejestcar_submit, "field 'rejestcarSubmit'", TextView.class);
    target.rejestcarSuccess = Utils.findRequiredViewAsType(source, R.id.rejestcar_success, "field 'rejestcarSuccess'", ImageView.class);
    target.rejest_Fl = Utils.findRequiredViewAsType(source, R.id.rejest_Fl, "field 'rejest_Fl'", FrameLayout.class);
    target.rejest_emptyTv = Utils.findRequiredViewAsType(source, R.id.rejest_emptyTv, "field 'rejest_emptyTv'", TextView.class);
  }

  /**
   * CallSuper obliges an overriding subclass to call this method, so these fields are still
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping each view reference lets the old view hierarchy be collected even while the
    // activity object itself is still reachable.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.rejestcarTv = null;
    target.rejestcarHintLL = null;
    target.rejestcarIv = null;
    target.rejestcarImgLL = null;
    target.rejestcarNameEt = null;
    target.rejestcarNumEt = null;
    target.rejestcarCarEt = null;
    target.rejestcarEngineEt = null;
    target.rejestcarLl = null;
    target.rejestcarSubmit = null;
    target.rejestcarSuccess = null;
    target.rejest_Fl = null;
    target.rejest_emptyTv = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
