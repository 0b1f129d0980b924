/*
 * Binds a list of nearby parking entries to rows of a recycler list. It picks labels, placeholder
 * images, counts and distance text from the adapter-wide mode string type ("1", "2" or "3")
 * together with each entry's own type and status. convert draws one row and wires two click
 * handlers. The image click opens a lot detail screen. The navigation click either starts route
 * guidance from the location given to setLat, or asks the server through checkIsOpenPark which
 * screen to open next. setLat must run before either click, because both paths read cLat.
 */
package com.garroria.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.api.ApiInterface;
import com.garroria.base.ImageManager;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.HomeBean;
import com.garroria.bean.NearQuarterBean;
import com.garroria.constant.Constant;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.DataBean.NearListBean, BaseViewHolder> {

   /**
    * Current position supplied by setLat; it stays null until then, yet the image click, startNavi
    * and nothing else read it without a check.
    */
   LatLng cLat;
    /**
     * Copy of the list passed to the constructor, made once; convert compares a row's adapter
     * position against its size to decide whether the trailing empty view shows.
     */
    List<HomeBean.DataBean.NearListBean> dataList = new ArrayList<>();

    Activity context;
    /**
     * Display mode: "1" shows free-space counts and distances; "2" and "3" show two business
     * numbers, with "2" labelling them as rented and rentable spaces and "3" as for-sale and
     * on-sale spaces.
     */
    String type;
    //起点名称
    String name;

    /**
     * data must be non-null here, because dataList.addAll dereferences it and would throw
     * NullPointerException.
     */
    public HomeAdapter(@Nullable List<HomeBean.DataBean.NearListBean> data, Activity context,String type) {
        super(R.layout.item_secondhome, data);
        this.context=context;
        this.type=type;
        dataList.clear();
        dataList.addAll(data);
    }

    /**
     * Redraws one recycled row from scratch: branches both set and hide views, because a holder
     * keeps whatever visibility and background its previous item left behind. Later blocks
     * override earlier ones, so the mode block near the end has the final say on sticky_count
     * visibility.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeBean.DataBean.NearListBean item) {

        final TextView view = helper.getView(R.id.sticky_address);
        final ImageView imageView=helper.getView(R.id.sticky_iv);
        LinearLayout ll=helper.getView(R.id.sticky_ll);
        if (item!=null) {
            helper.setText(R.id.sticky_name,item.getName());
        if (!TextUtils.isEmpty(item.getAddress())) {
          helper.setText(R.id.sticky_address,item.getAddress());
        }
            // Rows are reused, so tag views from the previous item are removed before this item's
            // tags are added.
            if (ll!=null) {
                ll.removeAllViews();
            }

            // One inflated tag view per tag; status 1 gets the home_unslector background, any
            // other status home_unsecondslector.
            if (item.getTags()!=null&&item.getTags().size()>0) {
                for (int i = 0; i < item.getTags().size(); i++) {
                    View inflate = LayoutInflater.from(context).inflate(R.layout.home_tags, null);
                    TextView tv=(TextView) inflate.findViewById(R.id.sticky_map);
                    tv.setText(item.getTags().get(i).getValue());
                        if (item.getTags().get(i).getStatus()==1) {
                            tv.setBackgroundResource(R.drawable.home_unslector);
                        }else {
                            tv.setBackgroundResource(R.drawable.home_unsecondslector);
                        }

                    ll.addView(inflate);
                }
            }

            if (1==item.getType()||2==item.getType()) {
                if("1".equals(""+item.getStatus())){
                    if (!TextUtils.isEmpty(item.getImage())) {
                        // The view's tag holds the adapter position whose image was last requested
                        // into it; if it belongs to another position, that Glide request is
                        // cleared so a late result cannot land in this row. The (int) cast relies
                        // on only Integer positions being stored under this key.
                        Object tag = imageView.getTag(R.id.sticky_iv);
                        if (tag!=null&&(int)tag!=helper.getAdapterPosition()) {
                            Glide.with(context).clear(imageView);
                        }

                        // Placeholder and error image depend on mode: home_empty for "1",
                        // bussiness for "2" and "3"; any other mode loads nothing.
                        if ("1".equals(type)) {
                            ImageManager.getInstance().loadImage(context, item.getImage(), (ImageView) helper.getView(R.id.sticky_iv), R.mipmap.home_empty, R.mipmap.home_empty);
                            imageView.setTag(R.id.sticky_iv,helper.getAdapterPosition());
                        }else if("3".equals(type) ||"2".equals(type)){
                            ImageManager.getInstance().loadImage(context, item.getImage(), (ImageView) helper.getView(R.id.sticky_iv), R.mipmap.bussiness, R.mipmap.bussiness);
                            imageView.setTag(R.id.sticky_iv,helper.getAdapterPosition());
                        }
                    }else {
                        // No image URL: cancel any pending load, drop the drawable and show the
                        // mode's placeholder as background instead.
                        Glide.with(context).clear(imageView);
                        imageView.setImageDrawable(null);
                        imageView.setTag(R.id.sticky_iv,helper.getAdapterPosition());
                        if ("1".equals(type)) {
                            imageView.setBackgroundResource(R.mipmap.home_empty);
                        }else if("3".equals(type) ||"2".equals(type)){
                            imageView.setBackgroundResource(R.mipmap.bussiness);
                        }
                    }
                    helper.setVisible(R.id.sticky_count,true);
                    helper.setVisible(R.id.sticky_navi,false);
                    helper.setVisible(R.id.sticky_unit,true);
                    // Mode "1" shows the usable-space count, with zero or negative counts shown as
                    // "0"; modes "2" and "3" show num1 here and num2 in sticky_businessnum.
                    if ("1".equals(type)) {
                        if (item.getUsableSpaceCount()>0) {
                            helper.setText(R.id.sticky_count, ""+item.getUsableSpaceCount());
                        }else {
                            helper.setText(R.id.sticky_count,"0");
                        }

                    }else if("3".equals(type) ||"2".equals(type)){
                        helper.setText(R.id.sticky_count,item.getNum1());
                        helper.setText(R.id.sticky_businessnum,item.getNum2());
                    }
                }else {
                    // Type 1 or 2 entries whose status is not 1 show the share image and a
                    // navigation button with the home_opencar background instead of counts.
                    Glide.with(context).clear(imageView);
                    imageView.setImageDrawable(null);
                    imageView.setTag(R.id.sticky_iv,helper.getAdapterPosition());

                    helper.setVisible(R.id.sticky_count,false);
                    helper.setVisible(R.id.sticky_unit,false);

                    helper.setVisible(R.id.sticky_navi,true);
                    imageView.setBackgroundResource(R.mipmap.home_share);
                    helper.setBackgroundRes(R.id.sticky_navi, R.mipmap.home_opencar);

                }



            }else if(3==item.getType()){

                // Type 3 entries always get the route-guidance button (home_navi background) and
                // no counts; its click goes to startNavi.
                helper.setVisible(R.id.stickcar_dx,false);
                Glide.with(context).clear(imageView);
                imageView.setImageDrawable(null);
                imageView.setTag(R.id.sticky_iv,helper.getAdapterPosition());

                imageView.setBackgroundResource(R.mipmap.home_open);


                helper.setBackgroundRes(R.id.sticky_navi, R.mipmap.home_navi);



                helper.setVisible(R.id.sticky_count,false);
                helper.setVisible(R.id.sticky_unit,false);
                helper.setVisible(R.id.sticky_navi,true);
            }
            else {
                // Remaining types: status 0 is drawn like an unopened type 1 or 2 entry; any other
                // status gets the mode placeholder (none for mode "2") and no navigation button.
                if ("0".equals(""+item.getStatus())) {
                    Glide.with(context).clear(imageView);
                    imageView.setImageDrawable(null);
                    imageView.setTag(R.id.sticky_iv,helper.getAdapterPosition());
                    helper.setVisible(R.id.sticky_count,false);
                    helper.setVisible(R.id.sticky_unit,false);
                    helper.setVisible(R.id.sticky_navi,true);
                    helper.setBackgroundRes(R.id.sticky_navi, R.mipmap.home_opencar);
                    imageView.setBackgroundResource(R.mipmap.home_share);
                }else {
                    Glide.with(context).clear(imageView);
                    imageView.setImageDrawable(null);
                    imageView.setTag(R.id.sticky_iv,helper.getAdapterPosition());
                    if ("1".equals(type)) {
                        imageView.setBackgroundResource(R.mipmap.home_empty);
                    }else if("3".equals(type)){
                        imageView.setBackgroundResource(R.mipmap.bussiness);
                    }

                    helper.setVisible(R.id.sticky_navi,false);
                }


            }

            // Hint labels: mode "2" reads rented spaces / rentable spaces, any other mode spaces
            // to be sold / spaces on sale; mode "1" hides both further down.
            if ("2".equals(type)) {
                helper.setText(R.id.sticky_businesshint,"已租车位");
                helper.setText(R.id.sticky_businesshint1,"可租车位");
            }else {
                helper.setText(R.id.sticky_businesshint,"待售车位");
                helper.setText(R.id.sticky_businesshint1,"售中车位");
            }


            // Mode "1" distance text, in metres below 1000 and otherwise whole kilometres plus a
            // truncated tenth: 2350 gives 2350 % 1000 = 350, 350 / 100 = 3.5, tenths 3, km 2, so
            // "距您2.3km"; 999 gives "距您999m". getDistance() is parsed through string concatenation,
            // so it must render as a number.
            if ("1".equals(type)) {
                if (1!=item.getType()&&2!=item.getType()) {
                    double v = Double.parseDouble("" + item.getDistance());
                    if (v >= 1000) {
                        double v1 = Double.parseDouble("" + item.getDistance());
                        double c = (v1 % 1000) / 100;
                        int tenths = (int) c;
                        double d = v1 / 1000;
                        int km = (int) d;
                        helper.setText(R.id.sticky_discount, "距您" + km + "." + tenths + "km");
                    } else {
                        helper.setText(R.id.sticky_discount, "距您" + item.getDistance() + "m");
                    }
                    helper.setVisible(R.id.stickcar_dx, false);
                } else if ("1".equals(item.getDxType())) {
                    if (!TextUtils.isEmpty(item.getDxSpaceNum())) {
                        helper.setVisible(R.id.stickcar_dx, true);
                        if (Integer.parseInt(item.getDxSpaceNum()) > 0) {
                            helper.setText(R.id.sticky_discount, "特权车位" + item.getDxSpaceNum());
                        } else {
                            helper.setText(R.id.sticky_discount, "特权车位" + 0);
                        }
                        double v = Double.parseDouble("" + item.getDistance());
                        if (v >= 1000) {
                            double v1 = Double.parseDouble("" + item.getDistance());
                            double c = (v1 % 1000) / 100;
                            int tenths = (int) c;
                            double d = v1 / 1000;
                            int km = (int) d;
                            helper.setText(R.id.stickcar_dx, "距您" + km + "." + tenths + "km");
                        } else {
                            helper.setText(R.id.stickcar_dx, "距您" + item.getDistance() + "m");
                        }

                    } else {
                        double v = Double.parseDouble("" + item.getDistance());
                        if (v >= 1000) {
                            double v1 = Double.parseDouble("" + item.getDistance());
                            double c = (v1 % 1000) / 100;
                            int tenths = (int) c;
                            double d = v1 / 1000;
                            int km = (int) d;
                            helper.setText(R.id.sticky_discount, "距您" + km + "." + tenths + "km");
                        } else {
                            helper.setText(R.id.sticky_discount, "距您" + item.getDistance() + "m");
                        }
                        helper.setVisible(R.id.stickcar_dx, false);
                    }

                } else {
                    double v = Double.parseDouble("" + item.getDistance());
                    if (v >= 1000) {
                        double v1 = Double.parseDouble("" + item.getDistance());
                        double c = (v1 % 1000) / 100;
                        int tenths = (int) c;
                        double d = v1 / 1000;
                        int km = (int) d;
                        helper.setText(R.id.sticky_discount, "距您" + km + "." + tenths + "km");
                    } else {
                        helper.setText(R.id.sticky_discount, "距您" + item.getDistance() + "m");
                    }
                    helper.setVisible(R.id.stickcar_dx, false);
                }

                helper.setVisible(R.id.sticky_discount, true);
                helper.setVisible(R.id.sticky_businessnum, false);
                helper.setVisible(R.id.sticky_businesshint,false);
                helper.setVisible(R.id.sticky_businesshint1,false);
                helper.setVisible(R.id.sticky_status, false);
                helper.setTextColor(R.id.sticky_discount, mContext.getResources().getColor(R.color.home_tv_color));
            }else {
                helper.setVisible(R.id.stickcar_dx,false);
                helper.setVisible(R.id.sticky_unit,false);
                helper.setVisible(R.id.sticky_discount,false);

                if (Integer.parseInt(item.getNum1())>0||Integer.parseInt(item.getNum2())>0) {
                    helper.setVisible(R.id.sticky_businessnum,true);
                    helper.setVisible(R.id.sticky_count,true);
                    helper.setVisible(R.id.sticky_businesshint,true);
                    helper.setVisible(R.id.sticky_businesshint1,true);
                    helper.setVisible(R.id.sticky_status, false);
                }else {
                    helper.setVisible(R.id.sticky_businessnum,false);
                    helper.setVisible(R.id.sticky_count,false);
                    helper.setVisible(R.id.sticky_businesshint,false);
                    helper.setVisible(R.id.sticky_businesshint1,false);
                    helper.setVisible(R.id.sticky_status, true);
                }

            }




            // Opens the lot detail screen only for status 1 in mode "1", passing the setLat
            // position and the item id as strings.
            helper.setOnClickListener(R.id.sticky_iv, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if("1".equals(""+item.getStatus())){
                        if (!TextUtils.isEmpty(""+item.getId())) {
                            Bundle bundle=new Bundle();
                            bundle.putString("lat",""+cLat.latitude);
                            bundle.putString("lng",""+cLat.longitude);
                            bundle.putString("id",""+item.getId());
                            if ("1".equals(type)){
                                Loading.jumpActivity("/ui/PkLotDetailsActivity",bundle,0,context);
                            }
                        }
                    }
                }
            });

            // Type 3 starts route guidance; any other type acts only when status is not 1: when
            // DataUtil.startLoginActivity() returns false the login screen opens with request code
            // 100, otherwise checkIsOpenPark asks the server which screen follows.
            helper.setOnClickListener(R.id.sticky_navi, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(3==item.getType()){

                        startNavi(item);

                    }else {
                        if(!("1".equals(""+item.getStatus()))){
                            if (!DataUtil.startLoginActivity()) {
                                ARouter.getInstance().build("/ui/LoginActivity").greenChannel().navigation(context,100);
                            }else {
                                checkIsOpenPark(item);
                            }
                        }
                    }


                }
            });

            // Shows the trailing empty view only when the position equals the constructor list
            // size; BaseQuickAdapter positions include header views, so with one header this
            // matches the last item.
            if (helper.getAdapterPosition()==dataList.size()) {
                helper.setVisible(R.id.empty,true);
            }else {
                helper.setVisible(R.id.empty,false);
            }



        }
    }



    /**
     * Sends the entry's location, uid, address and name plus the stored user id and login
     * identifier, signed by DataUtil.getSignMap, then routes on the response code. A TreeMap keeps
     * the parameters in ascending key order.
     */
    private void checkIsOpenPark(final HomeBean.DataBean.NearListBean data) {

        TreeMap<String,String> paramMap=new TreeMap<String,String>();
        paramMap.put("userId", Loading.getUserId(mContext));
        paramMap.put("loginIdentifier",Loading.getLoginIndenty(mContext));
        paramMap.put("lat",data.getLat());
        paramMap.put("lng",data.getLng());
        paramMap.put("uid",data.getUid());
        paramMap.put("address",data.getAddress());
        paramMap.put("name",data.getName());

        RfManage.createInterRupt(Constant.base_url,ApiInterface.class)
                .getIsOpenPark(DataUtil.getSignMap(paramMap))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber<Object>() {
                    @Override
                    public void onNext(Object ob) {
                        // The body is read once with string(); an OkHttp response body cannot be
                        // read a second time, so jsonResult is reused for every check below.
                        ResponseBody body=(ResponseBody) ob;
                        JSONObject jsonResult = null;//返回的结果
                        try {
                            jsonResult = new JSONObject(body.string());
                            // Code "00000": the whole response is parsed into NearQuarterBean and
                            // its data passed as CARINFO; data status "1" opens
                            // SecondShareCarActivity, anything else OpenQuarterActivity.
                            if (jsonResult.getString("code").equals("00000")){
                                NearQuarterBean nearQuarterBean=new Gson().fromJson(jsonResult.toString(), NearQuarterBean.class);
                                Bundle bundle=new Bundle();
                                bundle.putSerializable("CARINFO",nearQuarterBean.getData());
                                if("1".equals(nearQuarterBean.getData().getStatus())){
                                    Loading.jumpActivity("/ui/SecondShareCarActivity",bundle,0,context);
                                }else {
                                    Loading.jumpActivity("/ui/OpenQuarterActivity",bundle,0,context);
                                }
                            }else if("10005".equals(jsonResult.getString("code"))){
                                // Code "10005": the server's info is shown, push registration is
                                // cancelled, and a dialog offers cancel or re-login.
                                Loading.showMessage(context, jsonResult.getString("info"));
                                RegiesterPush.cancle(context);
                                final CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(context, "提示", jsonResult.getString("info"), "取消", "重新登录", true,true,false,false);
                                // Both buttons return to HomeActivity with CLEAR_TOP and drop the
                                // session: isOrder, the static user objects and the saved USER_ID
                                // and LOGIN_IND in the "Home" preferences are cleared; only the
                                // re-login button adds the "login" extra and cancels push again.
                                csdDialogwithBtn.setNoListener(new DialogNoListener() {
                                    @Override
                                    public void setOnNoListener() {
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                        SharedUtil.putString(context, "isOrder", "");
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean=null;
                                        SharedPreferences sp = mContext.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                                    }
                                });
                                csdDialogwithBtn.setOkListener(new DialogOkListener() {
                                    @Override
                                    public void setOnOkListener() {
                                        Intent intent = new Intent(context, HomeActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.putExtra("login","login");
                                        context.startActivity(intent);
                                        SharedUtil.putString(context, "isOrder", "");
                                        HomeApplication.userInfo = null;
                                        HomeApplication.loginIdentifierBean=null;

                                        RegiesterPush.cancle(context);

                                        SharedPreferences sp = context.getSharedPreferences("Home", Context.MODE_PRIVATE);
                                        sp.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                                    }
                                });
                                csdDialogwithBtn.show();
                            }else {
                                // Any other code only shows the server's info text.
                                Loading.showMessage(context,jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a failed body read is only logged; no message
                            // reaches the user.
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Builds the route from the setLat name and position to the entry's address and coordinates,
     * passing null between them to DataUtil.startToLocation; lat and lng must be numeric strings
     * or parseDouble throws.
     */
    private void startNavi(HomeBean.DataBean.NearListBean item) {
        Poi startPoi=new Poi(name,cLat,"");
        Poi endPoi=new Poi(item.getAddress(),new LatLng(Double.parseDouble(item.getLat()),Double.parseDouble(item.getLng())),"");
        DataUtil.startToLocation(startPoi,null,endPoi,context);

    }






    /**
     * Must be called before any row click: stores the position and start-point name read by the
     * click handlers and startNavi; it does not redraw rows.
     */
    public void setLat(LatLng lat,String name) {
        this.cLat = lat;
        this.name=name;
    }
}
