/*
 * Shows a dialog 70% of the screen wide, titled with the given name, that either lists time
 * entries in a RecyclerView or shows a single timeAll text instead. The constructor copies the
 * caller's entries into dataList, so adding to or removing from the caller's list later does not
 * change the dialog. onCreate inflates the layout, binds the views with ButterKnife and sizes the
 * window; initView then picks the mode from type.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.TimeAdapter;
import com.garroria.bean.TimeBean;

import java.util.ArrayList;
import java.util.List;

public class TimeDialog extends Dialog {
    /**
     * Holds the dialog's own copy of the entries; a null data argument makes addAll throw.
     */
    List<TimeBean> dataList = new ArrayList<>();
    /**
     * 0 shows the list; any other value hides the list and shows timeAll instead.
     */
    int type;
    /**
     * Kept so initAdapter can build the layout manager and the adapter.
     */
    Context context;
    String carType;
    String name;

    @BindView(R2.id.examine_cl)
    ConstraintLayout examineCl;
    @BindView(R2.id.examine_iv)
    ImageView examineIv;
    @BindView(R2.id.time_close)
    ImageView timeClose;
    @BindView(R2.id.time_title)
    TextView timeTitle;
    @BindView(R2.id.time_hint)
    TextView timeHint;
    @BindView(R2.id.time_all)
    TextView timeAll;
    @BindView(R2.id.time_recy)
    RecyclerView timeRecy;


    public TimeDialog(@NonNull Context context, List<TimeBean> data, int type,String name) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.dataList.addAll(data);
        this.type = type;
        this.context=context;
        this.name=name;
        this.carType=carType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_dialog);
        ButterKnife.bind(this);
        final android.view.WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // On a 1080-pixel-wide display the width becomes 756; the height is left as it was.
        p.width = (int) (d.getWidth() * 0.7);    //宽度设置为屏幕的 0.7
        getWindow().setAttributes(p);     //设置生效
        initView();
    }

    private void initView() {
        timeTitle.setText(name);
        if (type == 0) {
            timeAll.setVisibility(View.GONE);
            timeRecy.setVisibility(View.VISIBLE);
            // The adapter is built only in list mode, so other modes never read dataList.
            initAdapter();

        } else {
            timeAll.setVisibility(View.VISIBLE);
            timeRecy.setVisibility(View.GONE);
        }
        timeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        timeRecy.setLayoutManager(layoutManager);
        // The adapter receives dataList itself, the dialog's copy, not the caller's list.
        TimeAdapter timeAdapter = new TimeAdapter(dataList, context);
        timeRecy.setAdapter(timeAdapter);
    }
}
