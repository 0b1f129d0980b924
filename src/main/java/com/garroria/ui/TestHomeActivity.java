/*
 * Shows three fragments in one container and switches among them with three tab views, hiding and
 * showing fragments rather than recreating them. The fragment list and the tab list share the same
 * index order, and several methods cast by index on that basis. The second and third tabs need a
 * logged-in user: without one, the login screen opens with request code 100, and onActivityResult
 * finishes the switch. position holds the tab last asked for and oldPosition the tab actually
 * shown. Three broadcast receivers are registered during setup and unregistered in onDestroy.
 */
package com.garroria.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.base.BaseAppComptActivity;
import com.garroria.fragment.CollectionFragment;
import com.garroria.fragment.MineFragment;
import com.garroria.fragment.StopCarFragment;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.LottieTabView;
import com.garroria.utils.view.SlidePaneLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class TestHomeActivity extends BaseAppComptActivity implements Action1<View> {

    /**
     * Static reference to the running instance, set in initData and used as the navigation context
     * in chooseFragment.
     */
    public static TestHomeActivity mapActivity;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.home)
    LottieTabView home;
    @BindView(R.id.stopcar)
    LottieTabView stopcar;
    @BindView(R.id.mine)
    LottieTabView mine;

    @BindView(R.id.tab_ll)
    CardView tabLl;

    /**
     * Index 0 is StopCarFragment, 1 is CollectionFragment and 2 is MineFragment, matching home,
     * stopcar and mine in tabViews; the casts in this class rely on that order.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    ArrayList<LottieTabView> tabViews = new ArrayList<>();

    /**
     * oldPosition is the tab last shown and highlighted, while position is the tab last requested,
     * which may still be waiting on login.
     */
    int oldPosition = 0;
    int position = 0;


    String isOrder = "";
    String login = "";
    /**
     * True while tab 0 is current, so another tap on home refreshes StopCarFragment instead of
     * switching.
     */
    boolean isFirstChoose = true;
    RegiesterPush push;

    @Override
    protected int initRootView() {
        return R.layout.activity_testmap;
    }

    @Override
    protected void initTitle() {

    }


    @Override
    protected void initData() {
        // Either extra may be null; TextUtils.isEmpty treats null as empty, so a missing login
        // extra skips the redirect.
        isOrder = getIntent().getStringExtra("isOrder");
        login = getIntent().getStringExtra("login");
        if (!TextUtils.isEmpty(login)) {
            // greenChannel makes ARouter skip its interceptors, and the result comes back to
            // onActivityResult under request code 100.
            ARouter.getInstance().build("/ui/LoginActivity")
                    .greenChannel()
                    .navigation(mActivity, 100);
        }
        mapActivity = this;
        DataUtil.closeKeyBord(mapActivity, tabLl);

        initVp();
        initBst();

    }

    private void initVp() {
        initFragment();
        // The push receiver is kept in a field so that onActivityResult and onDestroy can
        // unregister this exact instance.
        push = new RegiesterPush(mActivity, 0);
        IntentFilter homeMap = new IntentFilter();
        homeMap.addAction("receiver");
        registerAppReceiver(push.testReceiveData, homeMap);

        IntentFilter orderMap = new IntentFilter();
        orderMap.addAction("order");
        registerAppReceiver(ordereBst, orderMap);

    }

    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // API 33 and later take a flags argument. The not-exported flag lets only broadcasts from
        // this app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    private void initFragment() {
        fragmentList.add(new StopCarFragment());
        fragmentList.add(new CollectionFragment());
        fragmentList.add(new MineFragment());

        tabViews.add(home);
        tabViews.add(stopcar);
        tabViews.add(mine);

        // commit only schedules the transaction, so the arguments set below are in place before
        // the fragment is attached.
        switchFragment(fragmentList.get(0)).commit();

        Bundle bundle = new Bundle();
        // A non-empty stored isOrder wins and forces "0"; otherwise the intent extra is used, and
        // when that is also empty the value is "". For example, nothing stored plus extra "2"
        // gives "2".
        if (!TextUtils.isEmpty(SharedUtil.getString(mActivity, "isOrder"))) {
            bundle.putString("isOrder", "0");
        } else {
            if (!TextUtils.isEmpty(isOrder)) {
                bundle.putString("isOrder", isOrder);
            } else {
                bundle.putString("isOrder", "");
            }
        }

        fragmentList.get(0).setArguments(bundle);
    }

    @Override
    protected void initListener() {
        // This activity, as an Action1<View>, receives the clicks on the three tabs in call().
        RxViewHelper.clicks(this, home, stopcar, mine);
    }

    @Override
    protected void initView() {

    }

    /**
     * The fragment hidden on the next switch; it is replaced by every call to switchFragment.
     */
    private Fragment currentFragment = new Fragment();

    /**
     * A fragment that was never added gets added with its class name as tag, and one already added
     * is only shown, while the current fragment is hidden in both cases. The caller must commit
     * the returned transaction, because currentFragment is updated here before that happens.
     */
    private FragmentTransaction switchFragment(Fragment toFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!toFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.container, toFragment, toFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment)
                    .show(toFragment);
        }
        currentFragment = toFragment;
        return transaction;
    }

    /**
     * While any of anchored, expanded or collapsed turns to dragging with slideOffset of at least
     * 0.5, the tab card is moved down by 135dp minus top whenever top is below 135dp. For example,
     * at 3x density 135dp is 405px, so top = 300 gives a translation of 105px, and top at or above
     * 405px resets it to 0.
     */
    public void setVisible(float slideOffset, int top, SlidePaneLayout.PanelState previousState, SlidePaneLayout.PanelState newState, boolean current) {
        if (previousState == SlidePaneLayout.PanelState.ANCHORED && newState == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                tabLl.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                tabLl.setTranslationY(0);
            }
        } else if (previousState == SlidePaneLayout.PanelState.EXPANDED && newState == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                tabLl.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                tabLl.setTranslationY(0);
            }
        } else if (previousState == SlidePaneLayout.PanelState.COLLAPSED && newState == SlidePaneLayout.PanelState.DRAGGING && slideOffset >= 0.5) {
            if (top < DataUtil.dp2px(mActivity, 135)) {
                tabLl.setTranslationY(-top + DensityUtil.dp2px(135));
            } else {
                tabLl.setTranslationY(0);
            }
        } else if (previousState == SlidePaneLayout.PanelState.HIDDEN && current) {
            tabLl.setTranslationY(0);
        } else if (previousState == SlidePaneLayout.PanelState.COLLAPSED && current && slideOffset < 0) {
            tabLl.setTranslationY(top);
            final StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
            fragment.isClick = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful login: the push receiver is unregistered and built again so it starts fresh,
        // and the tab that asked for login is then shown.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (push != null && push.testReceiveData != null) {
                unregisterReceiver(push.testReceiveData);
            }
            push = new RegiesterPush(mActivity, 0);
            IntentFilter homeMap = new IntentFilter();
            homeMap.addAction("receiver");
            registerAppReceiver(push.testReceiveData, homeMap);
            if (position == 0) {
                isFirstChoose = true;
                StateAppBar.translucentStatusBar(mActivity, true);
                StatusBarUtils.StatusBarLightMode(mActivity);
            } else {
                StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
                StatusBarUtils.StatusBarLightMode(mActivity);
            }

            // With three fragments, each branch leaves oldPosition equal to position; only tab 1
            // also gets the result passed on to CollectionFragment.
            if (position == 1) {
                oldPosition = position;
                CollectionFragment fragment = (CollectionFragment) fragmentList.get(1);
                fragment.onActivityResult(requestCode, resultCode, data);
            } else if (position == fragmentList.size() - 1) {
                oldPosition = fragmentList.size() - 1;
            } else {
                oldPosition = position;
            }
            StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);

            switchFragment(fragmentList.get(position)).commit();
        } else if (requestCode == 100 && resultCode == 100) {
            StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 300 && resultCode == RESULT_OK && data != null) {
            StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 400 && resultCode == RESULT_OK) {
            StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 400 && resultCode == 300) {
            StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 600 && resultCode == RESULT_OK) {
            StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
            fragment.onActivityResult(requestCode, resultCode, data);
        } else {
            // Any other result, such as a cancelled login, reshows oldPosition. For example,
            // tapping mine while logged out sets position to 2, but oldPosition stays 0, so the
            // home fragment comes back.
            switchFragment(fragmentList.get(oldPosition)).commit();
        }

        // The status bar style and tab highlight follow oldPosition, so they match the fragment
        // that is actually visible after every branch above.
        if (oldPosition == 0) {
            isFirstChoose = true;
            StateAppBar.translucentStatusBar(mActivity, true);
            // Light status bar mode is skipped when the brand string contains "mi", as in
            // chooseFragment.
            if (!Build.BRAND.contains("mi")) {
                StatusBarUtils.StatusBarLightMode(mActivity);
            }
        } else {
            StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
            StatusBarUtils.StatusBarLightMode(mActivity);
        }
        for (int i = 0; i < tabViews.size(); i++) {
            if (oldPosition == i) {
                tabViews.get(i).selected();
            } else {
                tabViews.get(i).unSelected();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        DataUtil.closeKeyBord(mActivity, container);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * position is saved and the status bar restyled before the login check, so a redirect to login
     * still records which tab to open once onActivityResult runs.
     */
    private void chooseFragment(int position) {
        this.position = position;
        if (position == 0) {
            isFirstChoose = true;
            StateAppBar.translucentStatusBar(mActivity, true);
            if (!Build.BRAND.contains("mi")) {
                StatusBarUtils.StatusBarLightMode(mActivity);
            }
        } else {
            StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
            StatusBarUtils.StatusBarLightMode(mActivity);
        }

        // fragmentList.size() - 1 is 2, so tabs 1 and 2 both need HomeApplication.userInfo. When
        // it is null, nothing is switched and oldPosition is kept.
        if ((position == fragmentList.size() - 1 || (position == 1)) && HomeApplication.userInfo == null) {
            ARouter.getInstance().build("/ui/LoginActivity")
                    .greenChannel()
                    .navigation(mapActivity, 100);
        } else {
            oldPosition = position;
            switchFragment(fragmentList.get(position)).commit();

            for (int i = 0; i < tabViews.size(); i++) {
                if (position == i) {
                    tabViews.get(i).selected();
                } else {
                    tabViews.get(i).unSelected();
                }
            }
        }
    }

    @Override
    public void call(View view) {
        if (view == home) {
            if (!isFirstChoose) {
                chooseFragment(0);
            } else {
                final StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
                fragment.refreshData(false);
            }
        } else if (view == stopcar) {
            isFirstChoose = false;
            chooseFragment(1);
        } else if (view == mine) {
            isFirstChoose = false;
            chooseFragment(2);
        }
    }

    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Two presses within 2000 ms finish the activity. A first press at time t shows a message and
     * stores t; a press at t+1500 finishes, while one at t+2500 shows the message again. Because
     * exitTime starts at 0, the first press always shows the message.
     */
    public void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Loading.showMessage(mActivity, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Type "3" with status "5" shows either showAPP, when no showApp preference is stored, or the
     * dialog for orderId; every type "3" then refreshes with true. Any other type opens
     * getAllDialog.
     */
    private BroadcastReceiver ordereBst = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (intent.getAction().equals("order")) {
                if ("3".equals(intent.getStringExtra("type"))) {
                    StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
                    if ("5".equals(intent.getStringExtra("status"))) {
                        if (TextUtils.isEmpty(SharedUtil.getString(mActivity,"showApp"))){
                            fragment.showAPP();
                        }else{
                            fragment.showEvDialog(intent.getStringExtra("orderId"));
                        }
                    }

                    fragment.refreshData(true);
                }else{
                    final StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
                    fragment.getAllDialog();
                }
            }
        }
    };

    /**
     * Registers the receiver for "RECHARGE" broadcasts.
     */
    private void initBst() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("RECHARGE");

        registerAppReceiver(LoginSuccessReceiver, myIntentFilter);

    }

    private BroadcastReceiver LoginSuccessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {

            // Handled only while the stored recharge value equals "". Error "0" closes any open
            // pay dialog and calls setChangeData, "-1" and "-2" show the same message, and any
            // other value is ignored.
            if (intent.getAction().equals("RECHARGE") && "".equals(SharedUtil.getString(mActivity, "recharge"))) {

                String error = intent.getStringExtra("error");

                if ("0".equals(error)) {
                    Loading.showMessage(mActivity, "支付成功");
                    StopCarFragment fragment = (StopCarFragment) fragmentList.get(0);
                    if (fragment.payDialog != null) {
                        fragment.payDialog.dismiss();
                    }
                    fragment.setChangeData();
                } else if ("-1".equals(error)) {
                    Loading.showMessage(mActivity, "支付失败");

                } else if ("-2".equals(error)) {
                    Loading.showMessage(mActivity, "支付失败");
                }

            }

        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(LoginSuccessReceiver);
        unregisterReceiver(ordereBst);
        // The push receiver is null-checked because it is created in initVp and may be replaced in
        // onActivityResult.
        if (push != null && push.testReceiveData != null) {
            unregisterReceiver(push.testReceiveData);
        }
    }


    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);


    }

}
