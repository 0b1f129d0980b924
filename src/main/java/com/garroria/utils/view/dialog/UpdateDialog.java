/*
 * Shows a bottom-styled dialog describing an available version update, listing its content lines
 * and offering a confirm button and, for optional updates, a dismiss button. The constructor only
 * stores the context, version data and listener; onCreate inflates the layout, binds the four
 * views, sizes the window, then runs initData before initListener, and both of these need the
 * views bound first. An update type whose string form is "0" is treated as dismissible; any other
 * type hides the dismiss button and blocks back-press and outside-touch cancellation.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.UpdateAdapter;
import com.garroria.bean.VersionBean;

import java.util.ArrayList;
import java.util.List;

public class UpdateDialog extends Dialog {

    @BindView(R2.id.update_code)
    TextView updateCode;
    @BindView(R2.id.update_rv)
    RecyclerView updateRv;
    @BindView(R2.id.update_no)
    TextView updateNo;
    @BindView(R2.id.update_yes)
    TextView updateYes;
    /**
     * Backing list handed to the adapter; it is cleared before each fill so a repeated initData
     * call does not duplicate entries.
     */
    List<String> dataList = new ArrayList<>();
    Context context;

    VersionBean.DataBean versionBean;
    private UpdateAdapter updateAdapter;

    public interface onSubmitListener {
        public void onSubmit(VersionBean.DataBean versionBean);
    }

    onSubmitListener onSubmitListener;

    public UpdateDialog(@NonNull Context context, VersionBean.DataBean versionBean, onSubmitListener onSubmitListener) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.versionBean = versionBean;
        this.onSubmitListener = onSubmitListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog);
        ButterKnife.bind(this);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window is sized from the display, e.g. a 1920x1080 display gives a height of 1152
        // and a width of 756; the int casts truncate any fraction.
        p.height = (int) (d.getHeight() * 0.6);
        p.width = (int) (d.getWidth() * 0.7);
        getWindow().setAttributes(p);
        initData();
        initListener();
    }

    private void initData() {
        // Concatenating with an empty string compares the string form, so a numeric 0 and a string
        // "0" both match here.
        if ("0".equals("" + versionBean.getUpdateType())) {
            updateNo.setVisibility(View.VISIBLE);
        } else {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            updateNo.setVisibility(View.GONE);
        }
        updateCode.setText("版本更新[" + versionBean.getVersionCode() + "]");
        dataList.clear();
        // getContents must not return null; an empty list leaves dataList empty and the list shows
        // no rows.
        if (versionBean.getContents().size() > 0) {
            dataList.addAll(versionBean.getContents());
        }
        updateRv.setLayoutManager(new LinearLayoutManager(context));
        updateAdapter = new UpdateAdapter(dataList);
        updateRv.setAdapter(updateAdapter);
    }

    private void initListener() {
        updateNo.setOnClickListener(view -> dismiss());
        updateYes.setOnClickListener(view -> {
            // The listener runs before any dismiss; for types other than "0" the dialog stays open
            // after confirming, and it cannot be cancelled any other way.
            onSubmitListener.onSubmit(versionBean);
            if ("0".equals("" + versionBean.getUpdateType())) {
                dismiss();
            }
        });
    }
}
