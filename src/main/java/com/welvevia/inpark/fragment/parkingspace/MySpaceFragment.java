/*
 * Shows the signed-in user's parking spaces in a pull-to-refresh list and lets the user edit each
 * one, open or close its sharing, and delete it. initView binds the views, builds the progress HUD
 * and then calls initData, which wires the pull listener, sets up the recycler view and adapter,
 * and starts the first load. getMySpacaeBean fetches the list as JSON and replaces
 * parkingSpaceList, which the adapter shares. The delete and share-toggle requests then change
 * that same list, or its beans, in place and notify the adapter. A reply whose code is "00000"
 * counts as success. Delete, share-toggle and failed-load replies update the HUD after a 500 ms
 * delay posted through a Handler.
 */
package com.welvevia.inpark.fragment.parkingspace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.xunku.base.baseActFrgt.BaseFragment;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.MyParkingSpaceAdapter;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.bean.MyParkingSpaceBean;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;
import com.welvevia.inpark.pulltorefresh.WrapRecyclerView;
import com.welvevia.inpark.ui.shareparkingspaces.ChooseXiaoQuActivity;
import com.welvevia.inpark.ui.shareparkingspaces.ShareParkingSpaceActivity;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MySpaceFragment extends BaseFragment {

    /**
     * Bundle keys under which newInstance stores its two strings and under which onCreate reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled by ButterKnife.bind in initView. initData takes the list view out of it with
     * getPullableView.
     */
    @BindView(R.id.my_parkingspace_rv)
    PullToRefreshLayout ptr;
    @BindView(R.id.iv_add_parking_space)
    ImageView iv_add_parking_space;

    /**
     * Shown when a load finds no spaces, when a reply is not a success, or when a delete leaves
     * the list empty. It is hidden once data is present.
     */
    @BindView(R.id.empty_view)
    LinearLayout empty_view;

    private WrapRecyclerView stop_immmediately_rv;
    private MyParkingSpaceAdapter mAdapter;
    /**
     * The list handed to the adapter. A successful load replaces it with the reply's data and a
     * delete removes from it, so click positions index into this list.
     */
    private List<MyParkingSpaceBean.SpaceBean> parkingSpaceList;
    /**
     * Reset to 1 before each refresh. With pageCount at 100, each request asks for index 1 and
     * count 100, and because load-more is disabled, that one page is all the list holds.
     */
    private int currentPage = 1;
    private int pageCount = 100;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private SVProgressHUD mSVProgressHUD;
    private MyApplication myApplication;
    /**
     * True until the first load reply arrives. While it is true, loads also show and dismiss the
     * blocking progress HUD; later refreshes rely only on the pull indicator.
     */
    private boolean isFirstEnter = true;
    public MySpaceFragment() {
        // Required empty public constructor
    }
    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // The null check matters because ptr is set only once ButterKnife.bind runs in initView,
        // so a call made before the view exists does nothing.
        if (ptr != null)
            ptr.autoRefresh();
    }

    /**
     * Needs initView to have run, because ptr and mAdapter are used without a null check. Entering
     * edit mode turns pull-down off while the adapter shows its edit state, and leaving it turns
     * pull-down back on. Both branches redraw every row.
     */
    public void changeEditStatus(boolean ifEidt) {
        if (ifEidt) {
            ptr.setPullDownEnable(false);
            mAdapter.setInSet(true);
            mAdapter.notifyDataSetChanged();
        } else {
            ptr.setPullDownEnable(true);
            mAdapter.setInSet(false);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MySpaceFragment.
     */
    public static MySpaceFragment newInstance(String param1, String param2) {
        MySpaceFragment fragment = new MySpaceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_space;
    }

    @Override
    protected View getTopBar() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setViewType(StateViews.TYPE_CONTENT);
        // Binding comes before initData, which uses ptr and iv_add_parking_space. The HUD and the
        // application instance are also set before initData, because its first load uses both.
        ButterKnife.bind(this, view);
        mSVProgressHUD = new SVProgressHUD(mActivity);
        myApplication = MyApplication.getInstance();
        initData();
    }

    private void initData() {
        // Pull-up is turned off and onLoadMore is empty, so only pull-down refreshes send
        // requests.
        ptr.setPullUpEnable(false);
        ptr.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A refresh restarts at page 1 and fetches the whole first page again.
                currentPage = 1;
                getMySpacaeBean(currentPage, pageCount);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }

        });
        // The cast expects the layout's pullable child to be a WrapRecyclerView. Recycler setup
        // runs before the first load so that mAdapter exists when the reply arrives.
        stop_immmediately_rv = (WrapRecyclerView) ptr.getPullableView();
        initRecyclerView();
        getMySpacaeBean(currentPage, pageCount);
    }

    private void initRecyclerView() {
        // Starts empty so that the click and delete handlers have a list to work on before the
        // first load replaces it.
        parkingSpaceList = new ArrayList<>();
        stop_immmediately_rv.setLayoutManager(new LinearLayoutManager(mActivity));
        stop_immmediately_rv.addItemDecoration(new DividerItemDecoration(
                mActivity, DividerItemDecoration.VERTICAL));

        mAdapter = new MyParkingSpaceAdapter(mActivity);
        stop_immmediately_rv.setAdapter(mAdapter);
        mAdapter.setOnClickCMySpaceListener(new MyParkingSpaceAdapter.OnClickCMySpaceListener() {
            @Override
            public void OnClickItem(View v, final int position) {
                // Chooses the mode ShareParkingSpaceActivity opens in. For example, authEndStatus
                // "1" opens mode 3 whatever the status text is. Otherwise the statuses 空闲中, 关闭中
                // and 已关闭共享 open mode 2, while 审核中 and 审核失败 open mode 3. Any other status only
                // shows a toast when parkStatus is "1", and does nothing otherwise.
                if ("1".equals(parkingSpaceList.get(position).getAuthEndStatus())) {
                    Intent intent = new Intent(mActivity, ShareParkingSpaceActivity.class);
                    intent.putExtra("parking_space_type", 3);
                    intent.putExtra("parking_space_bean", (Serializable) parkingSpaceList.get(position));
                    // This request code lets onActivityResult reload the list when the editor
                    // returns RESULT_OK.
                    startActivityForResult(intent, Constants.EDIT_PARKING_SPACE);
                } else {
                    if ("空闲中".equals(parkingSpaceList.get(position).getSpaceStatus())
                            || "关闭中".equals(parkingSpaceList.get(position).getSpaceStatus())
                            || "已关闭共享".equals(parkingSpaceList.get(position).getSpaceStatus())) {
                        Intent intent = new Intent(mActivity, ShareParkingSpaceActivity.class);
                        intent.putExtra("parking_space_type", 2);
                        intent.putExtra("parking_space_bean", (Serializable) parkingSpaceList.get(position));
                        startActivityForResult(intent, Constants.EDIT_PARKING_SPACE);
                    } else if ("审核中".equals(parkingSpaceList.get(position).getSpaceStatus())
                            || "审核失败".equals(parkingSpaceList.get(position).getSpaceStatus())) {
                        Intent intent = new Intent(mActivity, ShareParkingSpaceActivity.class);
                        intent.putExtra("parking_space_type", 3);
                        intent.putExtra("parking_space_bean", (Serializable) parkingSpaceList.get(position));
                        startActivityForResult(intent, Constants.EDIT_PARKING_SPACE);
                    } else {
                        if ("1".equals(parkingSpaceList.get(position).getParkStatus())) {
                            //使用中
                            MyToast.show(mActivity, "车位使用中,暂不可编辑");
                        }
                    }
                }
            }

            @Override
            public void OnSwiftClickListener(View v, final int position) {
                // For example, searchType "1" sends type 1 to the close-share endpoint. On success
                // closeParkingSpace sets searchType to "0", so the next tap goes to the open-share
                // endpoint with type 0.
                if ("1".equals(parkingSpaceList.get(position).getSearchType())) {
                    closeParkingSpace(parkingSpaceList.get(position), 1, "https://api.parking.example/client_new/user/pk/space/closeShare");
                } else {
                    closeParkingSpace(parkingSpaceList.get(position), 0, "https://api.parking.example/client_new/user/pk/space/openShare");
                }
            }

            /**
             * 删除车位
             * @param v
             * @param position
             */
            @Override
            public void OnClickItemDelete(View v, final int position) {
                // Deletion runs only from the dialog's confirm button. Both buttons dismiss the
                // dialog, and confirm starts the request before dismissing it.
                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(mActivity, "是否删除车位", "一旦删除车位下次需重新提交审核",
                        Color.RED, "取消", "确定", true, true);
                csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteParkingSpace(parkingSpaceList.get(position), position);
                        csdDialogwithBtn.dismiss();
                    }
                });
                csdDialogwithBtn.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        csdDialogwithBtn.dismiss();
                    }
                });
                csdDialogwithBtn.show();
            }
        });
        //增加车位
        iv_add_parking_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a request code, so returning from this screen does not reach
                // onActivityResult and does not reload the list.
                Intent intent = new Intent(mActivity, ChooseXiaoQuActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Posts spaceId together with the user's id and login identifier. On success the local list
     * changes only after the 500 ms delay, so the row stays visible until then.
     */
    private void deleteParkingSpace(final MyParkingSpaceBean.SpaceBean spaceBean, final int position) {
        mSVProgressHUD.showWithStatus("删除车位中...");
        // The HUD is shown before the network check and dismissed at once when the device is
        // offline, in which case no request is sent.
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            MyToast.show(mActivity, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.parking.example/client_new/user/pk/space/delShare";
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("spaceId", "" + spaceBean.getSpaceId());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mActivity, 0, url,
                    paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                final JSONObject jsonObject = new JSONObject(response.get());
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Removal goes by the bean, checked with contains
                                            // first, so a bean that is no longer in a reloaded
                                            // list is left alone. position is still used for the
                                            // removal animation and to rebind every row from there
                                            // to the end.
                                            if (parkingSpaceList.contains(spaceBean)) {
                                                parkingSpaceList.remove(spaceBean);
                                                mAdapter.setParkingSpaceBeanList(parkingSpaceList);
                                                mAdapter.notifyItemRemoved(position);
                                                mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());
                                            }
                                            // An emptied list also ends the adapter's edit state
                                            // and turns pull-down back on, undoing what
                                            // changeEditStatus(true) set.
                                            if (parkingSpaceList.size() > 0) {
                                                empty_view.setVisibility(View.GONE);
                                            } else {
                                                empty_view.setVisibility(View.VISIBLE);
                                                ptr.setPullDownEnable(true);
                                                mAdapter.setInSet(false);
                                            }
                                            mSVProgressHUD.dismissImmediately();
                                            // Both the success message here and the error message
                                            // below come from the reply's info field.
                                            mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 500);
                                } else {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 500);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Transport failures and non-success HTTP codes both end with the same
                        // fixed error message after 500 ms.
                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("车位删除失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("车位删除失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }
                    });
        }
    }

    /**
     * 关闭或开启共享
     *
     * @param spaceBean
     */
    private void closeParkingSpace(final MyParkingSpaceBean.SpaceBean spaceBean, final int type, final String url) {
        // Serves both closing and opening a share. type and url come from OnSwiftClickListener,
        // and the request body is the same in both cases.
        mSVProgressHUD.showWithStatus("操作中...");
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            MyToast.show(mActivity, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("spaceId", "" + spaceBean.getSpaceId());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mActivity, 0, url, paramMap, RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    try {
                        final JSONObject jsonObject = new JSONObject(response.get());
                        if ("00000".equals(jsonObject.getString("code"))) {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    // The reply's data object carries the new color, spaceStatus
                                    // and carNo, which overwrite the tapped bean in place before
                                    // the whole list is redrawn.
                                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                    spaceBean.setColor(jsonObject1.optString("color"));
                                    spaceBean.setSpaceStatus(jsonObject1.optString("spaceStatus"));
                                    spaceBean.setCarNo(jsonObject1.optString("carNo"));
                                    // Type 1 was a close request, so searchType becomes "0". Type
                                    // 0 was an open request, so it becomes "1". This points the
                                    // next tap at the opposite endpoint.
                                    if (type == 1) {
                                        spaceBean.setSearchType("0");
                                        mSVProgressHUD.showSuccessWithStatus("关闭分享成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    } else {
                                        spaceBean.setSearchType("1");
                                        mSVProgressHUD.showSuccessWithStatus("开启分享成功", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                    mAdapter.setParkingSpaceBeanList(parkingSpaceList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }, 500);
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 500);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();

                            // The failure message depends only on type, not on the reply.
                            if (type == 1) {
                                mSVProgressHUD.showErrorWithStatus("关闭分享失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            } else {
                                mSVProgressHUD.showErrorWithStatus("开启分享失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }
                    }, 500);
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            if (type == 1) {
                                mSVProgressHUD.showErrorWithStatus("关闭分享失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            } else {
                                mSVProgressHUD.showErrorWithStatus("开启分享失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }
                    }, 500);
                }
            });
        }
    }

    /**
     * The parameters shadow the fields of the same name and are sent as index and count. For
     * example, a refresh sends index 1 and count 100.
     */
    private void getMySpacaeBean(int currentPage, int pageCount) {
        if (isFirstEnter)
            mSVProgressHUD.showWithStatus("加载中....");
        if (!NetWorkUtils.isNetworkAvailable(mActivity)) {
            if (isFirstEnter)
                mSVProgressHUD.dismissImmediately();
            // When offline, the pull indicator is closed with 1, the same value the failure
            // callbacks use, and no request is made. isFirstEnter stays true, so the next attempt
            // shows the HUD again.
            ptr.refreshFinish(1);
            MyToast.show(mActivity, "请检查网络");
        } else {
            String url = "https://api.parking.example/client_new/user/pk/space/getInfo";
            Map<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            paramMap.put("index", "" + currentPage);
            paramMap.put("count", "" + pageCount);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(mActivity, 0, url, paramMap, RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                @Override
                public void onSuccess(int what, Response<String> response) {
                    ptr.refreshFinish(0);
                    if (isFirstEnter)
                        mSVProgressHUD.dismissImmediately();
                    // isFirstEnter is cleared by any reply, success or failure, so only loads
                    // before the first reply show the HUD.
                    isFirstEnter = false;
                    Gson gson = new Gson();
                    MyParkingSpaceBean myParkingSpaceBean = null;
                    try {
                        // A body that Gson cannot parse leaves myParkingSpaceBean null, and the
                        // code then falls through to the empty view.
                        myParkingSpaceBean = gson.fromJson(response.get(), MyParkingSpaceBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (myParkingSpaceBean != null) {
                        if ("00000".equals(myParkingSpaceBean.getCode())) {
                            // Only a success code with at least one space replaces
                            // parkingSpaceList. An empty or failed reply shows the empty view and
                            // leaves the previous list in the adapter.
                            if (myParkingSpaceBean.getData() != null && myParkingSpaceBean.getData().size() > 0) {
                                empty_view.setVisibility(View.GONE);
                                parkingSpaceList = myParkingSpaceBean.getData();
                                mAdapter.setParkingSpaceBeanList(parkingSpaceList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                empty_view.setVisibility(View.VISIBLE);
                            }
                        } else {
                            empty_view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        empty_view.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    ptr.refreshFinish(1);
                    // The error HUD appears only for the first load. Later refreshes report
                    // failure only through refreshFinish(1).
                    if (isFirstEnter) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 500);
                    }
                    isFirstEnter = false;
                }

                @Override
                public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                    ptr.refreshFinish(1);
                    if (isFirstEnter) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mSVProgressHUD.dismissImmediately();
                                mSVProgressHUD.showErrorWithStatus("加载失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                            }
                        }, 500);
                    }
                    isFirstEnter = false;
                }
            });
        }
    }


    /**
     * Left empty, so nothing in this fragment reloads through this hook.
     */
    @Override
    protected void reLoad() {
    }


    /**
     * Forwards to the host only while attached, because mListener is null before onAttach and
     * after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener. Any other context makes
        // attachment throw a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the editor started with EDIT_PARKING_SPACE that returns RESULT_OK reloads the list,
        // and by then ptr must already be bound.
        if (requestCode == Constants.EDIT_PARKING_SPACE && resultCode == Activity.RESULT_OK) {
            ptr.autoRefresh();
        }
    }
}
