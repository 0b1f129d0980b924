/*
 * Lets the user pick parking coupons for a payment and returns the choice to the caller. initData
 * reads the coupon list and the amount due from the launching Intent, shows the list in a
 * RecyclerView and registers this activity as the adapter's listener. Each tap toggles the tapped
 * coupon's choose flag in place on the shared coupon list, following the free, non-stacking and
 * stacking rules. It then refreshes the adapter and the submit button state. call(View) ends the
 * screen, returning either an empty list or the whole flagged list under result code 300.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.adapter.ChooseCouponAdapter;
import com.garroria.base.BaseActivity;
import com.garroria.bean.PayOrder;
import com.garroria.listener.CarListListener;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 选择优惠券页面
 */
@Route(path = "/ui/ChooseCouponActivity")
public class ChooseCouponActivity extends BaseActivity implements CarListListener, Action1<View> {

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
    @BindView(R.id.choosecoupon_check)
    ImageView choosecouponCheck;
    @BindView(R.id.choosecoupon_no)
    LinearLayout choosecouponNo;
    @BindView(R.id.choosecoupon_rv)
    RecyclerView choosecouponRv;
    @BindView(R.id.choosecoupon_submit)
    TextView choosecouponSubmit;

    /**
     * Coupons passed in under "coupon"; the adapter and the returned result both use this same
     * list, whose choose flags record the selection.
     */
    private List<PayOrder.DataBean.CouponListBean> coupon;
    private ChooseCouponAdapter chooseCouponAdapter;
    /**
     * Recomputed on each tap from the selection before the tap: isAdd is true when some chosen
     * coupon has isRepeat "0", and isFreeCheck when some chosen coupon has couponType "1".
     */
    boolean isAdd,isFreeCheck;
    private List<PayOrder.DataBean.CouponListBean> chooseList = new ArrayList<>();
    /**
     * Amount due, read from the "money" extra; it is parsed with Double.parseDouble only when a
     * stacking coupon is tapped, so at that point it must be a numeric string.
     */
    String money = "";
    private boolean isok = true;
    /**
     * True while at least one coupon is chosen; call(View) lets submit return a result only when
     * it is set.
     */
    boolean isSubmit = false;
    @Override
    protected void initTitle() {

    }

    @Override
    protected int initRootView() {
        return R.layout.activity_choosecoupon;
    }

    @Override
    protected void initData() {

        // coupon must be non-null here, because isSubmit() and the adapter iterate it right away.
        coupon = (List<PayOrder.DataBean.CouponListBean>) getIntent().getSerializableExtra("coupon");
        money = getIntent().getStringExtra("money");
        isSubmit();
        chooseCouponAdapter = new ChooseCouponAdapter(coupon,mActivity);
        choosecouponRv.setLayoutManager(new LinearLayoutManager(mActivity));
        choosecouponRv.setAdapter(chooseCouponAdapter);
        chooseCouponAdapter.openLoadAnimation(2);
        // Item taps come back to this activity through the CarListListener callbacks.
        chooseCouponAdapter.setOnClickListener(this);


    }

    @Override
    protected void initListener() {
       // These three views are the ones call(View) tells apart.
       RxViewHelper.clicks(this,commonBack,choosecouponSubmit,choosecouponNo);
    }

