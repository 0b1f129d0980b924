/*
 * Fragment for the user's own profile screen, showing the name, avatar and order entry rows.
 * initView finds each view by id, initData styles the status bar and app bar and sets row
 * visibility, and initListener routes clicks through RxViewHelper into call(View), which opens
 * screens by ARouter path. On every resume, getUserInfo requests the user's data with a signed
 * parameter map, parses the JSON reply and hands it to setUserInfo. setUserInfo stores the data in
 * the shared HomeApplication.userInfo and fills the name and avatar views. ButterKnife is bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.garroria.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.LoginUserInfo;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

@Route(path = "/fragment/MineFragment")
public class MineFragment extends BaseFragment implements Action1<View> {
     /**
      * View references, all assigned in initView; each method that touches them needs initView to
      * have run first.
      */
     CoordinatorLayout mineCoor;
     LinearLayout mineSetting;
     LinearLayout mineCustomer;
     LinearLayout mine_buy;
     LinearLayout mine_purache;
     LinearLayout mineStopcar;
     LinearLayout mineCarnum;
     LinearLayout mineStragg;
     LinearLayout mineOrder;
     LinearLayout mineWallte;
     ConstraintLayout mineCl;
     ImageView mineMore;
     ImageView mineScan;
     TextView mineShow;
     TextView mineName;
     CircleImageView mineImg;
     LinearLayout mine_temp;
     ImageView appbarMessage;
     TextView appbarTitle;

     CSDDialogwithBtn csdDialogwithBtn;
     AppBarLayout appbar;
     boolean isChangeLoyout;
     Unbinder unbinder;

     @Override
     protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          return inflater.inflate(R.layout.fragment_mine, container, false);
     }

     @Override
     protected void initArguments(Bundle arguments) {
     }

     @Override
     public void initData() {
          // Uses mActivity for both the colour lookup and the status bar calls, so the fragment
          // must be attached when this runs.
          StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
          StatusBarUtils.StatusBarLightMode(mActivity);
          // Only when Build.BOARD matches this one board name is the app bar height forced to
          // 90dp, converted to pixels by DataUtil.dip2px; on every other device the layout height
          // stays. appbar must already be set by initView.
          if (Build.BOARD.equals("exynos9820")) {
               ViewGroup.LayoutParams layoutParams = appbar.getLayoutParams();
               layoutParams.height = DataUtil.dip2px(mActivity, 90);
               appbar.setLayoutParams(layoutParams);
          }
          // Of these three rows, only mine_buy ends up visible; mineStopcar and mine_purache are
          // hidden even though they are registered for clicks.
          mineStopcar.setVisibility(View.GONE);
          mine_buy.setVisibility(View.VISIBLE);
          mine_purache.setVisibility(View.GONE);
     }

     /**
      * The request runs only when DataUtil.startLoginActivity() returns true; otherwise nothing is
      * sent and the views keep their current text and image.
      */
     public void getUserInfo(boolean isChange) {
          if (DataUtil.startLoginActivity()) {
               // A TreeMap keeps keys in sorted order, so loginIdentifier comes before userId in
               // the map passed to DataUtil.getSignMap.
               TreeMap<String, String> paramMap = new TreeMap<String, String>();
               paramMap.put("userId", Loading.getUserId(getContext()));
               paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));
               RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getUserInfo(DataUtil.getSignMap(paramMap))
                       .compose(TransformUtils.defaultSchedulers()).subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                         // The reply arrives as a raw ResponseBody. string() reads the whole body
                         // once, and that text is what gets parsed.
                         ResponseBody body = (ResponseBody) ob;
                         try {
                              JSONObject jsonResult = new JSONObject(body.string());
                              // Only code "00000" leads to parsing the reply into LoginUserInfo
                              // and updating the views; any other code leaves the screen
                              // unchanged.
                              if (jsonResult.getString("code").equals("00000")) {
                                   LoginUserInfo loginUserInfo = new Gson().fromJson(jsonResult.toString(), LoginUserInfo.class);
                                   setUserInfo(loginUserInfo, isChange);
                              } else if ("10005".equals(jsonResult.getString("code"))) {
                              }
                         } catch (JSONException e) {
                              // Parse and read failures are only printed; the views and
                              // HomeApplication.userInfo keep their previous values.
                              e.printStackTrace();
                         } catch (IOException e) {
                              e.printStackTrace();
                         }
                    }

                    @Override
                    public void onError(Throwable e) {
                         // Network and subscription errors are handled entirely by
                         // NewChannelSubscriber's own onError.
                         super.onError(e);
                    }
               });
          }

     }

     @Override
     protected void initListener() {
          // Every listed view reports its clicks to this fragment's call(View).
          RxViewHelper.clicks(this, mineImg, mineName, mineShow,
                  mineWallte, mineStragg, mineOrder, mineStopcar, mineSetting, mineCl, mineStopcar,
                  mineCustomer, mineCarnum, appbarMessage, mine_purache, mine_buy, mine_temp);
     }

     @Override
     public void onResume() {
          super.onResume();
          // Runs on each resume, so returning from the edit screen shows the latest name and
          // avatar.
          getUserInfo(false);
     }

     @Override
     protected void initView(View view) {
          mineCoor = (CoordinatorLayout) view.findViewById(R.id.mine_coor);
          mineSetting = (LinearLayout) view.findViewById(R.id.mine_setting);
          mineCustomer = (LinearLayout) view.findViewById(R.id.mine_customer);
          mine_buy = (LinearLayout) view.findViewById(R.id.mine_buy);
          mine_purache = (LinearLayout) view.findViewById(R.id.mine_purache);
          mineStopcar = (LinearLayout) view.findViewById(R.id.mine_stopcar);
          mineCarnum = (LinearLayout) view.findViewById(R.id.mine_carnum);
          mineStragg = (LinearLayout) view.findViewById(R.id.mine_stragg);
          mineOrder = (LinearLayout) view.findViewById(R.id.mine_order);
          mineWallte = (LinearLayout) view.findViewById(R.id.mine_wallte);
          mineCl = (ConstraintLayout) view.findViewById(R.id.mine_cl);
          mineMore = (ImageView) view.findViewById(R.id.mine_more);
          mineScan = (ImageView) view.findViewById(R.id.mine_scan);
          mineShow = (TextView) view.findViewById(R.id.mine_show);
          mineName = (TextView) view.findViewById(R.id.mine_name);
          mineImg = (CircleImageView) view.findViewById(R.id.mine_img);
          mine_temp = (LinearLayout) view.findViewById(R.id.mine_temp);
          appbarMessage = (ImageView) view.findViewById(R.id.appbar_message);
          appbarTitle = (TextView) view.findViewById(R.id.appbar_title);
          appbar = (AppBarLayout) view.findViewById(R.id.appbar);
     }

     /**
      * Overwrites the app-wide HomeApplication.userInfo before updating any view, so other screens
      * see the new data even if a view update below fails.
      */
     public void setUserInfo(LoginUserInfo userInfo, boolean isChange) {
          HomeApplication.userInfo = userInfo.getData();
          // The regex keeps the first three and the last four of eleven consecutive digits and
          // masks the middle four. For example, 13812345678 becomes 138****5678.
          String mobile = HomeApplication.userInfo.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
          // A non-empty name is shown as is; an empty or null name falls back to the masked mobile
          // number.
          if (!TextUtils.isEmpty(userInfo.getData().getName())) {
               mineName.setText(userInfo.getData().getName());
          } else {
               mineName.setText(mobile);
          }
          // R.mipmap.mine is passed as both of the last two image arguments for the avatar view.
          ImageManager.getInstance().loadImage(mActivity, HomeApplication.userInfo.getIcon(), mineImg, R.mipmap.mine, R.mipmap.mine);
     }

     @Override
     public void call(View view) {
          // OnClick.setOnClick receives every clicked view first; the branches below then add
          // navigation for five specific views.
          OnClick.setOnClick(view, mActivity);
          if (view == appbarMessage) {
               ARouter.getInstance().build("/ui/MessageActivity").greenChannel().navigation();
          } else if (view.getId() == R.id.mine_img) {
               ARouter.getInstance().build("/ui/EditUserActivity").greenChannel().navigation();
          } else if (view == mine_purache) {
               ARouter.getInstance().build("/ui/LeaseOrderActivity").greenChannel().navigation();
          } else if (view == mine_buy) {
               ARouter.getInstance().build("/ui/BuyOrderActivity").greenChannel().navigation();
          } else if (view == mine_temp) {
               ARouter.getInstance().build("/ui/TempOrderActivity").greenChannel().navigation();
          }
     }

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          View rootView = super.onCreateView(inflater, container, savedInstanceState);
          assert rootView != null;
          // The Unbinder is kept so onDestroyView can release the ButterKnife binding made on this
          // root view.
          unbinder = ButterKnife.bind(this, rootView);
          return rootView;
     }

     @Override
     public void onDestroyView() {
          super.onDestroyView();
          // Releases the ButterKnife binding after the base class has torn down the view.
          unbinder.unbind();
     }

     @Override
     public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
          super.onMultiWindowModeChanged(isInMultiWindowMode);
     }
}
