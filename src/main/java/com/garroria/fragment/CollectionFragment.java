/*
 * Hosts a ViewPager of three child fragments for the parking-space screen and styles a row of four
 * tab labels to match the selected page. initData fills the pager, then getCollcetionList sends a
 * signed request. When its JSON reply has code "00000", the reply fills the collect and lot lists,
 * and setVisible picks the starting page from whether those lists are empty. Page changes, tab
 * clicks, onResume and a RESULT_OK for request 100 each move the pager or reload a child. Children
 * are reached by casting fragmentList entries by index, so the order set in initVp must hold.
 * onDestroyView cancels the pending request and unbinds the views.
 */
package com.garroria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.ycbjie.ycstatusbarlib.StatusBarUtils;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.google.gson.Gson;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.adapter.TabAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseFragment;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Acts as the click action for the tab labels through Action1<View> and as the pager's page
 * listener; both paths end in setCurrentItem, setTextColr or a child reload.
 */
public class CollectionFragment extends BaseFragment implements Action1<View>, ViewPager.OnPageChangeListener {


    @BindView(R2.id.appbar_title)
    TextView appbarTitle;
    @BindView(R2.id.appbar_message)
    ImageView appbarMessage;
    @BindView(R2.id.collection_share)
    TextView collectionShare;
    @BindView(R2.id.collection_collection)
    TextView collectionCollection;
    @BindView(R2.id.collection_lease)
    TextView collection_lease;
    @BindView(R2.id.collection_business)
    TextView collection_business;
    @BindView(R2.id.collection_vp)
    ViewPager collectionVp;
    @BindView(R2.id.appbar)
    CollapsingToolbarLayout appbar;

    CSDDialogwithBtn csdDialogwithBtn;

    Unbinder unbinder;

    /**
     * Holds the latest list request so onDestroyView can cancel it; each getCollcetionList call
     * overwrites it.
     */
    private Subscription collectionSubscription;

    /**
     * Filled from the reply's collect list; setVisible reads its size together with
     * lotListBeanList to choose the first page.
     */
    List<MyParkingSpaceBean.DataBean.CollectListBean> collectListBeanList = new ArrayList<>();
    /**
     * Filled from the reply's lot list; only whether it is empty matters in this class.
     */
    List<MyParkingSpaceBean.DataBean.LotListBean> lotListBeanList = new ArrayList<>();
    /**
     * Child pages in pager order: index 0 ShareSpaceFragment, 1 UserCollectionFragment, 2
     * BussinessFragment. The casts in setVisible, onPageSelected and onResume depend on this
     * order.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitles = {"我的共享", "我的收藏"};

    /**
     * Last page reported by onPageSelected, starting at 0; onResume uses it to pick which child to
     * reload.
     */
    int position = 0;

