/*
 * Hosts VehicleFragment and ParkingpaceFragment in one container and switches between them from
 * the two title-bar tabs. Every tab change goes through setSelect, which hides whichever fragments
 * exist and then adds or shows the chosen one in a single transaction. Leaving by the back arrow
 * or the back key checks vehicleFragment.isClickDetailNumber: any value other than -1 is handed
 * back to the caller as a result, otherwise the screen simply closes.
 */
package com.welvevia.inpark.ui.parkingrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xunku.base.TitleFactory.T_Style_3_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_3_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.R;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.fragment.parkingrecord.ParkingpaceFragment;
import com.welvevia.inpark.fragment.parkingrecord.VehicleFragment;

/**
 * 停车记录
 */
public class ParkingRecordActivity extends BaseActivity {
    /**
     * Container that setSelect adds both fragments into; the generated binder fills it from id
     * fg_main_top_up.
     */
    @BindView(R.id.fg_main_top_up)
    FrameLayout fgMainTopUp;
    //车辆
    private VehicleFragment vehicleFragment;
    //车位
    private ParkingpaceFragment parkingpaceFragment;
    public String textRight = "编辑";
    /**
     * Right-hand title text view; setSelect(1) blanks it, so it has to be looked up before tab 2
     * can be chosen.
     */
    public TextView settIngTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_record);
        initView();

    }

    private void initView() {
        settIngTv = (TextView) findViewById(R.id.tv_text_right);
        setViewType(StateViews.TYPE_CONTENT);
        setErrorImag(R.drawable.fa_bullhorn);
        setErrorContent("暂无停车记录");
        // Showing tab 0 first also creates vehicleFragment, which leftClick and onBackPressed read
        // without a null check.
        setSelect(0);
    }

    @Override
    protected View getTopBar() {
        return new T_Style_3_Factory
                .Builder(this)
                .setTab1Str("车辆")
                .setTab2Str("车位")
                .setRightString("编辑")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_3_Callback() {
                    @Override
                    public void leftClick() {
                        // A value other than -1 is sent back to the caller through setResult; -1
                        // just closes the screen.
                        if(vehicleFragment.isClickDetailNumber!=-1){
                            setResult();
                        }else{
                            finish();
                        }
                    }
                    @Override
                    public void tab1Click() {
                        setSelect(0);
                    }

                    @Override
                    public void tab2Click() {
                        setSelect(1);
                    }
                    @Override
                    public void rightClick(View view) {

                    }
                }).build().getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * 设置选择判断选择的状态
     */
    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After the activity is recreated these fields start null while the fragment manager may
        // still hold the old fragments under these tags; reusing them keeps a second copy from
        // being added on top.
        if (vehicleFragment == null) {
            vehicleFragment = (VehicleFragment) fm.findFragmentByTag("vehicle");
        }
        if (parkingpaceFragment == null) {
            parkingpaceFragment = (ParkingpaceFragment) fm.findFragmentByTag("parkingpace");
        }
        // 把所有的fragment隐藏
        hideFragment(transaction);

        // Because everything was hidden first, only the fragment chosen here is visible once the
        // transaction commits.
        switch (i) {
            case 0:
                // The first visit creates the fragment and adds it under its tag so the lookup
                // above finds it later; later visits only show it.
                if (vehicleFragment == null) {
                    vehicleFragment = new VehicleFragment();
                    transaction.add(R.id.fg_main_top_up, vehicleFragment, "vehicle");
                } else {
                    transaction.show(vehicleFragment);

                }
                break;
            case 1:
                if (parkingpaceFragment == null) {
                    parkingpaceFragment = new ParkingpaceFragment();
                    transaction.add(R.id.fg_main_top_up, parkingpaceFragment, "parkingpace");
                } else {
                    transaction.show(parkingpaceFragment);
                }
                // Only the space tab blanks the right-hand text; choosing tab 0 afterwards leaves
                // it blank.
                settIngTv.setText("");
                break;
        }
        // Any value other than 0 or 1 still commits, leaving both fragments hidden.
        transaction.commit();
    }
    private void hideFragment(FragmentTransaction ft) {
        //如果不为空，就先隐藏起来
        if (vehicleFragment != null) {
            ft.hide(vehicleFragment);
        }
        if (parkingpaceFragment != null) {
            ft.hide(parkingpaceFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow: a value other than -1 is returned as a result, -1 falls
        // back to the default back handling.
        if(vehicleFragment.isClickDetailNumber!=-1){
            setResult();
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Overloads the framework setResult: puts isClickDetailNumber under order_state with result
     * code Constants.ORDER_STATE_RESULT and then finishes, so a value of 2 reaches the caller as
     * order_state=2.
     */
    private void setResult() {//返回 还是 不返回
        Intent intent = new Intent();
        intent.putExtra("order_state",vehicleFragment.isClickDetailNumber);
        setResult(Constants.ORDER_STATE_RESULT,intent);
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
