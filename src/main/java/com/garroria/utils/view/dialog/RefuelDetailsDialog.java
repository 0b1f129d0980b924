/*
 * Shows a centered details dialog, three quarters of the screen wide, with three actions. Confirm
 * just closes it. The location row closes it and calls the CarListListener with 0. The navigation
 * row closes it and starts a route from the latitude and longitude strings given to the
 * constructor to the LAT and LON values read through SharedUtil. setListener must be called before
 * the location row is tapped.
 */
package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.garroria.R;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.SharedUtil;

/**
 * 描述: 位置详情弹框,并提供导航功能
 */
public class RefuelDetailsDialog extends Dialog implements View.OnClickListener {
    Activity context;
    CarListListener carListListener;
    /**
     * Stored as text and parsed only on a navigation tap, so a non-numeric value fails then, not
     * at construction.
     */
    String startLat, startLng;
    //    标题
    @BindView(R.id.hint)
    TextView hint;
    //    内容
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.line)
    View line;
    //    位置
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.line1)
    View line1;
    //    导航
    @BindView(R.id.navi)
    TextView navi;
    //    确定
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.line2)
    View line2;

    public RefuelDetailsDialog(@NonNull Activity context, String lat, String lng) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        startLat = lat;
        startLng = lng;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refueldetails_dialog);
        ButterKnife.bind(this);
        WindowManager m = getWindow().getWindowManager();
        getWindow().setGravity(Gravity.CENTER); //设置窗口显示的位置
        Display d = m.getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();//获取对话框当前的参数值
        // For example, a 1080-pixel-wide display yields a width of 810.
        p.width = (int) (d.getWidth() * 0.75);    //宽度设置为屏幕的0.75
        getWindow().setAttributes(p);     //设置生效
        submit.setOnClickListener(this);
        location.setOnClickListener(this);
        navi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == submit) {
            dismiss();
        } else if (view == location){
            dismiss();
            carListListener.addDefineCarNo(0);
        }else {
            dismiss();
            Poi start=new Poi("",new LatLng(Double.parseDouble(startLat),Double.parseDouble(startLng)),"");
            // Both stored coordinates go through Double.parseDouble, which throws if a value is
            // missing or non-numeric.
            Poi end=new Poi("",new LatLng(Double.parseDouble(SharedUtil.getString(context,"LAT")),Double.parseDouble(SharedUtil.getString(context,"LON"))),"");
            DataUtil.startToLocation(start, null, end, context);
        }
    }

    public void setListener(CarListListener carListListener) {
        this.carListListener = carListListener;
    }
}