    @Override
    protected void initView() {
        commonTitle.setText("停车券");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    public void deleteCarNo(int position) {

    }
    /**
     * Applies the same selection rules as onitemClickListener to the coupon at position; that
     * method describes the cases.
     */
    @Override
    public void addDefineCarNo(int position) {
        // Sum of worth over the coupons chosen before this tap.
        double a = 0;
        chooseList.clear();
        PayOrder.DataBean.CouponListBean dataInfo = coupon.get(position);
        for(int i = 0 ;i<coupon.size();i++){
            if(coupon.get(i).isChoose()){
                chooseList.add(coupon.get(i));
                a = a + Double.parseDouble(coupon.get(i).getWorth()+"") ;
            }
        }


        for(int i = 0 ;i<coupon.size();i++){
            if(coupon.get(i).isChoose()){
                if(("0").equals(coupon.get(i).getIsRepeat()+"")){
                    isAdd =true;
                    break;
                }else{
                    isAdd =false;
                }

            }else{
                isAdd = false;
            }

        }
        for(int i = 0 ;i<coupon.size();i++){
            if(coupon.get(i).isChoose()) {
                if (("1").equals(coupon.get(i).getCouponType() + "")) {
                    isFreeCheck = true;
                    break;
                } else {
                    isFreeCheck = false;
                }
            }else{
                isFreeCheck = false;
            }

        }

        if(dataInfo.isChoose()){
            dataInfo.setChoose(false);
        }else{
           if(("1").equals(dataInfo.getCouponType()+"")){//选择的该券是免费券
               for(int i = 0 ;i<coupon.size();i++){
                    if(coupon.get(i).getCouponId() == dataInfo.getCouponId()){
                        dataInfo.setChoose(true);
                    }else{
                        coupon.get(i).setChoose(false);
                    }
               }
            }else{
               if(isFreeCheck){
                   for(int i = 0 ;i<coupon.size();i++){
                       if(dataInfo.getCouponId() == coupon.get(i).getCouponId()){
                           dataInfo.setChoose(true);
                       }else{
                           coupon.get(i).setChoose(false);
                       }

                   }
               }
              if(!isFreeCheck){
                if(isAdd){
                    for(int i = 0 ;i<coupon.size();i++){
                        if(dataInfo.getCouponId() == coupon.get(i).getCouponId()){
                            dataInfo.setChoose(true);
                        }else{
                            coupon.get(i).setChoose(false);
                        }

                    }
                }else{
                    if(("0").equals(dataInfo.getIsRepeat()+"")){//选择的券是不叠加的单选
                        for(int i = 0 ;i<coupon.size();i++){
                            if(dataInfo.getCouponId() == coupon.get(i).getCouponId()){
                                dataInfo.setChoose(true);
                            }else{
                                coupon.get(i).setChoose(false);
                            }

                        }
                    }else{
                        if(a >= Double.parseDouble(money)){//已选券额大于等于待支付金额 用户不能选择
                            dataInfo.setChoose(false);
                            Loading.showMessage(mActivity,"您已抵扣全部金额");
                        }else{
                            dataInfo.setChoose(true);
                        }

                    }
                }
                }



            }
        }
        chooseCouponAdapter.updateDatas(coupon);
        isSubmit();
    }

    /**
     * Sets isSubmit to whether any coupon is chosen and swaps the submit button background to
     * match. initData also calls it once, so the button starts in the right state.
     */
    public  void isSubmit() {
        for(int i = 0 ;i<coupon.size();i++){
            if(coupon.get(i).isChoose()){
                chooseList.add(coupon.get(i));
            }
        }

        // The break stops at the first chosen coupon, so isSubmit ends true if any coupon is
        // chosen and false otherwise, including for an empty list.
        for(int i = 0 ;i<coupon.size();i++){
            if(coupon.get(i).isChoose()){//只要其中一个为被选中状态则按钮有效
                isSubmit = true;
                break;
            }else{
                isSubmit = false;
            }
        }
        if(isSubmit){
            choosecouponSubmit.setBackgroundResource(R.mipmap.changename_bg);
        }else{
            choosecouponSubmit.setBackgroundResource(R.mipmap.changename_unbg);
        }
    }

    /**
     * Toggles the coupon at position, deciding in this order. An already chosen coupon is simply
     * unchosen, and a free coupon (couponType "1") becomes the only choice. If a free or
     * non-stacking coupon is already chosen, or the tapped one is non-stacking (isRepeat "0"), the
     * tapped one becomes the only choice. Otherwise a stacking coupon is added only while the
     * chosen worth is below money.
     */
    @Override
    public void onitemClickListener(int position) {
        // a sums getWorth over the coupons chosen before this tap; each worth is turned into a
        // string and parsed, so it must print as a number.
        double a = 0;
        chooseList.clear();
            PayOrder.DataBean.CouponListBean dataInfo = coupon.get(position);
        for(int i = 0 ;i<coupon.size();i++){
            if(coupon.get(i).isChoose()){
                chooseList.add(coupon.get(i));
                a = a + Double.parseDouble(coupon.get(i).getWorth()+"");
            }
        }
        // Because the loop breaks on the first match, isAdd ends true exactly when some chosen
        // coupon has isRepeat "0", and false otherwise.
        for(int i = 0 ;i<coupon.size();i++){
            if(coupon.get(i).isChoose()){
                if(("0").equals(coupon.get(i).getIsRepeat()+"")){
                    isAdd =true;
                    break;
                }else{
                    isAdd =false;
                }

            }else{
                isAdd = false;
            }

        }
        for(int i = 0 ;i<coupon.size();i++){
            if(coupon.get(i).isChoose()) {
                if (("1").equals(coupon.get(i).getCouponType() + "")) {
                    isFreeCheck = true;
                    break;
                } else {
                    isFreeCheck = false;
                }
            }else{
                isFreeCheck = false;
            }

        }

        // Tapping a chosen coupon only unchooses it; the other choices stay.
        if(dataInfo.isChoose()){
            dataInfo.setChoose(false);
        }else{
            if(("1").equals(dataInfo.getCouponType()+"")){//选择的该券是免费券
                // Marks the tapped coupon by its matching couponId and clears every other flag,
                // leaving it as the only choice.
                for(int i = 0 ;i<coupon.size();i++){
                    if(coupon.get(i).getCouponId() == dataInfo.getCouponId()){
                        dataInfo.setChoose(true);
                    }else{
                        coupon.get(i).setChoose(false);
                    }
                }
            }else{
                if(isFreeCheck){//已选免费券时只能单选
                    for(int i = 0 ;i<coupon.size();i++){
                        if(dataInfo.getCouponId() == coupon.get(i).getCouponId()){
                            dataInfo.setChoose(true);
                        }else{
                            coupon.get(i).setChoose(false);
                        }

                    }
                }
                // Reached only when no free coupon is chosen; a chosen non-stacking coupon (isAdd)
                // makes the tapped one replace the whole selection.
                if(!isFreeCheck){
                    if(isAdd){
                        for(int i = 0 ;i<coupon.size();i++){
                            if(dataInfo.getCouponId() == coupon.get(i).getCouponId()){
                                dataInfo.setChoose(true);
                            }else{
                                coupon.get(i).setChoose(false);
                            }

                        }
                    }else{
                        if(("0").equals(dataInfo.getIsRepeat()+"")){//选择的券是不叠加的单选
                            for(int i = 0 ;i<coupon.size();i++){
                                if(dataInfo.getCouponId() == coupon.get(i).getCouponId()){
                                    dataInfo.setChoose(true);
                                }else{
                                    coupon.get(i).setChoose(false);
                                }

                            }
                        }else{
                            // Example: with money "20" and two stacking coupons worth 10 already
                            // chosen, a = 20, so a third is refused. With one chosen, a = 10 and
                            // the tapped coupon is added even if its worth takes the total past
                            // 20, since its own worth is not counted in a.
                            if(a >= Double.parseDouble(money)){//已选券额大于等于待支付金额 用户不能选择
                                dataInfo.setChoose(false);
                                Loading.showMessage(mActivity,"您已抵扣全部金额");
                            }else{
                                dataInfo.setChoose(true);
                            }

                        }
                    }
                }



            }
        }
        // Redraws the list from the changed flags; isSubmit() then updates the button state.
        chooseCouponAdapter.updateDatas(coupon);
        isSubmit();
    }

    @Override
    public void call(View view) {
        // Back finishes without setting a result.
        if(view == commonBack){
            finish();
        } else if(view == choosecouponNo){
            // An empty list tells the caller that no coupon is used.
            List<PayOrder.DataBean.CouponListBean> data = new ArrayList<>();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("coupon",(Serializable) data);
                intent.putExtras(bundle);
                // Both returning branches use result code 300 with the list stored under the
                // "coupon" key.
                setResult(300, intent);
                finish();
        }else if(view == choosecouponSubmit){

            // Submit does nothing until a coupon is chosen. It then returns the whole list, chosen
            // and unchosen alike, so the caller must read the choose flags.
            if(isSubmit){
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("coupon",(Serializable) coupon);
                intent.putExtras(bundle);
                setResult(300, intent);
                finish();
            }

        }
    }
}
