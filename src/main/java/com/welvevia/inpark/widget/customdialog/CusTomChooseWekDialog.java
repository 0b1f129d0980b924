/*
 * Shows a list of week entries in a bottom dialog that fills the screen width, where the entries
 * can be ticked through ChooseWeekAdapter. The constructor copies each entry, so the adapter
 * changes only the copies and the caller's beans stay as they were until it reads the list passed
 * to onSureClickListener. Neither button closes the dialog, so the listener must dismiss it.
 */
package com.welvevia.inpark.widget.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.ChooseWeekAdapter;
import com.welvevia.inpark.bean.WeekBean;

import java.util.ArrayList;
import java.util.List;

public class CusTomChooseWekDialog extends Dialog {
    private Context mContext;

    private RecyclerView choose_cardialog_rv;
    private TextView  cancel, sure;
    /**
     * Holds the copies of the entries; the adapter and the sure callback share this same list.
     */
    private List<WeekBean> newList = new ArrayList<>();
    private OnChooseWeekClickListener mOnchooseDialogClickListener;

    /**
     * click the dialog with listener
     */
    public interface OnChooseWeekClickListener {
        void onCancelClickListeren();
        void onSureClickListener(List<WeekBean> weenList);
    }

    public void setmOnchooseDialogClickListener(OnChooseWeekClickListener onchooseDialogClickListener) {
        this.mOnchooseDialogClickListener = onchooseDialogClickListener;
    }

    public CusTomChooseWekDialog(Context context, List<WeekBean> weekBeen) {
        super(context, R.style.choose_week_dialog);
        for (WeekBean bean : weekBeen) {
            // A new WeekBean for each entry, holding its name and ticked flag, keeps the caller's
            // beans apart from the changes made in this dialog.
            newList.add(new WeekBean(bean.getName(), bean.isChoosed()));
        }
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up its views.
        setContentView(R.layout.choose_week_dialog);
        initView();
        initData();

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Sets the dialog's width to the full display width.
        p.width = d.getWidth(); // 宽度设置为屏幕的1.0
        dialogWindow.setAttributes(p);
    }


    private void initData() {
        choose_cardialog_rv.setLayoutManager(new LinearLayoutManager(mContext));
        choose_cardialog_rv.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        ChooseWeekAdapter chooseWeekAdapter=new ChooseWeekAdapter(mContext,newList);
        choose_cardialog_rv.setAdapter(chooseWeekAdapter);

    }

    private void initView() {
        cancel = (TextView) findViewById(R.id.choose_week_cancel);
        sure = (TextView) findViewById(R.id.choose_week_sure);
        choose_cardialog_rv = (RecyclerView) findViewById(R.id.choose_week_recyclerview);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnchooseDialogClickListener != null) {
                    mOnchooseDialogClickListener.onCancelClickListeren();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnchooseDialogClickListener != null) {
                    // Hands over the working list itself, with whatever ticks the adapter has
                    // made.
                    mOnchooseDialogClickListener.onSureClickListener(newList);
                }
            }
        });
    }
}
