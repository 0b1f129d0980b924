/*
 * Connects VersionActivity's @BindView fields to real views and later releases them. The
 * constructor looks up each id in the given source view, checks it against the field's type, and
 * stores it in the target. Utils.findRequiredViewAsType throws, naming the quoted field, when a
 * view is missing or has another type. unbind nulls every field and then the target reference, so
 * it can succeed only once for each binding.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Generic over T so a subclass of VersionActivity can be bound with the same set of fields.
 */
public class VersionActivity_ViewBinding<T extends VersionActivity> implements Unbinder {
  /**
   * Cleared by unbind; null marks a binding that is already released.
   */
  protected T target;

  @UiThread
  public VersionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses the R id that matches the R2 id in the field's annotation; the quoted
    // string appears only in the error message.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.versionImg = Utils.findRequiredViewAsType(source, R.id.version_img, "field 'versionImg'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.versionVersioncode = Utils.findRequiredViewAsType(source, R.id.version_versioncode, "field 'versionVersioncode'", TextView.class);
    target.versionProject = Utils.findRequiredViewAsType(source, R.id.version_project, "field 'versionProject'", LinearLayout.class);
    target.versionLine = Utils.findRequiredViewAsType(source, R.id.version_line, "field 'versionLine'", TextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.settingCode = Utils.findRequiredViewAsType(source, R.id.setting_code, "field 'settingCode'", TextView.class);
    target.versionFl = Utils.findRequiredViewAsType(source, R.id.version_fl, "field 'versionFl'", FrameLayout.class);
    target.versionFix = Utils.findRequiredViewAsType(source, R.id.version_fix, "field 'versionFix'", LinearLayout.class);
    target.versionLine2 = Utils.findRequiredViewAsType(source, R.id.version_line2, "field 'versionLine2'", TextView.class);
    target.versionGuide = Utils.findRequiredViewAsType(source, R.id.version_guide, "field 'versionGuide'", LinearLayout.class);
    target.versionLine3 = Utils.findRequiredViewAsType(source, R.id.version_line3, "field 'versionLine3'", TextView.class);
    target.versionScore = Utils.findRequiredViewAsType(source, R.id.version_score, "field 'versionScore'", LinearLayout.class);
    target.versionUser = Utils.findRequiredViewAsType(source, R.id.version_user, "field 'versionUser'", TextView.class);
    target.versionCompany = Utils.findRequiredViewAsType(source, R.id.version_company, "field 'versionCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.versionImg = null;
    target.versionName = null;
    target.versionVersioncode = null;
    target.versionProject = null;
    target.versionLine = null;
    target.versionCode = null;
    target.settingCode = null;
    target.versionFl = null;
    target.versionFix = null;
    target.versionLine2 = null;
    target.versionGuide = null;
    target.versionLine3 = null;
    target.versionScore = null;
    target.versionUser = null;
    target.versionCompany = null;

    // Cleared last, so the check above catches any later call.
    this.target = null;
  }
}