    /**
     * Points at the most recently initialized instance, set in initData.
     */
    public static CollectionFragment collectionFragment;

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection, container, false);
    }


    @Override
    protected void initArguments(Bundle arguments) {

    }

    @Override
    public void initData() {

        collectionFragment = this;
        // Paints the status bar white and switches it to light mode, which gives it dark icons
        // that stay visible on white.
        StateAppBar.setStatusBarColor(mActivity, ContextCompat.getColor(mActivity, R.color.white));
        StatusBarUtils.StatusBarLightMode(mActivity);
        // This board gets a fixed app bar height
        if (Build.BOARD.equals("exynos9820")) {
            // The cast requires appbar's parent to be an AppBarLayout; the 90 dp height is
            // converted with DataUtil.dip2px before being set in pixels.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) appbar.getLayoutParams();
            layoutParams.height = DataUtil.dip2px(mActivity, 90);
            appbar.setLayoutParams(layoutParams);
        }
        // The pager must be filled before the request, because setVisible casts
        // fragmentList.get(0) when the reply arrives.
        initVp();

        // true makes the reply, or an error, end in setVisible.
        getCollcetionList(true);
    }



    /**
     * Adds the three children in the order the index casts expect and hands them, with mTitles, to
     * TabAdapter over the child fragment manager.
     */
    private void initVp() {
        fragmentList.add(new ShareSpaceFragment());
        fragmentList.add(new UserCollectionFragment());
        fragmentList.add(new BussinessFragment());
        TabAdapter adapter = new TabAdapter(getChildFragmentManager(), fragmentList, mTitles);
        collectionVp.setAdapter(adapter);
    }

    /**
     * Loads both lists only when DataUtil.startLoginActivity() returns true; otherwise no request
     * is made and setVisible does not run. ishint decides whether the reply, success or not, ends
     * in setVisible.
     */
    private void getCollcetionList(boolean ishint) {

        if (DataUtil.startLoginActivity()) {
            // A TreeMap keeps its keys sorted, so loginIdentifier comes before userId when the map
            // goes to DataUtil.getSignMap.
            TreeMap<String, String> paramMap = new TreeMap<>();

            paramMap.put("userId", Loading.getUserId(getContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getContext()));

            collectionSubscription = RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .getParkLotList(DataUtil.getSignMap(paramMap))
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new NewChannelSubscriber<Object>() {

                        @Override
                        public void onNext(Object o) {
                            Loading.dissmiss();
                            // The subscriber is typed Object, so the raw ResponseBody is cast
                            // back; body.string() reads the whole reply in one call.
                            ResponseBody body = (ResponseBody) o;
                            try {
                                JSONObject jsonResult = new JSONObject(body.string());
                                // Only code "00000" replaces the lists; any other code leaves them
                                // as they were.
                                if (jsonResult.getString("code").equals("00000")) {
                                    Gson gson = new Gson();
                                    // Gson parses the same JSON a second time into the bean to
                                    // reach data.collectList and data.lotList.
                                    MyParkingSpaceBean myParkingSpaceBean = gson.fromJson(jsonResult.toString(), MyParkingSpaceBean.class);


                                    setCollectionRv(myParkingSpaceBean.getData().getCollectList());

                                    setParkLotRv(myParkingSpaceBean.getData().getLotList());


                                } else {
                                    // Code "10005" is passed over silently; every other failure
                                    // code shows its info text.
                                    if (!"10005".equals(jsonResult.getString("code"))) {
                                        Loading.showMessage(mActivity, jsonResult.getString("info"));
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse or read failure is only printed, so the lists keep their
                                // previous contents and setVisible still runs below.
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Runs after both success and failure codes, using whatever the lists
                            // hold at this point.
                            if (ishint) {
                                setVisible();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base subscriber handles the error first; setVisible then runs
                            // with the lists unchanged from before the request.
                            super.onError(e);

                            if (ishint) {
                                setVisible();
                            }
                        }
                    });
        }
    }

    /**
     * Picks the starting page from the two list sizes. Page 1 is shown only when the collect list
     * has items and the lot list is empty. Every other combination shows page 0 and calls initHint
     * on the ShareSpaceFragment. Example: 0 collects and 3 lots reach the third branch, which
     * gives page 0 with the hint refreshed.
     */
    private void setVisible() {

        if (collectListBeanList.size() <= 0 && lotListBeanList.size() <= 0) {


            collectionVp.setCurrentItem(0);
            ShareSpaceFragment shareSpaceFragment = (ShareSpaceFragment) fragmentList.get(0);
            shareSpaceFragment.initHint();


        } else if (collectListBeanList.size() > 0 && lotListBeanList.size() <= 0) {

            collectionVp.setCurrentItem(1);
        } else if (collectListBeanList.size() <= 0 && lotListBeanList.size() > 0) {

            ShareSpaceFragment shareSpaceFragment = (ShareSpaceFragment) fragmentList.get(0);
            shareSpaceFragment.initHint();
            collectionVp.setCurrentItem(0);
        } else if (collectListBeanList.size() > 0 && lotListBeanList.size() > 0) {

            ShareSpaceFragment shareSpaceFragment = (ShareSpaceFragment) fragmentList.get(0);
            shareSpaceFragment.initHint();
            collectionVp.setCurrentItem(0);
        }


    }


    /**
     * Replaces the contents rather than the list object, so the field keeps the same instance.
     */
    private void setCollectionRv(List<MyParkingSpaceBean.DataBean.CollectListBean> collectionlist) {

        collectListBeanList.clear();
        collectListBeanList.addAll(collectionlist);

    }


    /**
     * Replaces the lot list's contents in place, as setCollectionRv does for the collect list.
     */
    private void setParkLotRv(List<MyParkingSpaceBean.DataBean.LotListBean> lotlist) {

        lotListBeanList.clear();
        lotListBeanList.addAll(lotlist);


    }

    @Override
    protected void initListener() {

        // Registers the four tab labels with this fragment as their Action1<View>, so a click
        // arrives in call(View).
        RxViewHelper.clicks(this, collectionShare, collectionCollection, collection_lease, collection_business);
        // Page changes arrive in onPageSelected, which restyles the labels and reloads a child.
        collectionVp.setOnPageChangeListener(this);


    }


    /**
     * Highlights one tab label and resets the other three. The chosen label gets 20 sp, bold,
     * centered and home_tv_3color; the rest get 16 sp, normal, bottom gravity and home_tv_color.
     * Flags are tested in the order isFirst, isSecond, isFour, isThird, so the first true flag
     * wins and all false leaves the labels unchanged. Example: onPageSelected(2) passes isThird,
     * which styles collection_business.
     */
    public void setTextColr(boolean isFirst, boolean isSecond, boolean isThird, boolean isFour) {


        if (isFirst) {
            // setTextSize with a bare number reads it in scaled pixels.
            collectionShare.setTextSize(20);
            collectionCollection.setTextSize(16);
            collection_lease.setTextSize(16);
            collection_business.setTextSize(16);

            collectionCollection.setGravity(Gravity.BOTTOM);
            collection_lease.setGravity(Gravity.BOTTOM);
            collection_business.setGravity(Gravity.BOTTOM);
            collectionShare.setGravity(Gravity.CENTER);


            collectionShare.setTextColor(getResources().getColor(R.color.home_tv_3color));
            collectionCollection.setTextColor(getResources().getColor(R.color.home_tv_color));
            collection_lease.setTextColor(getResources().getColor(R.color.home_tv_color));
            collection_business.setTextColor(getResources().getColor(R.color.home_tv_color));

            collectionShare.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            collectionCollection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            collection_lease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            collection_business.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (isSecond) {

            collectionCollection.setTextSize(20);
            collectionShare.setTextSize(16);
            collection_lease.setTextSize(16);
            collection_business.setTextSize(16);

            collectionShare.setGravity(Gravity.BOTTOM);
            collection_lease.setGravity(Gravity.BOTTOM);
            collection_business.setGravity(Gravity.BOTTOM);
            collectionCollection.setGravity(Gravity.CENTER);

            collectionCollection.setTextColor(getResources().getColor(R.color.home_tv_3color));
            collectionShare.setTextColor(getResources().getColor(R.color.home_tv_color));
            collection_lease.setTextColor(getResources().getColor(R.color.home_tv_color));
            collection_business.setTextColor(getResources().getColor(R.color.home_tv_color));


            collectionCollection.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            collectionShare.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            collection_lease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            collection_business.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (isFour) {


            collection_lease.setTextSize(20);
            collectionShare.setTextSize(16);


            collectionCollection.setTextSize(16);
            collection_business.setTextSize(16);


            collectionShare.setGravity(Gravity.BOTTOM);
            collectionCollection.setGravity(Gravity.BOTTOM);
            collection_business.setGravity(Gravity.BOTTOM);
            collection_lease.setGravity(Gravity.CENTER);


            collection_lease.setTextColor(getResources().getColor(R.color.home_tv_3color));
            collectionShare.setTextColor(getResources().getColor(R.color.home_tv_color));
            collectionCollection.setTextColor(getResources().getColor(R.color.home_tv_color));
            collection_business.setTextColor(getResources().getColor(R.color.home_tv_color));


            collection_lease.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            collectionCollection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            collectionShare.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            collection_business.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));


        } else if (isThird) {

            collection_business.setTextSize(20);

            collectionShare.setTextSize(16);
            collection_lease.setTextSize(16);
            collectionCollection.setTextSize(16);


            collectionShare.setGravity(Gravity.BOTTOM);
            collection_lease.setGravity(Gravity.BOTTOM);
            collectionCollection.setGravity(Gravity.BOTTOM);
            collection_business.setGravity(Gravity.CENTER);

            collection_business.setTextColor(getResources().getColor(R.color.home_tv_3color));
            collectionShare.setTextColor(getResources().getColor(R.color.home_tv_color));
            collection_lease.setTextColor(getResources().getColor(R.color.home_tv_color));
            collectionCollection.setTextColor(getResources().getColor(R.color.home_tv_color));


            collection_business.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            collectionCollection.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            collection_lease.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            collectionShare.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }

    }

    @Override
    protected void initView(View view) {
        appbarTitle.setText("车位");
        appbarMessage.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        assert view != null;
        // Binding runs after the base class creates the view, so every @BindView field is filled
        // before this returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a reply still in flight, since its callbacks would call setVisible on views that
        // unbind below sets to null.
        if (collectionSubscription != null && !collectionSubscription.isUnsubscribed()) {
            collectionSubscription.unsubscribe();
        }
        // unbind throws IllegalStateException if it is called a second time on the same binding.
        unbinder.unbind();
    }


    /**
     * Maps each tab label to a page index.
     */
    @Override
    public void call(View view) {


        if (view == collectionCollection) {
            collectionVp.setCurrentItem(1);


        } else if (view == collectionShare) {
            collectionVp.setCurrentItem(0);

        } else if (view == collection_lease) {

            // fragmentList.size() is 3 with three children; ViewPager clamps an index past the end
            // to the last page, index 2.
            collectionVp.setCurrentItem(fragmentList.size());
        } else if (view == collection_business) {
            collectionVp.setCurrentItem(2);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK for request code 100 reloads both lists and lets setVisible choose the page
        // again.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                getCollcetionList(true);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Stores the page for onResume, restyles the labels for pages 0 to 2, then reloads one child.
     */
    @Override
    public void onPageSelected(int position) {

        this.position = position;

        if (position == 0) {
            setTextColr(true, false, false, false);
        } else if (position == 1) {
            setTextColr(false, true, false, false);
        } else if (position == 2) {
            setTextColr(false, false, true, false);
        }

        // Page 0 reloads ShareSpaceFragment with true and refreshes its hint; every other page, 2
        // included, reloads the child at index 1.
        if (position == 0) {
            ShareSpaceFragment shareSpaceFragment = (ShareSpaceFragment) fragmentList.get(0);

            shareSpaceFragment.getCollcetionList(true);
            shareSpaceFragment.initHint();
        } else {
            UserCollectionFragment userCollectionFragment = (UserCollectionFragment) fragmentList.get(1);
            userCollectionFragment.getCollcetionList();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Reloads only the child for the last selected page; ShareSpaceFragment gets false here,
     * unlike the true passed from onPageSelected.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (position == 0) {
            ShareSpaceFragment shareSpaceFragment = (ShareSpaceFragment) fragmentList.get(0);

            shareSpaceFragment.getCollcetionList(false);
        } else if (position == 1) {
            UserCollectionFragment userCollectionFragment = (UserCollectionFragment) fragmentList.get(1);
            userCollectionFragment.getCollcetionList();
        } else if (position == 2) {
            BussinessFragment bussinessFragment = (BussinessFragment) fragmentList.get(2);
            bussinessFragment.getUserList();
        }
    }
}
