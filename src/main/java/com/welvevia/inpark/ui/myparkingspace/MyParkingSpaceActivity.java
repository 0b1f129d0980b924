/*
 * Shows two switchable tabs in one fragment container: one for the user's own spaces and one for
 * monthly-rented spaces. A single top-bar right button toggles an edit mode for each tab.
 * setSelect is the one switch point: it records the current tab, restores that tab's edit/done
 * label from leftInSet or rightInSet, hides both fragments, and then shows or lazily adds the
 * chosen one under a fixed tag. The right button sends the new edit state to whichever fragment is
 * current. onNewIntent asks the existing fragments to refresh without changing tabs.
 */
package com.welvevia.inpark.ui.myparkingspace;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.xunku.base.TitleFactory.T_Style_3_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_3_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.fragment.parkingspace.MySpaceFragment;
import com.welvevia.inpark.fragment.parkingspace.RentSpaceFragment;

public class MyParkingSpaceActivity extends BaseActivity implements
        MySpaceFragment.OnFragmentInteractionListener, RentSpaceFragment.OnFragmentInteractionListener {

    /**
     * Built in getTopBar; onCreate calls setState2 on it and setSelect writes to textView, so
     * getTopBar must have run before those lines.
     */
    private T_Style_3_Factory t_style_3_factory;
    /**
     * 0 is the own-space tab and 1 is the rented tab; rightClick reads it to decide which fragment
     * gets the edit state.
     */
    private int currentFragment = 0;
    private MySpaceFragment mySpaceFragment;
    private RentSpaceFragment rentSpaceFragment;
    /**
     * Edit mode is remembered per tab, leftInSet for tab 0 and rightInSet for tab 1, so switching
     * tabs can restore the matching label.
     */
    private boolean leftInSet;
    private boolean rightInSet;
    private TextView textView;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_parking_space);
        setViewType(StateViews.TYPE_CONTENT);
        // After recreation the FragmentManager restores the fragments itself, so they are looked
        // up by the tags setSelect adds them with; otherwise the fields stay null and setSelect
        // would add a second copy to the container.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            mySpaceFragment = (MySpaceFragment) fm.findFragmentByTag("myspace");
            rentSpaceFragment = (RentSpaceFragment) fm.findFragmentByTag("rentspace");
        }
        // An extra "type" of 1 opens the rented tab and also moves the title's tab highlight with
        // setState2; a missing extra (-1) or any other value opens tab 0.
        type = getIntent().getIntExtra("type",-1);
        if(type==1){
            setSelect(1);
            t_style_3_factory.setState2();
        } else {
            setSelect(0);
        }
    }

    @Override
    protected View getTopBar() {
        t_style_3_factory = new T_Style_3_Factory.Builder(this)
                .setTab1Str("我的车位")
                .setTab2Str("包月车位")
                .setRightString("编辑")
                .setLeftImgRes(R.drawable.back_chevron)
                .setCallBack(new Style_3_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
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
                        // The label text itself is the edit state: "编辑" means not editing, so a
                        // click enters edit mode and flips the label to "完成", and a second click
                        // reverses both.
                        TextView textView = (TextView) view;
                        if(currentFragment == 0){
                            if("编辑".equals(textView.getText().toString())){
                                textView.setText("完成");
                                leftInSet = true;
                                // currentFragment is only set by setSelect, which creates the
                                // fragment for that tab when it is null, so the current tab's
                                // fragment exists here.
                                mySpaceFragment.changeEditStatus(true);
                            } else {
                                textView.setText("编辑");
                                leftInSet = false;
                                mySpaceFragment.changeEditStatus(false);
                            }
                        } else {
                            if("编辑".equals(textView.getText().toString())){
                                textView.setText("完成");
                                rightInSet = true;
                                rentSpaceFragment.changeEditStatus(true);
                            } else {
                                textView.setText("编辑");
                                rightInSet = false;
                                rentSpaceFragment.changeEditStatus(false);
                            }
                        }
                    }
                })
                .build();
        View view = t_style_3_factory.getTitleView();
        // Kept so setSelect can rewrite the right label whenever the tab changes.
        textView = (TextView) view.findViewById(R.id.tv_text_right);
        textView.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Switches to tab i (0 or 1); the label is restored first, then a single transaction hides
     * both fragments and shows or adds only the chosen one.
     */
    private void setSelect(int i){
        currentFragment = i;
        if(currentFragment == 0){
            if(leftInSet){
                textView.setText("完成");
            } else {
                textView.setText("编辑");
            }
        } else {
            if(rightInSet){
                textView.setText("完成");
            } else {
                textView.setText("编辑");
            }
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding both before showing one keeps exactly one fragment visible in the shared
        // container R.id.fragment_myspace.
        hideFragment(transaction);
        switch (i) {
            case 0:
                // The first visit to a tab adds its fragment with a tag; later visits only show
                // it, so each fragment is created at most once per activity instance.
                if (mySpaceFragment == null) {
                    mySpaceFragment = new MySpaceFragment();
                    transaction.add(R.id.fragment_myspace, mySpaceFragment, "myspace");
                } else {
                    transaction.show(mySpaceFragment);
                }
                break;
            case 1:
                if (rentSpaceFragment == null) {
                    rentSpaceFragment = new RentSpaceFragment();
                    transaction.add(R.id.fragment_myspace, rentSpaceFragment, "rentspace");
                } else {
                    transaction.show(rentSpaceFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction){
        if(mySpaceFragment != null){
            transaction.hide(mySpaceFragment);
        }
        if(rentSpaceFragment != null){
            transaction.hide(rentSpaceFragment);
        }
    }

    @Override
    protected void reLoad() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * setIntent makes later getIntent calls see the new extras. The own-space fragment is
     * refreshed whenever it exists, the rented fragment only when the new intent carries type 1,
     * and the selected tab does not change.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (mySpaceFragment != null) {
            mySpaceFragment.autoRefresh();
        }
        if(intent!=null){
            if(intent.getIntExtra("type",-1) == 1){
                if (rentSpaceFragment != null) {
                    rentSpaceFragment.autoRefresh();
                }
            }
        }
    }
}
