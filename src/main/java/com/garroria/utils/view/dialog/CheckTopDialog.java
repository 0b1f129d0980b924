/*
 * Shows a full-width filter dialog pinned to the top of the screen, with two four-column tag
 * grids. In the upper grid of home tags, only one tag can be chosen at a time. In the lower grid,
 * tags can be combined, but at most one tag containing "限高" stays chosen. checkType "1" titles it
 * 可约车位 and shows the upper grid, while "3" titles it 可购车位 and hides that grid. Cancel clears every
 * choice and keeps the dialog open. Submit joins the chosen codes into one comma-separated string,
 * passes it with both lists to the listener, and dismisses. initView must run before initData and
 * initListener, since both use the views it finds.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garroria.R;
import com.garroria.adapter.AppointLotBottomTagAdapter;
import com.garroria.adapter.AppointLotTopTagAdapter;
import com.garroria.bean.AppointTag;
import com.garroria.listener.CarListListener;

import java.util.ArrayList;
import java.util.List;

public class CheckTopDialog extends Dialog implements View.OnClickListener {
    TextView cancleTv;
    TextView submitTv;
    private RecyclerView typeRv;
    private RecyclerView timeRv;
    List<AppointTag.DataBean.HomeTagsBean> topList = new ArrayList<>();
    List<AppointTag.DataBean.TagsBean> bottomList = new ArrayList<>();
    private AppointLotTopTagAdapter appointLotTopTagAdapter;
    private AppointLotBottomTagAdapter appointLotBottomTagAdapter;
    /**
     * Gains a lower tag containing "限高" when that tag is selected and loses it when that same tag
     * is tapped off.
     */
    private List<AppointTag.DataBean.TagsBean> choosetagList = new ArrayList<>();

    Context context;
    LinearLayout hintLl;
    TextView top_title, topHint, topLine;
    /**
     * Must be set through setOnSubmitListener before submit is tapped, because onClick calls it
     * without a null check.
     */
    onSubmitListener onSubmitListener;
    /**
     * Compared only against "1" and "3"; any other value leaves the title and visibility as the
     * layout defines them.
     */
    String checkType;
    public CheckTopDialog(@NonNull Context context, List<AppointTag.DataBean.HomeTagsBean> homeTags, List<AppointTag.DataBean.TagsBean> tags, String checkType) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.checkType = checkType;
        topList.clear();
        topList.addAll(homeTags);
        bottomList.clear();
        bottomList.addAll(tags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checktop_dialog);
        /**
         * 获取Dialog窗口,并设置Dialog占屏幕宽度大小
         */
        Window dialogWindow = getWindow();
        android.view.WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Only the width is forced to the full display width; the height stays as the window style
        // sets it.
        p.width = (int) (d.getWidth());
        dialogWindow.setGravity(Gravity.TOP);
        getWindow().setAttributes(p);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        cancleTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
    }

    private void initData() {
        if ("1".equals(checkType)){
            top_title.setText("可约车位");
            topHint.setVisibility(View.VISIBLE);
            topLine.setVisibility(View.VISIBLE);
            timeRv.setVisibility(View.VISIBLE);
        }else if ("3".equals(checkType)){
            top_title.setText("可购车位");
            topHint.setVisibility(View.GONE);
            topLine.setVisibility(View.GONE);
            timeRv.setVisibility(View.GONE);
        }
        // The upper grid's adapter and listener are set up even when checkType "3" has hidden it.
        timeRv.setLayoutManager(new GridLayoutManager(context,4));
        appointLotTopTagAdapter = new AppointLotTopTagAdapter(topList,context);
        timeRv.setAdapter(appointLotTopTagAdapter);
        appointLotTopTagAdapter.setCarListListener(new CarListListener() {
            @Override
            public void deleteCarNo(int position) {

            }

            @Override
            public void addDefineCarNo(int position) {
                // Tapping the chosen tag clears it; tapping another tag makes it the only chosen
                // one. For example, with tag 1 chosen, tapping tag 3 sets 3 and clears 0, 1 and 2.
                if (topList.get(position).isChoose()){
                    topList.get(position).setChoose(false);
                }else {
                    for (int i=0;i< topList.size();i++){
                        if (i == position){
                            topList.get(position).setChoose(true);
                        }else {
                            topList.get(i).setChoose(false);
                        }
                    }
                }

                appointLotTopTagAdapter.updateDatas(topList);
            }

            @Override
            public void onitemClickListener(int i) {

            }
        });
        // The lower grid and its hint appear only when there are tags; otherwise its adapter stays
        // null, which onClick checks before refreshing.
        if (bottomList.size()>0){
            hintLl.setVisibility(View.VISIBLE);
            typeRv.setVisibility(View.VISIBLE);
            typeRv.setLayoutManager(new GridLayoutManager(context,4));
            appointLotBottomTagAdapter = new AppointLotBottomTagAdapter(bottomList,context);
            typeRv.setAdapter(appointLotBottomTagAdapter);
            appointLotBottomTagAdapter.setCarListListener(new CarListListener() {
                @Override
                public void deleteCarNo(int position) {

                }

                @Override
                public void addDefineCarNo(int position) {
                    // A tag that is already chosen is simply cleared.
                    if (bottomList.get(position).isChoose()){
                        bottomList.get(position).setChoose(false);
                        if (bottomList.get(position).getValue().contains("限高")){
                            choosetagList.remove(bottomList.get(position));
                        }
                    }else {
                      bottomList.get(position).setChoose(true);
                        if (bottomList.get(position).getValue().contains("限高")){
                            choosetagList.add(bottomList.get(position));
                        }

                        // When the newly chosen tag contains "限高", every other chosen tag
                        // containing "限高" is cleared, and other tags stay as they are. When it
                        // does not contain "限高", the other choices are left alone. Example: with A
                        // (限高2.0) and C (other) chosen, tapping B (限高2.2) leaves B and C chosen.
                        for (int i=0;i< bottomList.size();i++){
                            if (bottomList.get(i).isChoose()){
                                if (bottomList.get(position).getValue().contains("限高")){
                                    if (bottomList.size()>0){
                                        if (i == position){
                                            bottomList.get(position).setChoose(true);
                                        }else {
                                            if (bottomList.get(i).getValue().contains("限高")){
                                                bottomList.get(i).setChoose(false);
                                            }
                                        }
                                    }else {
                                        bottomList.get(i).setChoose(true);
                                    }

                                }else {
                                    bottomList.get(position).setChoose(true);
                                }

                            }
                        }
                    }
                    appointLotBottomTagAdapter.updateDatas(bottomList);
                }

                @Override
                public void onitemClickListener(int i) {

                }
            });
        }else {
            hintLl.setVisibility(View.GONE);
            typeRv.setVisibility(View.GONE);
        }
    }

    private void initView() {
        timeRv = findViewById(R.id.top_rv);
        typeRv = findViewById(R.id.top_rv2);
        cancleTv = findViewById(R.id.top_cancle);
        submitTv = findViewById(R.id.top_submit);
        hintLl = findViewById(R.id.top_hint);
        top_title = findViewById(R.id.top_title);
        topHint = findViewById(R.id.top_hin1);
        topLine = findViewById(R.id.top_line);
    }

    @Override
    public void onClick(View v) {
        // Cancel resets the choices in both lists and redraws whichever grids exist, without
        // dismissing the dialog.
        if (v==cancleTv){
            for (int i=0;i< topList.size();i++){
                topList.get(i).setChoose(false);
            }
            for (int i=0;i< bottomList.size();i++){
                bottomList.get(i).setChoose(false);
            }
            if (appointLotTopTagAdapter != null){
                appointLotTopTagAdapter.updateDatas(topList);
            }
            if (appointLotBottomTagAdapter != null){
                appointLotBottomTagAdapter.updateDatas(bottomList);
            }
        }else if (v==submitTv){
            // Each chosen code is appended with a trailing comma, so "a" and "b" give "a,b,".
            String topId = "";
            String bottomId = "";
            String totalId = "";
            for (int i=0;i< topList.size();i++){
                if (topList.get(i).isChoose()){
                    topId = topId+ topList.get(i).getCode() +",";
                }
            }
            for (int i=0;i< bottomList.size();i++){
                if (bottomList.get(i).isChoose()){
                    bottomId = bottomId+ bottomList.get(i).getCode() +",";
                }
            }
            // When both parts are present, the top part keeps its trailing comma as the separator
            // and only the bottom part's comma is dropped. For example, "a,b," and "c," give
            // "a,b,c"; only top gives "a,b"; neither gives "".
            if (!TextUtils.isEmpty(topId) && !TextUtils.isEmpty(bottomId)){
                totalId = topId.substring(0,topId.length()) +bottomId.substring(0,bottomId.length()-1);
            }else if (!TextUtils.isEmpty(topId) && TextUtils.isEmpty(bottomId)){
                totalId = topId.substring(0,topId.length()-1);
            }else if (TextUtils.isEmpty(topId) && !TextUtils.isEmpty(bottomId)){
                totalId = bottomId.substring(0,bottomId.length()-1);
            }else if (TextUtils.isEmpty(topId) && TextUtils.isEmpty(bottomId)){
                totalId = "";
            }
            // Both callbacks receive the same combined id string, timeList first, then typeList,
            // and the dialog closes only after both return.
            onSubmitListener.timeList(topList,totalId);
            onSubmitListener.typeList(bottomList,totalId);
            dismiss();
        }
    }
    public void setOnSubmitListener(onSubmitListener onSubmitListener){
        this.onSubmitListener = onSubmitListener;
    }
    public interface onSubmitListener{
        void timeList(List<AppointTag.DataBean.HomeTagsBean> topList,String ids);
        void typeList(List<AppointTag.DataBean.TagsBean> topList,String ids);
    }
}
