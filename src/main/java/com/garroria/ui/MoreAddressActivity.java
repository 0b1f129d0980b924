/*
 * Shows a form for address, mobile, opening address, opening mobile and remark, prefilled from
 * intent extras of those names, and hands all five values back to the caller. Text watchers keep
 * live length counters up to date and show or hide the hint overlays over the two number fields as
 * the user types. The back button, the submit button and every key press each build the same
 * result intent from the current field text and set it with RESULT_OK. The two buttons then finish
 * the screen, while key presses go on to the default key handling.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.base.BaseActivity;
import com.garroria.listener.onTextChangeListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.MyTextWatcher;
import com.garroria.utils.data.RxViewHelper;

import rx.functions.Action1;

/**
 * The result uses the same five extra keys that setData reads on start, so a caller can pass a
 * previous result straight back in to prefill the form.
 */
@Route(path = "/ui/MoreAddressActivity")
public class MoreAddressActivity extends BaseActivity implements Action1<View> {
    @Override
    protected int initRootView() {
        return R.layout.activity_moreaddress;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // This sets the header title, then prefills the form. Both steps use the bound view
        // fields, so binding must have happened before this runs.
        commonTitle.setText("开具电子发票");
        setData();
    }

    /**
     * Each field is prefilled only when its extra is non-empty. TextUtils.isEmpty treats a missing
     * extra (null) the same as an empty string, so those fields keep their layout defaults. After
     * each insert the cursor is moved to the end of the text.
     */
    private void setData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("address"))) {
            moreaddressEt.setText(getIntent().getStringExtra("address"));
            moreaddressEt.setSelection(getIntent().getStringExtra("address").length());
            // The counter shows the current length over 50; for example, a 12-character address
            // shows 12/50. It only reports the count, and this class applies no limit.
            moreaddressAddressTv.setText(getIntent().getStringExtra("address").length() + "/50");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mobile"))) {
            // The mobile hint overlay is hidden when a value is supplied. This matches what the
            // mobile watcher does once text is present.
            moreaddressMobileTv.setVisibility(View.GONE);
            moreaddressMobileEt.setText(getIntent().getStringExtra("mobile"));
            moreaddressMobileEt.setSelection(getIntent().getStringExtra("mobile").length());
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("openAddress"))) {
            moreaddressCoupanyEt.setText(getIntent().getStringExtra("openAddress"));
            moreaddressCoupanyEt.setSelection(getIntent().getStringExtra("openAddress").length());
            moreaddressCoupanyTv.setText(getIntent().getStringExtra("openAddress").length() + "/50");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("openMobile"))) {
            moreaddressCoupanyNumEt.setText(getIntent().getStringExtra("openMobile"));
            moreaddressCoupanyNumEt.setSelection(getIntent().getStringExtra("openMobile").length());
            moreaddressCoupanyNumTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("remark"))) {
            moreaddressHintEt.setText(getIntent().getStringExtra("remark"));
            moreaddressHintEt.setSelection(getIntent().getStringExtra("remark").length());
            // The remark uses an 80-character counter instead of 50; for example, a 30-character
            // remark shows 30/80.
            moreaddressHintTv.setText(getIntent().getStringExtra("remark").length() + "/80");
        }
    }

    @Override
    protected void initListener() {
        // Registers these four views with this activity as the Action1, whose call(View) below
        // handles them by comparing the view passed in.
        RxViewHelper.clicks(this, commonBack, moreaddressSubmit, moreaddressMobileTv, moreaddressCoupanyNumTv);

        // Each watcher gets the new text as a String and rewrites its counter from that length on
        // every change.
        moreaddressEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                moreaddressAddressTv.setText(s.length() + "/50");
            }
        }));

        moreaddressCoupanyEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                moreaddressCoupanyTv.setText(s.length() + "/50");
            }
        }));
        moreaddressHintEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                moreaddressHintTv.setText(s.length() + "/80");
            }
        }));
        moreaddressMobileEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                // The overlay shows only while the field is empty. Typing one character hides it,
                // and deleting the last character makes it visible again.
                if (s.length() > 0) {
                    moreaddressMobileTv.setVisibility(View.GONE);
                } else {
                    moreaddressMobileTv.setVisibility(View.VISIBLE);
                }
            }
        }));
        moreaddressCoupanyNumEt.addTextChangedListener(new MyTextWatcher(new onTextChangeListener() {
            @Override
            public void onTextchange(String s, int start, int before, int count) {
                if (s.length() > 0) {
                    moreaddressCoupanyNumTv.setVisibility(View.GONE);
                } else {
                    moreaddressCoupanyNumTv.setVisibility(View.VISIBLE);
                }
            }
        }));
    }

    @Override
    protected void initView() {
    }

    /**
     * This runs for every key press, not only back. The result is set from the current text before
     * delegating, so if the default handling closes the screen, the caller still gets the edited
     * values. Each press just overwrites the pending result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent mInent = new Intent();
        mInent.putExtra("address", moreaddressEt.getText().toString());
        mInent.putExtra("mobile", moreaddressMobileEt.getText().toString());
        mInent.putExtra("openAddress", moreaddressCoupanyEt.getText().toString());
        mInent.putExtra("openMobile", moreaddressCoupanyNumEt.getText().toString());
        mInent.putExtra("remark", moreaddressHintEt.getText().toString());
        setResult(RESULT_OK, mInent);
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The field is declared as ImageButton, and the binding class looks it up with that same type.
     * If this type changes, that lookup must change too.
     */
    @BindView(R.id.common_back)
    ImageButton commonBack;
    @BindView(R.id.common_leftTv)
    TextView commonLeftTv;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.moreaddress_Et)
    EditText moreaddressEt;
    @BindView(R.id.moreaddress_addressTv)
    TextView moreaddressAddressTv;
    @BindView(R.id.moreaddress_mobileEt)
    EditText moreaddressMobileEt;
    @BindView(R.id.moreaddress_mobileTv)
    TextView moreaddressMobileTv;
    @BindView(R.id.moreaddress_coupanyEt)
    EditText moreaddressCoupanyEt;
    @BindView(R.id.moreaddress_coupanyTv)
    TextView moreaddressCoupanyTv;
    @BindView(R.id.moreaddress_coupanyNumEt)
    EditText moreaddressCoupanyNumEt;
    @BindView(R.id.moreaddress_coupanyNumTv)
    TextView moreaddressCoupanyNumTv;
    @BindView(R.id.moreaddress_hintEt)
    EditText moreaddressHintEt;
    @BindView(R.id.moreaddress_hintTv)
    TextView moreaddressHintTv;
    @BindView(R.id.moreaddress_submit)
    TextView moreaddressSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate. The layout must already be in the
        // window by then, or the required view lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    public void call(View v) {
        // Clicked views are compared by identity with the bound fields. Back and submit build
        // identical result intents and both finish with RESULT_OK, so leaving by either button
        // returns the edits.
        if (v == commonBack) {
            Intent mInent = new Intent();
            mInent.putExtra("address", moreaddressEt.getText().toString());
            mInent.putExtra("mobile", moreaddressMobileEt.getText().toString());
            mInent.putExtra("openAddress", moreaddressCoupanyEt.getText().toString());
            mInent.putExtra("openMobile", moreaddressCoupanyNumEt.getText().toString());
            mInent.putExtra("remark", moreaddressHintEt.getText().toString());
            setResult(RESULT_OK, mInent);
            finish();
        } else if (v == moreaddressSubmit) {
            Intent mInent = new Intent();
            mInent.putExtra("address", moreaddressEt.getText().toString());
            mInent.putExtra("mobile", moreaddressMobileEt.getText().toString());
            mInent.putExtra("openAddress", moreaddressCoupanyEt.getText().toString());
            mInent.putExtra("openMobile", moreaddressCoupanyNumEt.getText().toString());
            mInent.putExtra("remark", moreaddressHintEt.getText().toString());
            setResult(RESULT_OK, mInent);
            finish();

        } else if (v == moreaddressMobileTv) {
            // Tapping a hint overlay passes the EditText under it to
            // DataUtil.showSoftInputFromWindow.
            DataUtil.showSoftInputFromWindow(moreaddressMobileEt);
        } else if (v == moreaddressCoupanyNumTv) {
            DataUtil.showSoftInputFromWindow(moreaddressCoupanyNumEt);
        }


    }

}
