/*
 * Shows a dialog listing space application entries under a hint line, sized to 70% of the screen
 * width and 60% of its height. The constructor copies the given list. onCreate then inflates the
 * layout, binds the views through ButterKnife, sizes the window, fills the hint and list, and
 * wires the two buttons. The confirm button dismisses the dialog and, when the static
 * ShareSpaceFragment reference is set, calls its getCollcetionList(false). The other button only
 * dismisses.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.R;
import com.garroria.adapter.HomeCarAdapter;
import com.garroria.bean.HomeCarList;
import com.garroria.fragment.ShareSpaceFragment;

import java.util.ArrayList;
import java.util.List;

public class CarDialog extends Dialog {


    /**
     * Holds its own copy of the entries, so adding to or removing from the caller's list after
     * construction does not change what the adapter shows.
     */
    List<HomeCarList.DataBean.SpaceApplyBean> dataList = new ArrayList<>();

    @BindView(R.id.car_rv)
    RecyclerView carRv;
    @BindView(R.id.car_hint)
    TextView carHint;
    @BindView(R.id.car_no)
    TextView carNo;
    @BindView(R.id.car_yes)
    TextView carYes;

    Context context;

    public CarDialog(@NonNull Context context, List<HomeCarList.DataBean.SpaceApplyBean> homeCarAdapter) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        dataList.clear();
        dataList.addAll(homeCarAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_dialog);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated; bound earlier, the fields would stay null.
        ButterKnife.bind(this);
        /**
         * 获取Dialog窗口,并设置Dialog占屏幕宽度大小
         */
        Window dialogWindow = getWindow();
        android.view.WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Both sizes come from the display in pixels and are truncated by the int cast; for
        // example, a 1080x1920 display gives 756 wide by 1152 high.
        p.height = (int) (d.getHeight() * 0.6); // 高度设置为屏幕的0.6
        p.width = (int) (d.getWidth() * 0.7);

        getWindow().setAttributes(p);
        initData();
        initListener();
    }

    private void initData() {
        String text = "已通过审核,您可在[车位管理]内修改车位开放信息。";
        SpannableString hintText = new SpannableString(text);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.app_base));
        /**9-15间的字符变成主题色*/
        hintText.setSpan(colorSpan, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//前后都不包含不延伸
        carHint.setText(hintText);
        carRv.setLayoutManager(new LinearLayoutManager(context));
        HomeCarAdapter carAdapter = new HomeCarAdapter(dataList);

        carRv.setAdapter(carAdapter);
    }

    private void initListener() {
        carYes.setOnClickListener(v -> {
            dismiss();
            // The dialog dismisses before the reload call; the static reference is null-checked so
            // confirming still works when that fragment has not set it.
            if (ShareSpaceFragment.spaceFragment != null){
                ShareSpaceFragment.spaceFragment.getCollcetionList(false);
            }
        });
        carNo.setOnClickListener(v -> dismiss());
    }
}
