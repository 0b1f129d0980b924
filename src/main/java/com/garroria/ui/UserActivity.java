/*
 * Shows a fixed list of user-guide topics and opens a web page for them. initData builds eight
 * topic titles into dataList and attaches a UserAdapter. The activity acts as the adapter's
 * item-click listener and as the Action1<View> handler that RxViewHelper receives for the back
 * button. Any tapped item opens the same WebViewActivity route with the same bundle.
 */
package com.garroria.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garroria.R;
import com.garroria.adapter.UserAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Registered with ARouter under "/ui/UserActivity" so it can be opened by path.
 */
@Route(path = "/ui/UserActivity")
public class UserActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, Action1<View> {
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R.id.common_line)
    TextView commonLine;
    @BindView(R.id.common_fl)
    FrameLayout commonFl;
    @BindView(R.id.user_recy)
    RecyclerView userRecy;
    /**
     * Filled only by initRecy and passed to the adapter as is.
     */
    private List<String> dataList = new ArrayList<>();
    private UserAdapter userAdapter;

    @Override
    protected int initRootView() {
        return R.layout.activity_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        initRecy();

    }

    private void initRecy() {
        // Clearing first keeps the list at exactly eight entries if initRecy runs again.
        dataList.clear();
        dataList.add("一. 停车流程");
        dataList.add("二. 车位共享流程");
        dataList.add("三. 车位被占/车位切换");
        dataList.add("四. 信用管理说明");
        dataList.add("五. 身份认证说明");
        dataList.add("六. 举报说明");
        dataList.add("七. 计价/提现规则");
        dataList.add("八. 优惠券说明");
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        userAdapter = new UserAdapter(dataList);
        userRecy.setLayoutManager(manager);
        userRecy.setAdapter(userAdapter);
        userAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        // This activity is passed in as the Action1<View>, so its call method is the click handler
        // for commonBack.
        RxViewHelper.clicks(this,commonBack);
    }

    @Override
    protected void initView() {
        commonTitle.setText("用户指南");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",13);
        bundle.putString("title","用户指南");
        ARouter.getInstance().build("/ui/WebViewActivity").with(bundle)
                .greenChannel().navigation();
    }

    @Override
    public void call(View view) {
        OnClick.setOnClick(view,mActivity);

    }
}
