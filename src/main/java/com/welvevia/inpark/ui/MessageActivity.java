/*
 * Shows the user's messages in two tabs hosted in the fl_message container. getTopBar builds a
 * title bar whose tab callbacks call setSelect, which adds or shows InformFragment (tab 1, type
 * "1") or MyMessageFragment (tab 2, type "2") and hides the other. The title bar's right button
 * toggles edit mode on whichever fragment type names. onCreate opens a Realm that setsql queries
 * to pick the starting tab, and onDestroy closes it.
 */
package com.welvevia.inpark.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xunku.base.TitleFactory.T_Style_3_Factory;
import com.xunku.base.TitleFactory.interfaces.StyleCallBack;
import com.xunku.base.TitleFactory.interfaces.Style_3_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.message.OrderMsgBean;
import com.welvevia.inpark.fragment.message.InformFragment;
import com.welvevia.inpark.fragment.message.MyMessageFragment;
import com.welvevia.inpark.interfaces.OnEditBtVisibilyListener;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class MessageActivity extends BaseActivity implements OnEditBtVisibilyListener {

    @BindView(R.id.fl_message)
    FrameLayout flMessage;
    private Realm realm;
    private T_Style_3_Factory t_style_3_factory;
    private InformFragment informFragment;
    private MyMessageFragment myMessageFragment;
    public TextView settIngTv;
    /**
     * Picks the fragment the right button acts on: "1" for informFragment, "2" for
     * myMessageFragment. It starts as "2" until setSelect runs.
     */
    private String type = "2";
    /**
     * Filled in by getTopBar; until then setsql cannot switch tabs.
     */
    private StyleCallBack styleCallBack;
    private MyApplication myApplication;
    private TextView tv_tight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        myApplication = MyApplication.getInstance();
        // Opened here and closed in onDestroy; each getDefaultInstance call must be paired with a
        // close.
        realm = Realm.getDefaultInstance();
        initView();
    }

    private void initView() {
        setViewType(StateViews.TYPE_CONTENT);
        setErrorImag(R.drawable.fa_bullhorn);
        setErrorContent("暂无消息");
        settIngTv = (TextView) findViewById(R.id.tv_text_right);
        setsql();
    }

    /**
     * 设置我的消息
     */
    private void setsql() {
        // Without user info, the no-data state is shown and no tab is chosen.
        if (myApplication.getUserInfo() == null) {
            setViewType(StateViews.TYPE_NO_DATA);
        } else {
            // Finds this user's messages whose isDelete is "0", newest createTime first. Only
            // whether the result is empty matters here.
            RealmResults<OrderMsgBean> messagges = realm.where(OrderMsgBean.class)
                    .equalTo("receiveUserId", myApplication.getUserInfo().getUserId())
                    .equalTo("isDelete", "0").findAll().sort("createTime", Sort.DESCENDING);
            // A non-empty result opens tab 1 through the same callback a tap would use and marks
            // tab 1 selected in the title bar; an empty one does the same for tab 2. Both steps
            // happen only if getTopBar has already stored styleCallBack.
            if (messagges != null && messagges.size() > 0) {
                if (styleCallBack != null) {
                    ((Style_3_Callback) styleCallBack).tab1Click();
                    t_style_3_factory.setState1();
                }
            } else {
                if (styleCallBack != null) {
                    ((Style_3_Callback) styleCallBack).tab2Click();
                    t_style_3_factory.setState2();
                }
            }
        }
    }

    @Override
    protected View getTopBar() {
        t_style_3_factory = new T_Style_3_Factory.Builder(this)
                .setTab1Str("我的消息")
                .setTab2Str("通知")
                .setRightString("编辑")
                .setCallBack(new Style_3_Callback() {

                    @Override
                    public void leftClick() {
                        // Returns RESULT_OK to the caller, as onBackPressed also does.
                        setResult(RESULT_OK);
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
                        // Toggles edit mode on the current tab's fragment and flips the button
                        // text between the edit and done labels, so the text always shows the
                        // action the next tap will take.
                        if ("1".equals(type)) {
                            if (informFragment.getInEdit()) {
                                informFragment.setInEdit(false);
                                tv_tight.setText("编辑");
                            } else {
                                informFragment.setInEdit(true);
                                tv_tight.setText("完成");
                            }
                        } else if (myMessageFragment != null) {
                            if (myMessageFragment.getInEdit()) {
                                myMessageFragment.setInEdit(false);
                                tv_tight.setText("编辑");
                            } else {
                                myMessageFragment.setInEdit(true);
                                tv_tight.setText("完成");
                            }
                        }
                    }
                }).build();

        View view = t_style_3_factory.getTitleView();
        // Kept so setsql can drive the same tab callbacks from code.
        styleCallBack = t_style_3_factory.style_3_Callback;
        // The right-hand button inside this title view; setSelect, rightClick and onEditVisibily
        // all change it.
        tv_tight = (TextView) view.findViewById(R.id.tv_text_right);
        return view;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    protected void reLoad() {

    }

    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Fragments already attached under the tags "inform" and "message", for example after the
        // activity is recreated, are reused rather than added a second time.
        if (informFragment == null) {
            informFragment = (InformFragment) fm.findFragmentByTag("inform");
        }
        if (myMessageFragment == null) {
            myMessageFragment = (MyMessageFragment) fm.findFragmentByTag("message");
        }
        // Both fragments are hidden first, so the one shown below ends up the only visible
        // fragment.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (informFragment == null) {
                    informFragment = new InformFragment();
                    transaction.add(R.id.fl_message, informFragment, "inform");
                } else {
                    transaction.show(informFragment);
                }
                type = "1";
                tv_tight.setText("编辑");
                // Every tab switch leaves edit mode and resets the button text, so the new tab
                // starts in view mode.
                informFragment.setInEdit(false);
                break;
            case 1:
                if (myMessageFragment == null) {
                    myMessageFragment = new MyMessageFragment();
                    transaction.add(R.id.fl_message, myMessageFragment, "message");
                } else {
                    transaction.show(myMessageFragment);
                }
                type = "2";
                tv_tight.setText("编辑");
                myMessageFragment.setInEdit(false);
                break;
        }
        // One commit applies the hides and the add or show together; an i other than 0 or 1
        // commits only the hides.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (myMessageFragment != null) {
            transaction.hide(myMessageFragment);
        }
        if (informFragment != null) {
            transaction.hide(informFragment);
        }
    }

    @Override
    public void onEditVisibily(boolean isvisibily) {
        if (isvisibily) {
            tv_tight.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the button also gives up its space in the title bar.
            tv_tight.setVisibility(View.GONE);
        }
    }
}
