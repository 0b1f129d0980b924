/*
 * A centred dialog sized to 70% of the display width and 60% of its height that shows a lot's
 * name, type and message. onCreate inflates the layout, binds the annotated views with ButterKnife
 * and fills them from the data object. Cancel just dismisses. Confirm dismisses, then uses ARouter
 * to open a route with lat, lng and the lot id as string extras. When data is null, the views are
 * left empty and neither button gets a listener.
 */
package com.garroria.utils.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.bean.HomeLongUser;

//首页长租用户dialog
public class LongUserDialog extends Dialog {

    HomeLongUser.DataBean data;
    /**
     * ButterKnife annotations take R2 ids because these values must be compile-time constants.
     */
    @BindView(R2.id.longuser_name)
    TextView longuserName;
    @BindView(R2.id.longuser_type)
    TextView longuserType;
    @BindView(R2.id.longuser_hint)
    TextView longuserHint;
    @BindView(R2.id.longuser_no)
    TextView longuserNo;
    @BindView(R2.id.longuser_yes)
    TextView longuserYes;
    /**
     * Forwarded unchanged as strings; the ""+ concatenation below turns a null into the text
     * "null".
     */
    String lat, lng;

    public LongUserDialog(@NonNull Context context, HomeLongUser.DataBean data,String lat,String lng) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.data = data;
        this.lat = lat;
        this.lng = lng;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.longuser_dialog);
        // Must follow setContentView, because binding looks up the views in the dialog's inflated
        // content.
        ButterKnife.bind(this);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        // For a 1080×1920 display this gives 756 wide and 1152 high; the int cast drops any
        // fraction.
        p.height = (int) (d.getHeight() * 0.6);
        p.width = (int) (d.getWidth() * 0.7);
        getWindow().setAttributes(p);

        if (null != data) {
            longuserName.setText(data.getLotName());
            longuserType.setText(data.getTypeName());
            longuserHint.setText(data.getTypeMessage());
            longuserNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
            longuserYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before navigation. greenChannel makes ARouter skip
                    // its interceptors for this route.
                    dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("lat", ""+lat);
                    bundle.putString("lng", ""+lng);
                    bundle.putString("id", ""+data.getLotId());
                    ARouter.getInstance().build("/ui/SecondAppointActivity").with(bundle).greenChannel().navigation();
                }
            });
        }
    }



}
