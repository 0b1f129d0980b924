/*
 * Drives one screen that either applies to share a parking space (type 1, built from a ParkingInfo
 * extra) or shows a space already on the account (types 2, 3 and 4, built from a space bean and a
 * detail request), with types 2 and 3 able to resubmit edits. onCreate reads the mode, builds the
 * time and floor picker data, arranges the views for that mode and, for types 2 to 4, loads the
 * server detail, which setData copies into the form and into the seven-day schedule list. Sending
 * goes through submit or editSpace for validation. sendPictures then uploads any chosen voucher
 * images, and upLoadHandler collects their URLs before subMitShareParking or editParkingspace
 * posts the form. The day list, the picture slot map and slot list, the car id string, the loaded
 * detail and the upload URL list are shared fields that these steps read and rewrite in that
 * order.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.lzy.imagepicker1.ImagePicker;
import com.lzy.imagepicker1.bean.ImageItem;
import com.lzy.imagepicker1.ui.ImageGridActivity;
import com.lzy.imagepicker1.ui.ImagePreviewDelActivity;
import com.xunku.base.TitleFactory.T_Style_1_Factory;
import com.xunku.base.TitleFactory.interfaces.Style_1_Callback;
import com.xunku.base.baseActFrgt.StateViews;
import com.xunku.base.common.MyToast;
import com.xunku.base.utils.DataUtil;
import com.xunku.mysettinglibrary.WebActivity;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.adapter.sharespaceadapter.ApplyParkingAdapter;
import com.welvevia.inpark.adapter.sharespaceadapter.ChooseShareTimeAdapter;
import com.welvevia.inpark.adapter.sharespaceadapter.ShareSpacePicturesAdapter;
import com.welvevia.inpark.appconfig.Constants;
import com.welvevia.inpark.base.BaseActivity;
import com.welvevia.inpark.bean.CarCardInfo;
import com.welvevia.inpark.bean.FloorOrTimeBean;
import com.welvevia.inpark.bean.MyParkingSpaceBean;
import com.welvevia.inpark.bean.ParkingAnswerBean;
import com.welvevia.inpark.bean.ParkingInfo;
import com.welvevia.inpark.bean.ParkingSpaceDetail;
import com.welvevia.inpark.bean.WeekBean;
import com.welvevia.inpark.common.GlideToImageLoader;
import com.welvevia.inpark.common.compresshelper.CompressHelper;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.interfaces.IPickerViewData;
import com.welvevia.inpark.interfaces.OnChooseDialogClickListener;
import com.welvevia.inpark.interfaces.OnItemClicklistener;
import com.welvevia.inpark.interfaces.OnRecyclerViewItemClicklistener;
import com.welvevia.inpark.ui.SearchActivity;
import com.welvevia.inpark.ui.carcardmanager.ChooseCarNumberActivity;
import com.welvevia.inpark.ui.myparkingspace.MyParkingSpaceActivity;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.MyActivityManager;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.utils.SignUtils;
import com.welvevia.inpark.widget.customdialog.CSDDialogwithBtn;
import com.welvevia.inpark.widget.customdialog.CustomChooseCardDialog;
import com.welvevia.inpark.widget.customdialog.CustomNewDialog;
import com.welvevia.inpark.widget.customview.CustomRecyclerView;
import com.welvevia.inpark.widget.customview.OptionsPickerView;
import com.welvevia.inpark.widget.customview.TimePickerView;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ==============
 * 车位分享界面：<br>
 * 该类用来对车位分享,共用申请,<br>
 * 车位编辑,车位续期界面统一处理<br>
 *==============
 */
public class ShareParkingSpaceActivity extends BaseActivity {

    @BindView(R.id.choose_village_rl)//选择小区相关
    RelativeLayout choose_village_rl;
    @BindView(R.id.choose_floor_rl)//选择楼层相关
    RelativeLayout choose_floor_rl;
    @BindView(R.id.parking_space_type_rl)//选择车位类型相关
    RelativeLayout parking_space_type_rl;
    /**
     * Its checked id drives isRent and the visibility of rent_time_rl through the listener set in
     * initView. In types 2 and 4, setData hides the group and shows if_rent_tv instead.
     */
    @BindView(R.id.choose_rent_rr)//是否租赁
    RadioGroup choose_rent_rr;
    @BindView(R.id.rent_time_rl)//租赁有效期
    RelativeLayout rent_time_rl;
    /**
     * Row holding tuoguanCk. It is made visible only when the lot or the loaded space has an
     * isOnlineDoor value of "1", and is hidden otherwise.
     */
    @BindView(R.id.tuoguan_rl)
    RelativeLayout tuoguanRl;
    @BindView(R.id.choosed_village)
    TextView choosed_village;
    @BindView(R.id.choosed_floor)
    TextView choosed_floor;
    @BindView(R.id.choosed_sapce_type)
    TextView choosed_sapce_type;
    @BindView(R.id.certificate_pictures_tv)//相关凭证说明文字（提交过一次为相关凭证）
            TextView certificate_pictures_tv;
    @BindView(R.id.choose_height_rr)//是否挂高公告
    RadioGroup chooseHeightRr;
    @BindView(R.id.choose_height_not)//挂高否
    RadioButton chooseHeightNot;
    @BindView(R.id.choose_height_yes)//挂高是
    RadioButton chooseHeightYes;
    /**
     * Read-only height text used in types 2 and 4 in place of chooseHeightRr. setData fills it
     * from the detail's height.
     */
    @BindView(R.id.share_high)
    TextView shareHigh;
    /**
     * Height input inside shareLl. Its text is sent as the high parameter only when the yes button
     * is checked and the text is not empty. When editing, this applies only in type 3.
     */
    @BindView(R.id.share_et)
    EditText shareEt;
    @BindView(R.id.share_ll)
    LinearLayout shareLl;
    @BindView(R.id.space_price_rl)
    RelativeLayout space_price_rl;

    @BindView(R.id.cube_rb)//立体车位,是
            RadioButton cube_rb;
    @BindView(R.id.not_cube_rb)//是否立体车库,否
            RadioButton not_cube_rb;
    /**
     * Read-only replacement for choose_cube_rr in types 2 and 4. setData hides the radio group and
     * writes "是" or "否" here instead.
     */
    @BindView(R.id.if_cube_tv)//是否立体车库,不可点击
            TextView if_cube_tv;
    @BindView(R.id.choose_cube_rr)//立体车位选择
            RadioGroup choose_cube_rr;

    @BindView(R.id.not_rent_rb)//是否租赁,否
            RadioButton not_rent_rb;
    @BindView(R.id.rent_rb)//是否租赁,是
            RadioButton rent_rb;

    /**
     * Read-only replacement for choose_rent_rr in types 2 and 4. setData shows "自有" or "租赁" here
     * depending on authType.
     */
    @BindView(R.id.if_rent_tv)//是否租赁,不可点击
            TextView if_rent_tv;

    @BindView(R.id.choosed_allday_radioButton)//选取全天
            CheckBox choosed_allday_radioButton;
    @BindView(R.id.choose_time_rl)//选取时间
            RelativeLayout choose_time_rl;
    @BindView(R.id.rent_time_tv)
    TextView rent_time_tv;

    @BindView(R.id.input_parking_name)
    EditText input_parking_name;
    @BindView(R.id.parkingspace_phone)//输入手机号
            EditText parkingspace_phone;
    @BindView(R.id.parkingspace_ifshow_phone)
    CheckBox parkingspace_ifshow_phone;//是否在车库显示电话号码
    @BindView(R.id.if_show_number_rl)
    RelativeLayout if_show_number_rl;

    @BindView(R.id.numberphone_rl)//号码
            RelativeLayout numberphone_rl;

    @BindView(R.id.input_parking_address)
    EditText input_parking_address;
    @BindView(R.id.input_parking_space)
    EditText input_parking_space;

    @BindView(R.id.choose_picture_ll)//相关凭证选择
            LinearLayout choose_picture_ll;
    @BindView(R.id.open_parkingspace_reason)//开放理由
            LinearLayout open_parkingspace_reason;
    @BindView(R.id.share_parking_reason_rv)//开放理由列表
            CustomRecyclerView share_parking_reason_rv;
    @BindView(R.id.share_xieyi)//共用停车位协议
            TextView share_xieyi;
    @BindView(R.id.share_xieyi_checked)//共用车位协议选择
        CheckBox share_xieyi_checked;
    @BindView(R.id.share_xieyi_puji)//共用停车位协议普及版本
            TextView share_xieyi_puji;
    /**
     * Notice block that is hidden in types 2 and 4. In type 3, setData shows it only for a detail
     * with status 1 and a type other than 5.
     */
    @BindView(R.id.parking_space_attention)//温馨提醒
            LinearLayout parking_space_attention;

    @BindView(R.id.submit_share_parking)
    Button submit_share_parking;

    /**
     * Lists shareWeekBeanList, one row per weekday, through chooseShareTimeAdapter. Tapping a row
     * opens showChooseTimeDialog for that day.
     */
    @BindView(R.id.share_time_rv)
    CustomRecyclerView share_timeLv;
    /**
     * Row holding apply_imme_open_ck. Type 1 with a non-zero status hides it unless the lot has
     * type "5" and status 1. Types 2 and 4 hide it. Type 3 shows it again only when the loaded
     * detail is not status 1 with a type other than 5.
     */
    @BindView(R.id.apply_imme_open_notifivation)
    LinearLayout apply_imme_open_notifivation;
    @BindView(R.id.apply_imme_open_ck)
    CheckBox apply_imme_open_ck;
    /**
     * Second action button. onClick sends it through submit with applyType 1, and only for a lot
     * with type "5" or status 0. apply_imme_open_ck enables or disables it.
     */
    @BindView(R.id.apply_imme_open)//申请共用车位
            Button apply_imme_open;


    /**
     * Its checked state is sent as isTrust. Switching it on needs a non-empty carId. Both
     * directions ask for confirmation and roll back if the user cancels.
     */
    @BindView(R.id.tuoguan_ck)
    CheckBox tuoguanCk;
    @BindView(R.id.carnumber_register)
    TextView carnumberRegister;
    @BindView(R.id.carnumber_register_rl)
    RelativeLayout carnumber_registerRl;


    /**
     * Created anew on every setChooseTimeAdapter call. Its row and switch callbacks read
     * shareWeekBeanList directly.
     */
    private ChooseShareTimeAdapter chooseShareTimeAdapter;
    private TimePickerView pvTime;
    private MyApplication myApplication;
    /**
     * Empty until a reason row is tapped. submit uses this emptiness to demand a choice whenever
     * reasons were loaded.
     */
    private String reasonId = "";//开放理由id
    /**
     * Request code for ImageGridActivity. onActivityResult matches it together with
     * ImagePicker.RESULT_CODE_ITEMS, not RESULT_OK.
     */
    private final int IMAGE_PICKER = 0x1111;

    /**
     * Two-column grid of the four voucher slots, configured in setRecyclerViewData.
     */
    @BindView(R.id.share_parking_picture_rv)
    CustomRecyclerView share_parking_picture_rv;//相关凭证图片列表
    private ShareSpacePicturesAdapter shareSpacePicturesAdapter;//相关凭证adapter
    /**
     * Keys are the four placeholder drawable ids from defaultictures, and a null value marks an
     * empty slot. Being a LinkedHashMap, it iterates in slot order, so sendPictures and the
     * preview walk the slots first to last.
     */
    private HashMap<Integer, ImageItem> choosePictureMap;//已选择的图片，默认为null,
    /**
     * Slot order: index i holds the drawable id used as the key for slot i in choosePictureMap, so
     * adapter positions map to keys through it. While it is empty, setData knows the slots have
     * not been built yet.
     */
    private List<Integer> defaultictures;//默认的图片
    /**
     * Set by the add callback just before opening the image grid. onActivityResult reads it to
     * pick the slot key.
     */
    private int choosePosition = -1;//点击选取图片的位置
    /**
     * isHeigh, isCube and isRent are set only by the RadioGroup listeners registered in initView.
     * They therefore follow any checked change, including those made by setData. The submit
     * methods read these flags rather than the buttons.
     */
    private boolean isHeigh;//是否挂高公告
    private boolean isCube;//是否是立体车位
    private boolean isRent;//是否租赁
    /**
     * Current car list with chosen flags. It is passed to ChooseCarNumberActivity and replaced by
     * that screen's result.
     */
    private List<CarCardInfo.Data.CardInfo> cardInfos = new ArrayList<>();
    /**
     * Created only in type 1 with status 0. submit and subMitShareParking read the typed reason
     * from it through getInput_reason.
     */
    private ApplyParkingAdapter applyParkingAdapter;//提交理由adapter
    /**
     * Reasons loaded by initData. submit treats the last entry as the one that needs typed text.
     */
    private List<ParkingAnswerBean.DataBean> parkingAnswerBeanList;//提交理由咧表
    public TextView settIngTv;
    /**
     * Last schedule confirmed in the per-day time picker. The oneKeyAll handler restores it when
     * leaving the full-day preset.
     */
    private List<WeekBean> oldWeekBeanList = new ArrayList<>();
    /**
     * True while every weekday is switched on. It drives the onKeyOpen icon and is kept in sync by
     * the row switch listener, setData and setStatus.
     */
    private boolean isCheck = true;
    /**
     * True while the full-day preset from oneKeyAll is applied.
     */
    private boolean isTotal = false;
    /**
     * Count of filled picture slots. upLoadHandler waits until urlPath reaches this count before
     * sending the form. It is raised for each preloaded server image and each picked image, and
     * lowered on delete.
     */
    private int choosePicturesSize;//已选择图片数量
    /**
     * Screen mode from the parking_space_type extra, or -1 when the extra is absent. Type 1 uses
     * parkingInfo and submit. Types 2, 3 and 4 load a detail. Types 2 and 3 send edits through
     * editSpace, and type 4 hides the submit button.
     */
    private int type;
    /**
     * Created in initView. Every request method shows it before checking the network, so initView
     * must have run first.
     */
    private SVProgressHUD mSVProgressHUD;
    /**
     * Detail loaded by getParkingDetail, null until that succeeds. When it has status 1 and a type
     * other than 5, price, contact and picture requirements are dropped and those rows are hidden.
     */
    private ParkingSpaceDetail.DataBean dataBean;
    private List<String> urlPath = new ArrayList<>();//服务器返回的图片地址的合集
    /**
     * Lot data passed for type 1. Its status, type and isOnlineDoor values choose which sections
     * show, and which endpoint and checks submit uses.
     */
    private ParkingInfo parkingInfo;
    private int applyType; //共享类型，0为共用申请 1为共用车位授权
    /**
     * Space passed for types 2 to 4. It supplies the spaceId for the detail and modify requests
     * and the prefilled lot, floor and space number.
     */
    private MyParkingSpaceBean.SpaceBean spaceBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode and lot extras are read before the layout is built. getTopBar and initView both
        // branch on type and parkingInfo.
        type = getIntent().getIntExtra("parking_space_type", -1);
        parkingInfo = (ParkingInfo) getIntent().getSerializableExtra("parkingInfo");
        setContentView(R.layout.activity_share_parking_space);
        settIngTv = (TextView) findViewById(R.id.tv_right1);
        setViewType(StateViews.TYPE_CONTENT);
        // Binding must come before initView and setChooseTimeAdapter, which both touch the bound
        // views. getTime only fills the picker lists and needs no views.
        ButterKnife.bind(this);
        getTime();
        // The floor labels are added on a separate thread. initView searches floorList for the
        // stored floor, and the floor wheel displays it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initFloorList();
            }
        }).start();
        // Any other type value, including the default -1, skips initView and the detail load.
        if (type == 1) {
            parkingInfo = (ParkingInfo) getIntent().getSerializableExtra("parkingInfo");
            initView();
        } else if (type == 2 || type == 3 || type == 4) {
            spaceBean = (MyParkingSpaceBean.SpaceBean) getIntent().getSerializableExtra("parking_space_bean");
            initView();
            // The detail request starts before setChooseTimeAdapter builds shareWeekBeanList.
            // setData, which the response calls, writes into that list by index.
            getParkingDetail();
        }
        setChooseTimeAdapter();
        // Builds the rent-date picker once. The rent row's click only shows it.
        showTimeChoose();
        // The right title text opens a web page titled "说明" in WebActivity.
        settIngTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ShareParkingSpaceActivity.this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.parking.example/client_new/shareExpalin.html");
                bundle.putSerializable("title", "说明");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

// 可分享时间设置
    private void setChooseTimeAdapter() {
        // Rebuilds shareWeekBeanList as seven fresh entries, Monday to Sunday. Each is switched on
        // with the range "00:00-24:00", stored in the field that the submit methods later split on
        // "-". Because a new list and a new adapter are created, any day states or times set
        // earlier are discarded. The oneKeyAll handler relies on that to apply the full-day
        // preset.
        shareWeekBeanList = new ArrayList<>();
        shareWeekBeanList.clear();
        shareWeekBeanList.add(new WeekBean("周一", true, "00:00-24:00"));
        shareWeekBeanList.add(new WeekBean("周二", true, "00:00-24:00"));
        shareWeekBeanList.add(new WeekBean("周三", true, "00:00-24:00"));
        shareWeekBeanList.add(new WeekBean("周四", true, "00:00-24:00"));
        shareWeekBeanList.add(new WeekBean("周五", true, "00:00-24:00"));
        shareWeekBeanList.add(new WeekBean("周六", true, "00:00-24:00"));
        shareWeekBeanList.add(new WeekBean("周日", true, "00:00-24:00"));
        chooseShareTimeAdapter = new ChooseShareTimeAdapter(this, shareWeekBeanList);
        share_timeLv.setLayoutManager(new LinearLayoutManager(this));
        share_timeLv.setAdapter(chooseShareTimeAdapter);
        // Tapping a day row opens that day's start and end picker.
        chooseShareTimeAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
            @Override
            public void OnItemClickListener(int position, View view) {
                showChooseTimeDialog(position);
            }
        });
        // onKeyOpen switches every day on or off at once and keeps each day's times; isCheck
        // records which way it last went. Registering again on each rebuild replaces the earlier
        // listener rather than adding a second one.
        onKeyOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck) {
                    isCheck = false;
                    onKeyOpen.setImageResource(R.drawable.swift_off);
                    for (WeekBean weekBean : shareWeekBeanList) {
                        weekBean.setChoosed(false);
                        chooseShareTimeAdapter.notifyDataSetChanged();
                    }
                } else {
                    isCheck = true;
                    onKeyOpen.setImageResource(R.drawable.switch_parkingspace);
                    for (WeekBean weekBean : shareWeekBeanList) {
                        weekBean.setChoosed(true);
                        chooseShareTimeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // oneKeyAll toggles isTotal. Leaving the preset restores the times last confirmed in the
        // day picker, with every day set to the current isCheck. If nothing was confirmed yet,
        // types 2 to 4 reapply the loaded detail through setData, and type 1 just redraws the
        // current list.
        oneKeyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isTotal) {

                    isTotal = false;
                    if (oldWeekBeanList.size() > 0) {
                        shareWeekBeanList.clear();
                        shareWeekBeanList.addAll(oldWeekBeanList);
                        for (WeekBean weekBean : shareWeekBeanList) {
                            weekBean.setChoosed(isCheck);
                        }
                        chooseShareTimeAdapter.notifyDataSetChanged();
                    } else {
                        if (type == 2 || type == 3 || type == 4)
                            setData(dataBean);
                        chooseShareTimeAdapter.notifyDataSetChanged();
                    }
                    oneKeyAll.setImageResource(R.drawable.swift_off);
                } else {
                    isTotal = true;
                    oneKeyAll.setImageResource(R.drawable.switch_parkingspace);
                    // Rebuilding the list resets every time to 00:00-24:00. In edit modes with
                    // loaded details, setStatus then reapplies only the server's per-day on/off flags.
                    setChooseTimeAdapter();
                    // dataBean is still null if the detail request has not succeeded. In that case
                    // the preset simply applies isCheck to every day.
                    if ((type == 2 || type == 3 || type == 4) && dataBean != null) {
                        setStatus(dataBean);
                    } else {
                        for (WeekBean weekBean : shareWeekBeanList) {
                            weekBean.setChoosed(isCheck);
                            chooseShareTimeAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });
        // Called when a single day's switch changes. It recomputes whether all seven days are on,
        // and flips isCheck and the icon only when they disagree. Switching one day off turns the
        // master switch off, and switching the last day on turns it back on.
        chooseShareTimeAdapter.setOnImageCheckListener(new ChooseShareTimeAdapter.onImageCheckListener() {
            @Override
            public void onImageCheckListener() {
                boolean isAllChoosed = true;
                for (WeekBean weekBean : shareWeekBeanList) {
                    if (!weekBean.isChoosed()) {
                        isAllChoosed = false;
                    }
                }
                if (isCheck && !isAllChoosed) {
                    isCheck = false;
                    onKeyOpen.setImageResource(R.drawable.swift_off);
                } else if (!isCheck && isAllChoosed) {
                    onKeyOpen.setImageResource(R.drawable.switch_parkingspace);
                    isCheck = true;
                }
            }
        });
    }

    /**
     * Opens the two-column start/end picker for one day, preselected at that day's stored column
     * indices and filled from listTime and listTime2.
     */
    private void showChooseTimeDialog(final int position) {
        final WeekBean weekBean = shareWeekBeanList.get(position);
        pvOptions = new OptionsPickerView(this, true);
        pvOptions.setPicker(listTime, listTime2, true);
        pvOptions.setTitle(getResources().getString(R.string.choose_time));
        pvOptions.setSelectOptions(weekBean.getLeftTime(), weekBean.getRightTime(), 0);
        pvOptions.setCyclic(false, false, false);
        pvOptions.setCancelable(true);
        // The picker receives copies, not the live entries, with only the tapped day flagged.
        // Cancelling therefore leaves shareWeekBeanList untouched.
        List<WeekBean> dataList = new ArrayList<>();
        for (int x = 0; x < shareWeekBeanList.size(); x++) {
            WeekBean weekBean1 = shareWeekBeanList.get(x);
            WeekBean weekBean2 = new WeekBean(weekBean1.getName(), false, weekBean1.getMoney());
            weekBean2.setLeftTime(weekBean1.getLeftTime());
            weekBean2.setRightTime(weekBean1.getRightTime());
            if (x == position) {
                weekBean2.setChoosed(true);
            }
            dataList.add(weekBean2);
        }
        pvOptions.setWeekBeanList(dataList, position);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

            }
        });
        // On confirm, the picker's list replaces the live list. Each day's on/off flag is first
        // copied back from the live list, so the picker changes times only. weekList must have at
        // least as many entries as shareWeekBeanList.
        pvOptions.setOnSureClickListener(new OptionsPickerView.OnSureClickListener() {
            @Override
            public void onOptionsSelect(List<WeekBean> weekList) {
                for (int x = 0; x < shareWeekBeanList.size(); x++) {
                    weekList.get(x).setChoosed(shareWeekBeanList.get(x).isChoosed());
                }
                // The confirmed schedule is also kept for the oneKeyAll restore.
                oldWeekBeanList.clear();
                oldWeekBeanList.addAll(weekList);
                shareWeekBeanList.clear();
                shareWeekBeanList.addAll(weekList);
                chooseShareTimeAdapter.notifyDataSetChanged();
            }
        });
        pvOptions.show();
    }

    /**
     * Ten floor labels ordered from the highest above-ground level down to the lowest below-ground
     * one, with codes "0" to "9" in the same order. selectionFloor's default of 5 points at the
     * sixth entry.
     */
    private void initFloorList() {
        floorList.add(new FloorOrTimeBean("地上5层", "0"));
        floorList.add(new FloorOrTimeBean("地上4层", "1"));
        floorList.add(new FloorOrTimeBean("地上3层", "2"));
        floorList.add(new FloorOrTimeBean("地上2层", "3"));
        floorList.add(new FloorOrTimeBean("地上1层", "4"));
        floorList.add(new FloorOrTimeBean("地下1层", "5"));
        floorList.add(new FloorOrTimeBean("地下2层", "6"));
        floorList.add(new FloorOrTimeBean("地下3层", "7"));
        floorList.add(new FloorOrTimeBean("地下4层", "8"));
        floorList.add(new FloorOrTimeBean("地下5层", "9"));
    }

    /**
     * Builds the time picker data. listTime gets 47 start times every 30 minutes from 00:00 to
     * 23:00. listTime2 gets, for each start, the end times that can follow it: from one hour after
     * the start to 23:30 in 30-minute steps, then 24:00, then wrap-around times from 00:30 up to
     * 30 minutes before the start.
     */
    private void getTime() {
        String ptrTime = "00:00";
        for (int x = 0; x < 47; x++) {
            listTime.add(new FloorOrTimeBean(ptrTime, "1"));
            ArrayList<IPickerViewData> endTimeList = new ArrayList<>();
            String secondTime = getPreTime(ptrTime, "60");
            // Example: x = 2 gives start 01:00. This loop runs 44 times, from 02:00 to 23:30,
            // 24:00 follows, and the loop below adds 00:30 once. Every end list from x = 1 on has
            // 46 entries, and x = 0 has 47.
            for (int y = 0; y < 46 - x; y++) {
                endTimeList.add(new FloorOrTimeBean(secondTime, "1"));
                secondTime = getPreTime(secondTime, "30");
            }
            endTimeList.add(new FloorOrTimeBean("24:00", "1"));
            String ptrTime2 = "00:00";
            for (int z = 0; z < x - 1; z++) {
                ptrTime2 = getPreTime(ptrTime2, "30");
                endTimeList.add(new FloorOrTimeBean(ptrTime2, "1"));
            }
            // The start advances 30 minutes per round, so round 46 starts at 23:00.
            ptrTime = getPreTime(ptrTime, "30");
            listTime2.add(endTimeList);
        }
    }

    /*
    * 获取车位详情数据
    * */
    private void getParkingDetail() {
        // Fetches the space detail for spaceBean with a GET carrying userId, loginIdentifier and
        // spaceId. The detail is passed to setData only when the parsed code is "00000"; any other
        // code just closes the progress HUD. Network failures and HTTP errors show an error after
        // an 800 ms delay. Without network or a logged-in user, a toast is shown and no request is
        // sent.
        mSVProgressHUD.showWithStatus("加载中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            if (myApplication.getUserInfo() != null) {

                String url = "https://api.parking.example/client_new/user/pk/space/getDetailInfo";
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo()
                        .getLoginIdentifier());
                paramMap.put("spaceId", spaceBean.getSpaceId() + "");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                        this, 0, url,
                        paramMap, RequestMethod.GET,
                        new NetWorkStringRequest.OnNetWorkResponse() {
                            @Override
                            public void onSuccess(int what,
                                                  Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                                Gson gson = new Gson();
                                ParkingSpaceDetail parkingSpace = gson.fromJson(response.get(), ParkingSpaceDetail.class);
                                if (parkingSpace != null && "00000".equals(parkingSpace.getCode())) {
                                    // Stored before the form is filled, because editSpace, the
                                    // oneKeyAll handler and the check listeners read it later.
                                    dataBean = parkingSpace.getData();
                                    setData(dataBean);
                                }
                            }

                            @Override
                            public void onFailed(int what, String url, Object tag,
                                                 Exception exception, int responseCode, long networkMillis) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showErrorWithStatus("获取车位详情失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 800);
                            }

                            @Override
                            public void onResponseCodeError(int responseCode,
                                                            int what, Response<String> response) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSVProgressHUD.dismissImmediately();
                                        mSVProgressHUD.showErrorWithStatus("获取车位详情失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                    }
                                }, 800);

                            }
                        });

            } else {
                mSVProgressHUD.dismissImmediately();
                MyToast.show(this, "请先登录");


            }
        }
    }

/*
* 设置共享车位界面详情
* */
    private void setData(ParkingSpaceDetail.DataBean dataBean) {
        // Copies the loaded detail into the form. A status of 1 with a type other than 5 selects
        // the reduced layout: voucher pictures, price, phone and show-phone rows are hidden, and
        // in type 3 the notice replaces the immediate-open prompt. Types 2 and 4 turn the cube,
        // rent and height choices into read-only text and lock name, price and address once
        // filled. Requires shareWeekBeanList to hold seven entries.
        if (dataBean != null) {
            if (dataBean.getStatus() == 1 && dataBean.getType() != 5) {
                if (type == 3) {
                    apply_imme_open_notifivation.setVisibility(View.GONE);
                    parking_space_attention.setVisibility(View.VISIBLE);

                }
            } else {
                if (type == 3) {
                    apply_imme_open_notifivation.setVisibility(View.VISIBLE);
                    parking_space_attention.setVisibility(View.GONE);

                }
            }
            if (dataBean.getStatus() == 1 && dataBean.getType() != 5) {
                choose_picture_ll.setVisibility(View.GONE);
            } else {
                choose_picture_ll.setVisibility(View.VISIBLE);
                // setData can run again from the oneKeyAll handler. Building the slots only while
                // defaultictures is empty stops them being added twice and stops
                // choosePicturesSize being counted twice.
                if (defaultictures.isEmpty())
                    setRecyclerViewData(dataBean);
            }

            switch (type) {
                case 2:
                    chooseHeightRr.setVisibility(View.GONE);
                    shareHigh.setVisibility(View.VISIBLE);
                    // A height of exactly "0.00" is shown as "否". Any other string gets an "m"
                    // suffix, so "2.10" is shown as "2.10m".
                    if ("0.00".equals(dataBean.getHigh())) {
                        shareHigh.setText("否");
                    } else {
                        shareHigh.setText(dataBean.getHigh() + "m");
                    }
                    break;
                case 3:
                    chooseHeightRr.setVisibility(View.VISIBLE);
                    shareHigh.setVisibility(View.GONE);
                    // In type 3 the height stays editable. "0.00" checks the no button and clears
                    // shareEt; anything else checks the yes button and prefills the value.
                    if ("0.00".equals(dataBean.getHigh())) {

                        shareEt.setText("");
                        shareLl.setVisibility(View.GONE);
                        chooseHeightNot.setChecked(true);
                        chooseHeightYes.setChecked(false);
                    } else {
                        shareLl.setVisibility(View.VISIBLE);
                        chooseHeightYes.setChecked(true);
                        chooseHeightNot.setChecked(false);
                        shareEt.setText(dataBean.getHigh());
                    }
                    break;
                case 4:
                    chooseHeightRr.setVisibility(View.GONE);
                    shareHigh.setVisibility(View.VISIBLE);
                    if ("0.00".equals(dataBean.getHigh())) {
                        shareHigh.setText("否");
                    } else {
                        shareHigh.setText(dataBean.getHigh() + "m");
                    }
                    break;
            }


            // spaceArea "0" checks the not-cube button. Any other value, including null, checks
            // the cube button.
            if ("0".equals(dataBean.getSpaceArea())) {
                not_cube_rb.setChecked(true);
                cube_rb.setChecked(false);

                if (type == 2 || type == 4) {
                    cube_rb.setClickable(false);
                    choose_cube_rr.setVisibility(View.GONE);
                    if_cube_tv.setVisibility(View.VISIBLE);
                    if_cube_tv.setText("否");
                }
            } else {
                cube_rb.setChecked(true);
                not_cube_rb.setChecked(false);
                if (type == 2 || type == 4) {
                    not_cube_rb.setClickable(false);
                    choose_cube_rr.setVisibility(View.GONE);
                    if_cube_tv.setVisibility(View.VISIBLE);
                    if_cube_tv.setText("是");
                }
            }
            // Name, phone, price and address are copied only when non-empty, so empty server
            // values leave whatever the fields already hold.
            if (!TextUtils.isEmpty(dataBean.getUserName())) {
                input_parking_name.setText(dataBean.getUserName());
                if (type == 2 || type == 4) {
                    input_parking_name.setEnabled(false);
                }
            }
            if (!TextUtils.isEmpty(dataBean.getMobile())) {
                parkingspace_phone.setText(dataBean.getMobile());
            }
            if (!TextUtils.isEmpty(dataBean.getSpacePrice())) {
                parkingspace_price.setText(dataBean.getSpacePrice());
                if (type == 2 || type == 4)
                    parkingspace_price.setEnabled(false);
            }

            // Puts the cursor at the end of the price text, whether or not it was filled.
            parkingspace_price.setSelection(parkingspace_price.getText().length());
            if ("1".equals(dataBean.getIsShow())) {
                parkingspace_ifshow_phone.setChecked(true);
            } else {
                parkingspace_ifshow_phone.setChecked(false);
            }
            if (!TextUtils.isEmpty(dataBean.getUserAddress())) {
                input_parking_address.setText(dataBean.getUserAddress());
                if (type == 2 || type == 4)
                    input_parking_address.setEnabled(false);
            }
            // authType 0 selects the non-rent button and hides the end-date row. Any other value
            // selects rent and shows getAuthEndTime in rent_time_tv.
            if (dataBean.getAuthType() == 0) {
                not_rent_rb.setChecked(true);
                rent_rb.setChecked(false);
                if (type == 2 || type == 4) {
                    rent_rb.setClickable(false);
                    choose_rent_rr.setVisibility(View.GONE);
                    if_rent_tv.setVisibility(View.VISIBLE);
                    if_rent_tv.setText("自有");
                }
                rent_time_rl.setVisibility(View.GONE);
            } else {
                not_rent_rb.setChecked(false);
                rent_rb.setChecked(true);
                if (type == 2 || type == 4) {
                    not_rent_rb.setClickable(false);
                    rent_time_rl.setClickable(false);
                    choose_rent_rr.setVisibility(View.GONE);
                    if_rent_tv.setVisibility(View.VISIBLE);
                    if_rent_tv.setText("租赁");
                }
                rent_time_rl.setVisibility(View.VISIBLE);
                rent_time_tv.setText(dataBean.getAuthEndTime());
            }

            // For each day, a flag of "0" switches the day off and keeps its current range. Any
            // other flag switches it on and writes the server range as "start-end", so "08:00" and
            // "18:00" give "08:00-18:00". The picker indices are reset to 0, so that day's picker
            // opens at its first entries.
            if ("0".equals(dataBean.getMon())) {
                shareWeekBeanList.get(0).setChoosed(false);
            } else {
                WeekBean weekBean = shareWeekBeanList.get(0);
                weekBean.setChoosed(true);
                weekBean.setMoney(dataBean.getMonStartTime() + "-" + dataBean.getMonEndTime());
                weekBean.setLeftTime(0);
                weekBean.setRightTime(0);
            }
            if ("0".equals(dataBean.getTues())) {
                shareWeekBeanList.get(1).setChoosed(false);
            } else {
                WeekBean weekBean = shareWeekBeanList.get(1);
                weekBean.setChoosed(true);
                weekBean.setMoney(dataBean.getTuesStartTime() + "-" + dataBean.getTuesEndTime());
                weekBean.setLeftTime(0);
                weekBean.setRightTime(0);
            }
            if ("0".equals(dataBean.getWed())) {
                shareWeekBeanList.get(2).setChoosed(false);

            } else {
                WeekBean weekBean = shareWeekBeanList.get(2);
                weekBean.setChoosed(true);
                weekBean.setMoney(dataBean.getWedStartTime() + "-" + dataBean.getWedEndTime());
                weekBean.setLeftTime(0);
                weekBean.setRightTime(0);
            }
            if ("0".equals(dataBean.getThur())) {
                shareWeekBeanList.get(3).setChoosed(false);
            } else {
                WeekBean weekBean = shareWeekBeanList.get(3);
                weekBean.setChoosed(true);
                weekBean.setMoney(dataBean.getThurStartTime() + "-" + dataBean.getThurEndTime());
                weekBean.setLeftTime(0);
                weekBean.setRightTime(0);
            }
            if ("0".equals(dataBean.getFri())) {
                shareWeekBeanList.get(4).setChoosed(false);
            } else {
                WeekBean weekBean = shareWeekBeanList.get(4);
                weekBean.setChoosed(true);
                weekBean.setMoney(dataBean.getFriStartTime() + "-" + dataBean.getFriEndTime());
                weekBean.setLeftTime(0);
                weekBean.setRightTime(0);
            }
            if ("0".equals(dataBean.getSat())) {
                shareWeekBeanList.get(5).setChoosed(false);
            } else {
                WeekBean weekBean = shareWeekBeanList.get(5);
                weekBean.setChoosed(true);
                weekBean.setMoney(dataBean.getSatStartTime() + "-" + dataBean.getSatEndTime());
                weekBean.setLeftTime(0);
                weekBean.setRightTime(0);
            }
            if ("0".equals(dataBean.getSun())) {
                shareWeekBeanList.get(6).setChoosed(false);
            } else {
                WeekBean weekBean = shareWeekBeanList.get(6);
                weekBean.setChoosed(true);
                weekBean.setMoney(dataBean.getSunStartTime() + "-" + dataBean.getSunEndTime());
                weekBean.setLeftTime(0);
                weekBean.setRightTime(0);
            }
            // The master switch shows on only when all seven flags are exactly "1".
            if ("1".equals(dataBean.getMon()) && "1".equals(dataBean.getTues()) && "1".equals(dataBean.getWed()) && "1".equals(dataBean.getThur()) && "1".equals(dataBean.getFri()) && "1".equals(dataBean.getSat()) && "1".equals(dataBean.getSun())) {
                onKeyOpen.setImageResource(R.drawable.switch_parkingspace);
                isCheck = true;
            } else {
                onKeyOpen.setImageResource(R.drawable.swift_off);

                isCheck = false;
            }
            if (chooseShareTimeAdapter != null)
                chooseShareTimeAdapter.notifyDataSetChanged();

            // The reduced layout also hides price and phone rows, matching editSpace, which skips
            // those checks for the same status and type.
            if (dataBean.getStatus() == 1 && dataBean.getType() != 5) {
                space_price_rl.setVisibility(View.GONE);
                if_show_number_rl.setVisibility(View.GONE);
                numberphone_rl.setVisibility(View.GONE);
            }

            // Hosting is offered only when isOnlineDoor is "1", and the box starts checked only
            // when isTrust is "1".
            if ("1".equals(dataBean.getIsOnlineDoor())) {
                tuoguanRl.setVisibility(View.VISIBLE);
                if ("1".equals(dataBean.getIsTrust())) {
                    tuoguanCk.setChecked(true);
                } else {
                    tuoguanCk.setChecked(false);
                }
            } else {
                tuoguanRl.setVisibility(View.GONE);
            }


            // Cars from the detail are sorted by their natural order, marked chosen and joined
            // into comma-separated number and id strings, so ids 3 and 7 give carId "3,7". carId
            // is reset to "" first so a repeated call does not append to an earlier value. If the
            // detail has no cars, carId and the label keep their previous values.
            cardInfos = dataBean.getCarInfo();
            if (cardInfos != null && cardInfos.size() > 0) {
                Collections.sort(cardInfos);
                String carNumber = "";
                carId = "";
                for (CarCardInfo.Data.CardInfo cardInfo : cardInfos) {
                    cardInfo.setChoosed(true);
                    carNumber = carNumber + cardInfo.getCarNo() + ",";
                    carId = carId + cardInfo.getCarId() + ",";


                }
                if (!TextUtils.isEmpty(carNumber)) {
                    carNumber = carNumber.substring(0, carNumber.length() - 1);
                    carId = carId.substring(0, carId.length() - 1);
                }
                carnumberRegister.setText(carNumber);
            }
        }
    }

    //初始化数据
    private void initView() {
        // Creates the helpers and collections that later methods assume exist, then arranges the
        // sections by mode and registers the form listeners. Type 1 branches on parkingInfo's
        // status and type. Types 2 to 4 prefill lot name, floor and space number from spaceBean:
        // types 2 and 4 lock floor and number, type 3 picks the submit label from
        // getAuthEndStatus, and type 4 hides submit.
        myApplication = MyApplication.getInstance();
        mSVProgressHUD = new SVProgressHUD(this);
        parkingAnswerBeanList = new ArrayList<>();
        defaultictures = new ArrayList<>();
        choosePictureMap = new LinkedHashMap<>();

        // Both agreement links are drawn underlined.
        share_xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        share_xieyi.getPaint().setAntiAlias(true);
        share_xieyi.setText(getResources().getString(R.string.share_xieyi));

        share_xieyi_puji.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        share_xieyi_puji.getPaint().setAntiAlias(true);
        parkingspace_price.setSelection(parkingspace_price.getText().length());

        if (type == 1) {
            if (parkingInfo != null) {
                // Status 0 shows the reason list and voucher slots, builds four empty slots and
                // requests the reasons.
                if (parkingInfo.getStatus() == 0) {
                    choose_picture_ll.setVisibility(View.VISIBLE);
                    open_parkingspace_reason.setVisibility(View.VISIBLE);
                    share_parking_reason_rv.setLayoutManager(new LinearLayoutManager(this));
                    applyParkingAdapter = new ApplyParkingAdapter(this, parkingAnswerBeanList);
                    share_parking_reason_rv.setAdapter(applyParkingAdapter);
                    setRecyclerViewData(null);
                    initData();
                } else {
                    // Type "5" with status 1 builds empty voucher slots but hides the submit
                    // button; onClick accepts this case for apply_imme_open. Every other non-zero
                    // status hides pictures, reasons, price and phone rows.
                    if ("5".equals(parkingInfo.getType()) && parkingInfo.getStatus() == 1) {
                        choose_picture_ll.setVisibility(View.VISIBLE);
                        open_parkingspace_reason.setVisibility(View.GONE);
                        parking_space_attention.setVisibility(View.GONE);
                        submit_share_parking.setVisibility(View.GONE);
                        setRecyclerViewData(null);

                    } else {
                        choose_picture_ll.setVisibility(View.GONE);
                        open_parkingspace_reason.setVisibility(View.GONE);
                        apply_imme_open_notifivation.setVisibility(View.GONE);
                        apply_imme_open.setVisibility(View.GONE);
                        space_price_rl.setVisibility(View.GONE);
                        numberphone_rl.setVisibility(View.GONE);
                        if_show_number_rl.setVisibility(View.GONE);
                    }
                    // In type 1, with a non-zero status, the hosting and car rows show only when
                    // the lot has isOnlineDoor "1".
                    if ("1".equals(parkingInfo.getIsOnlineDoor())) {
                        tuoguanRl.setVisibility(View.VISIBLE);
                        carnumber_registerRl.setVisibility(View.VISIBLE);
                    } else {
                        carnumber_registerRl.setVisibility(View.GONE);
                        tuoguanRl.setVisibility(View.GONE);
                    }
                }

                choosed_village.setText(parkingInfo.getName());
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.certifivate_string));
                // The red span covers characters 7 to 20 of the certifivate_string resource. The
                // string must be at least 21 characters long, or setSpan throws.
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 7, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                certificate_pictures_tv.setText(spannableString);
            }
        } else if (type == 2) {
            if (spaceBean != null) {
                choosed_village.setText(spaceBean.getName());
                choosed_floor.setText(spaceBean.getSpaceFloor());
                // Finds the index of the stored floor label in floorList so the floor wheel opens
                // on it. If no label matches, selectionFloor keeps its default of 5.
                for (int x = 0; x < floorList.size(); x++) {
                    if (floorList.get(x).getPickerViewText().equals(spaceBean.getSpaceFloor())) {
                        selectionFloor = x;
                    }
                }
                // Removing the drawable and making the row unclickable locks the floor in types 2
                // and 4.
                choosed_floor.setCompoundDrawables(null, null, null, null);
                choose_floor_rl.setClickable(false);
                input_parking_space.setText(spaceBean.getSpaceNo());
                input_parking_space.setEnabled(false);
                submit_share_parking.setText("确认修改");
                parking_space_attention.setVisibility(View.GONE);
                certificate_pictures_tv.setText("相关凭证");
                apply_imme_open_notifivation.setVisibility(View.GONE);
                apply_imme_open.setVisibility(View.GONE);
            }

        } else if (type == 3) {
            if (spaceBean != null) {
                choosed_village.setText(spaceBean.getName());
                choosed_floor.setText(spaceBean.getSpaceFloor());
                for (int x = 0; x < floorList.size(); x++) {
                    if (floorList.get(x).getPickerViewText().equals(spaceBean.getSpaceFloor())) {
                        selectionFloor = x;
                    }
                }
                input_parking_space.setText(spaceBean.getSpaceNo());
                // The button reads "提交续期审核" when getAuthEndStatus is "1" and "重新提交审核" otherwise. A
                // success reply to the modify request shows the matching dialog in the same case.
                if (spaceBean != null && "1".equals(spaceBean.getAuthEndStatus()))
                    submit_share_parking.setText("提交续期审核");
                else
                    submit_share_parking.setText("重新提交审核");
                certificate_pictures_tv.setText("相关凭证");
                apply_imme_open_notifivation.setVisibility(View.GONE);
                apply_imme_open.setVisibility(View.GONE);
            }
        } else if (type == 4) {
            if (spaceBean != null) {
                choosed_village.setText(spaceBean.getName());
                choosed_floor.setText(spaceBean.getSpaceFloor());
                for (int x = 0; x < floorList.size(); x++) {
                    if (floorList.get(x).getPickerViewText().equals(spaceBean.getSpaceFloor())) {
                        selectionFloor = x;
                    }
                }
                choosed_floor.setCompoundDrawables(null, null, null, null);
                choose_floor_rl.setClickable(false);
                input_parking_space.setText(spaceBean.getSpaceNo());
                input_parking_space.setEnabled(false);
                submit_share_parking.setVisibility(View.GONE);
                parking_space_attention.setVisibility(View.GONE);
                apply_imme_open_notifivation.setVisibility(View.GONE);
                apply_imme_open.setVisibility(View.GONE);
                certificate_pictures_tv.setText("相关凭证");
            }
        }


        // Keeps isCube in step with the cube radio group.
        choose_cube_rr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.not_cube_rb:
                        isCube = false;
                        break;
                    case R.id.cube_rb:
                        isCube = true;
                        break;
                }
            }
        });

        // Checking yes shows the height input; checking no hides it and makes the submit methods
        // send "0".
        chooseHeightRr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.choose_height_not:
                        isHeigh = false;
                        shareLl.setVisibility(View.GONE);
                        break;
                    case R.id.choose_height_yes:
                        isHeigh = true;
                        shareLl.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });


        choosed_allday_radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    choose_time_rl.setVisibility(View.GONE);
                } else {
                    choose_time_rl.setVisibility(View.VISIBLE);
                }
            }
        });


        // Choosing rent shows the end-date row. The submit methods then require a date, and
        // editSpace also requires that it is not in the past.
        choose_rent_rr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.not_rent_rb:
                        isRent = false;
                        rent_time_rl.setVisibility(View.GONE);
                        break;
                    case R.id.rent_rb:
                        isRent = true;
                        rent_time_rl.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // For types 2 to 4, the car row follows the space's isOnlineDoor flag.
        if (spaceBean != null) {
            if ("1".equals(spaceBean.getIsOnlineDoor())) {
                carnumber_registerRl.setVisibility(View.VISIBLE);
            } else {
                carnumber_registerRl.setVisibility(View.GONE);
            }
        }


        // The submit button is enabled only while the agreement box is checked.
        share_xieyi_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    submit_share_parking.setEnabled(true);
                }else {
                    submit_share_parking.setEnabled(false);
                }
            }
        });

        // For a loaded detail with status 1 and a type other than 5, the box gates
        // apply_imme_open. Otherwise, in type 3 it gates the submit button, and in every remaining
        // case it gates apply_imme_open.
        apply_imme_open_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (dataBean != null && dataBean.getStatus() == 1 && dataBean.getType() != 5) {
                    if (isChecked) {
                        apply_imme_open.setEnabled(true);
                    } else {
                        apply_imme_open.setEnabled(false);
                    }
                } else if (type == 3) {
                    if (isChecked) {
                        submit_share_parking.setEnabled(true);
                    } else {
                        submit_share_parking.setEnabled(false);
                    }
                } else {
                    if (isChecked) {
                        apply_imme_open.setEnabled(true);
                    } else {
                        apply_imme_open.setEnabled(false);
                    }
                }


            }
        });


        // Passes the current cards to the chooser. The result comes back in onActivityResult under
        // Constants.CHOOSE_CAR_NUMBER.
        carnumber_registerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareParkingSpaceActivity.this, ChooseCarNumberActivity.class);
                intent.putExtra("choose_car_number", (Serializable) cardInfos);
                startActivityForResult(intent, Constants.CHOOSE_CAR_NUMBER);
            }
        });

        // A click listener runs after the box has already toggled, so isChecked is the new state.
        // Switching on with an empty carId undoes the toggle at once. Otherwise a confirmation
        // dialog appears, cancelling restores the previous state, and OK only closes the dialog,
        // keeping the new state.
        tuoguanCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tuoguanCk.isChecked()) {
                    if (TextUtils.isEmpty(carId)) {
                        tuoguanCk.setChecked(false);
                        MyToast.show(ShareParkingSpaceActivity.this, "请填写业主车牌号");
                    } else {
                        final CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(ShareParkingSpaceActivity.this,
                                "确定开启车位托管?",
                                "开启后系统将会自定为您控制共享车位的开关",
                                "取消", "确定", true, true, false, false);
                        dialogwithBtn.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogwithBtn.dismiss();
                            }
                        });
                        dialogwithBtn.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tuoguanCk.setChecked(false);
                                dialogwithBtn.dismiss();
                            }
                        });
                        dialogwithBtn.show();
                    }
                } else {
                    final CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(ShareParkingSpaceActivity.this,
                            "确定关闭车位托管?",
                            "关闭后系统将不会自动为您控制共享车位开关,您需自己手动开关车位",
                            "取消", "确定", true, true, false, false);
                    dialogwithBtn.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogwithBtn.dismiss();
                        }
                    });
                    dialogwithBtn.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tuoguanCk.setChecked(true);
                            dialogwithBtn.dismiss();
                        }
                    });
                    dialogwithBtn.show();
                }
            }
        });
    }

    /*
    * 设置共享车位相关凭证
    * */
    private void setRecyclerViewData(ParkingSpaceDetail.DataBean dataBean) {
        // Builds the four voucher slots, in fixed drawable order, into defaultictures and
        // choosePictureMap, then sets up the grid and the picker. With a detail, each non-empty
        // getAuthImgUrl fills its slot with an ImageItem whose path is that URL and raises
        // choosePicturesSize; sendPictures later forwards such http paths without uploading.
        // Without a detail, all four slots start empty.
        if (dataBean != null) {
            defaultictures.add(R.drawable.choose_picture_bc);
            if (!TextUtils.isEmpty(dataBean.getAuthImgUrl1())) {
                choosePicturesSize++;
                ImageItem imageItem1 = new ImageItem();
                imageItem1.path = dataBean.getAuthImgUrl1();
                choosePictureMap.put(R.drawable.choose_picture_bc, imageItem1);
            } else {
                choosePictureMap.put(R.drawable.choose_picture_bc, null);
            }
            defaultictures.add(R.drawable.choose_picture_bc1);
            if (!TextUtils.isEmpty(dataBean.getAuthImgUrl2())) {
                choosePicturesSize++;
                ImageItem imageItem2 = new ImageItem();
                imageItem2.path = dataBean.getAuthImgUrl2();
                choosePictureMap.put(R.drawable.choose_picture_bc1, imageItem2);
            } else {
                choosePictureMap.put(R.drawable.choose_picture_bc1, null);
            }
            defaultictures.add(R.drawable.choose_picture_bc2);
            if (!TextUtils.isEmpty(dataBean.getAuthImgUrl3())) {
                choosePicturesSize++;
                ImageItem imageItem3 = new ImageItem();
                imageItem3.path = dataBean.getAuthImgUrl3();
                choosePictureMap.put(R.drawable.choose_picture_bc2, imageItem3);
            } else {
                choosePictureMap.put(R.drawable.choose_picture_bc2, null);
            }
            defaultictures.add(R.drawable.choose_picture_bc3);
            if (!TextUtils.isEmpty(dataBean.getAuthImgUrl4())) {
                choosePicturesSize++;
                ImageItem imageItem4 = new ImageItem();
                imageItem4.path = dataBean.getAuthImgUrl4();
                choosePictureMap.put(R.drawable.choose_picture_bc3, imageItem4);
            } else {
                choosePictureMap.put(R.drawable.choose_picture_bc3, null);
            }
        } else {
            defaultictures.add(R.drawable.choose_picture_bc);
            choosePictureMap.put(R.drawable.choose_picture_bc, null);

            defaultictures.add(R.drawable.choose_picture_bc1);
            choosePictureMap.put(R.drawable.choose_picture_bc1, null);

            defaultictures.add(R.drawable.choose_picture_bc2);
            choosePictureMap.put(R.drawable.choose_picture_bc2, null);

            defaultictures.add(R.drawable.choose_picture_bc3);
            choosePictureMap.put(R.drawable.choose_picture_bc3, null);
        }


        share_parking_picture_rv.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter shares choosePictureMap and defaultictures with this class, so the callbacks
        // below only change the map and call notifyDataSetChanged.
        shareSpacePicturesAdapter = new ShareSpacePicturesAdapter(this, choosePictureMap, defaultictures, type);
        share_parking_picture_rv.setAdapter(shareSpacePicturesAdapter);

        // ImagePicker.getInstance returns a shared picker. It is set to return one image at a
        // time, which onActivityResult relies on by reading only the first item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideToImageLoader()); //设置图片加载器
        imagePicker.setChoosePicturesVisibily(true);
        imagePicker.setMultiMode(false);//设置是否允许多选
        imagePicker.setShowCamera(true);    //显示拍照按钮
        imagePicker.setCrop(false);          //允许裁剪（单选才有效）
        imagePicker.setSelectLimit(1);    //选中数量限制
        shareSpacePicturesAdapter.setOnRecyclerViewItemClicklistener(new OnItemClicklistener() {
            @Override
            public void OnItemAddlickListener(int position, View view) {
                // The slot position is kept so the returned image lands in the tapped slot.
                choosePosition = position;
                Intent intent = new Intent(ShareParkingSpaceActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_PICKER);
            }

            // Empties the slot by its key and lowers choosePicturesSize, so the upload count check
            // stays in step.
            @Override
            public void OnItemDeietelickListener(int position, View view) {
                //删除的时候
                choosePicturesSize--;
                choosePictureMap.put(defaultictures.get(position), null);
                shareSpacePicturesAdapter.notifyDataSetChanged();
            }

            // Previews every filled image in slot order, passing the tapped slot position as the
            // starting index. Nothing opens when all slots are empty.
            @Override
            public void OnItemClickListener(int position, View view) {
                List<ImageItem> itemList = new ArrayList<>();
                for (Map.Entry<Integer, ImageItem> entry : choosePictureMap.entrySet()) {
                    if (entry.getValue() != null)
                        itemList.add(entry.getValue());
                }
                if (itemList.size() > 0) {
                    Intent intentPreview = new Intent(ShareParkingSpaceActivity.this, ImagePreviewDelActivity.class);
                    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (Serializable) itemList);
                    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                    intentPreview.putExtra("if_delete_show", false);
                    startActivity(intentPreview);
                }
            }
        });

    }

    /*
    * 车位开放理由
    * */
    private void initData() {
        // Requests the list of opening reasons with type "4" and appends them to
        // parkingAnswerBeanList for the adapter. An empty list shows the server's info text.
        // applyParkingAdapter must already exist, as initView creates it just before this call.
        mSVProgressHUD.showWithStatus("加载中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            if (myApplication.getUserInfo() != null) {

                String url = "https://api.parking.example/client_new/pk/lot/getAnswers";
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo()
                        .getLoginIdentifier());
                paramMap.put("type", "4");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                        this, 0, url,
                        paramMap, RequestMethod.GET,
                        new NetWorkStringRequest.OnNetWorkResponse() {
                            @Override
                            public void onSuccess(int what,
                                                  Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                                Gson gson = new Gson();
                                ParkingAnswerBean parkingAnswerBean = gson.fromJson(response.get(), ParkingAnswerBean.class);
                                if (parkingAnswerBean != null && "00000".equals(parkingAnswerBean.getCode())) {
                                    if (parkingAnswerBean.getData() != null && parkingAnswerBean.getData().size() > 0) {
                                        parkingAnswerBeanList.addAll(parkingAnswerBean.getData());
                                        applyParkingAdapter.notifyDataSetChanged();
                                    } else {
                                        MyToast.show(ShareParkingSpaceActivity.this, parkingAnswerBean.getInfo());
                                    }
                                }
                            }

                            @Override
                            public void onFailed(int what, String url, Object tag,
                                                 Exception exception, int responseCode, long networkMillis) {
                                mSVProgressHUD.dismissImmediately();

                            }

                            @Override
                            public void onResponseCodeError(int responseCode,
                                                            int what, Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                            }
                        });
                // Makes the choice single: tapping a row stores its id in reasonId, clears every
                // flag and sets only that row's.
                applyParkingAdapter.setOnRecyclerViewItemClicklistener(new OnRecyclerViewItemClicklistener() {
                    @Override
                    public void OnItemClickListener(int position, View view) {
                        reasonId = parkingAnswerBeanList.get(position).getId();
                        for (ParkingAnswerBean.DataBean bean : parkingAnswerBeanList) {
                            bean.setIfChoosed(false);
                        }
                        parkingAnswerBeanList.get(position).setIfChoosed(true);
                        applyParkingAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                mSVProgressHUD.dismissImmediately();
            }
        }
    }

    /**
     * Handles two results. For images, the first returned item fills the slot recorded in
     * choosePosition and raises choosePicturesSize. For cars, the returned list replaces
     * cardInfos, and the chosen entries are joined into comma-separated number and id strings.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && requestCode == IMAGE_PICKER) {
            if (data != null) {
                //添加图片返回
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                choosePicturesSize++;
                choosePictureMap.put(defaultictures.get(choosePosition), images.get(0));
                shareSpacePicturesAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_OK && requestCode == Constants.CHOOSE_CAR_NUMBER) {
            if (data != null) {
                cardInfos = (List<CarCardInfo.Data.CardInfo>) data.getSerializableExtra("choose_car_number");
                Collections.sort(cardInfos);
                // When no car was bound before, and the lot or loaded space has isOnlineDoor "1",
                // a one-button notice about hosting is shown. The checks below are what actually
                // set tuoguanCk.
                if (TextUtils.isEmpty(carId) && ((parkingInfo != null && "1".equals(parkingInfo.getIsOnlineDoor(
                )))||(dataBean!=null&&"1".equals(dataBean.getIsOnlineDoor())))) {

                    final CSDDialogwithBtn dialogwithBtn = new CSDDialogwithBtn(this,
                            "您已绑定业主车牌号\n已为您开启车位托管",
                            "根据您绑定的车辆进出场情况自动为您控制共享车位的开关",
                            "", "我知道了", false, true, true, true);
                    dialogwithBtn.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogwithBtn.dismiss();
                        }
                    });
                    dialogwithBtn.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogwithBtn.dismiss();
                        }
                    });
                    dialogwithBtn.show();
                }
                // Joins chosen cars with commas and then drops the trailing comma, so chosen cars
                // with ids 3 and 7 give "3,7".
                String carNumber = "";
                String newCarId = "";
                for (CarCardInfo.Data.CardInfo cardInfo : cardInfos) {
                    if (cardInfo.isChoosed()) {
                        carNumber = carNumber + cardInfo.getCarNo() + ",";
                        newCarId = newCarId + cardInfo.getCarId() + ",";

                    }
                }
                if (!TextUtils.isEmpty(carNumber)) {
                    carNumber = carNumber.substring(0, carNumber.length() - 1);
                    newCarId = newCarId.substring(0, newCarId.length() - 1);
                }
                // A non-empty selection that differs from the previous carId switches hosting on.
                // An empty selection switches it off, and the same selection leaves the box alone.
                // carId is replaced afterwards, so tuoguanCk's empty check sees the new value.
                if (!TextUtils.isEmpty(newCarId)){
                    if (!newCarId.equals(carId)) {
                        tuoguanCk.setChecked(true);
                    }
                }else {
                    tuoguanCk.setChecked(false);
                }
                carId = newCarId;
                carnumberRegister.setText(carNumber);
            }
        }
    }

    /**
     * The title depends on the mode. Type 1 shows the share title only when parkingInfo has status
     * 1 and a type other than "5", and the have_carspace string otherwise. Types other than 1 and
     * 4 show "编辑车位", and type 4 shows "我的车位". The left image finishes the screen.
     */
    @Override
    protected View getTopBar() {
        String title;
        if (type == 1) {
            if (parkingInfo != null && parkingInfo.getStatus() == 1 && !"5".equals(parkingInfo.getType())) {
                title = getResources().getString(R.string.share_parking_space);
            } else {
                title = getResources().getString(R.string.have_carspace);
            }
        } else if (type != 4) {
            title = "编辑车位";
        } else {
            title = "我的车位";
        }
        return new T_Style_1_Factory.Builder(this)
                .setCenterString(title)
                .setLeftImgRes(R.drawable.back_chevron)
                .setRightString("说明")
                .setCallBack(new Style_1_Callback() {
                    @Override
                    public void leftClick() {
                        finish();
                    }
                })
                .build()
                .getTitleView();
    }

    @Override
    protected void reLoad() {

    }

    /**
     * ButterKnife routes clicks on the listed views here. The submit button sends type 1 through
     * submit with applyType 0, and types 2 and 3 through editSpace. applyType is set before submit
     * because submit and subMitShareParking both read it.
     */
    @OnClick({R.id.parking_space_type_rl, R.id.choose_floor_rl, R.id.share_xieyi, R.id.rent_time_rl,
            R.id.choose_time_rl, R.id.share_xieyi_puji, R.id.submit_share_parking, R.id.apply_imme_open,
            R.id.space_price_rl, R.id.total_share_time_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parking_space_type_rl:
                showChooseTypeDialog();
                break;
            case R.id.choose_floor_rl:
                // A null second list makes openChooseWheel show the single-column floor picker.
                openChooseWheel(floorList, null, false);
                break;
            case R.id.rent_time_rl:
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.choose_time_rl:
                // Passing the two-level time lists opens the start/end wheel preselected at
                // leftChooseText and rightChooseText.
                openChooseWheel(listTime, listTime2, true);
                break;
            case R.id.share_xieyi:
                Intent intent = new Intent(this, WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", "http://api.parking.example/client_new/agreement.html");
                bundle.putSerializable("title", "ParkShare车位分享协议");
                bundle.putSerializable("back_content", "");
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.share_xieyi_puji:
                Intent intent1 = new Intent(this, WebActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("url", "http://api.parking.example/client_new/popularAgreement.html");
                bundle1.putSerializable("title", "ParkShare车位分享协议普及版");
                bundle1.putSerializable("back_content", "");
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.apply_imme_open:
                // apply_imme_open sends applyType 1 only for a lot with type "5" or status 0, and
                // does nothing otherwise.
                if (parkingInfo != null && ("5".equals(parkingInfo.getType()) || parkingInfo.getStatus() == 0)) {
                    applyType = 1;
                    submit();
                }
                break;
            case R.id.submit_share_parking:
                if (type == 1) {
                    applyType = 0;
                    submit();
                } else if (type == 2 || type == 3) {

                    editSpace();
                }
                break;
        }
    }

/*
* 时间选择器时间设置
* */
    private void showTimeChoose() {
        // Sets up the date picker for the rent end date, opening at today with years 2017 to 2050.
        // A date earlier than the current moment is rejected with a toast and leaves rent_time_tv
        // unchanged. Otherwise the date is written through InparkUtils.formatTime.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setRange(2017, 2050);
        pvTime.setTitle("选择有效期");
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (date.getTime() < new Date().getTime()) {
                    MyToast.show(ShareParkingSpaceActivity.this, "租赁时间不能小于当前时间!");
                } else
                    rent_time_tv.setText(InparkUtils.formatTime(date));
            }
        });
    }

/*编辑车位
* */
    private void editSpace() {
        // Validates the edit form, then either posts directly or uploads pictures first. Village,
        // floor and space number are always required. When rent is chosen, so is a non-empty end
        // date that is not in the past. For a detail with status 1 and a type other than 5, price
        // and contact fields are skipped; otherwise price, name, a valid mobile number and address
        // are also required.
        String village = choosed_village.getText().toString().trim();
        choosed_sapce_type.getText().toString().trim();
        String floor = choosed_floor.getText().toString().trim();
        String input_parking = input_parking_space.getText().toString().trim();
        String price = parkingspace_price.getText().toString().trim();


        if (TextUtils.isEmpty(village)) {
            MyToast.show(this, "请选择小区!");
        } else if (TextUtils.isEmpty(floor)) {
            MyToast.show(this, "请选择楼层!");
        } else if (TextUtils.isEmpty(input_parking)) {
            MyToast.show(this, "请填写车位号!");
            input_parking_space.requestFocus();
        } else if (isRent && TextUtils.isEmpty(rent_time_tv.getText().toString())) {
            MyToast.show(this, "请选择租赁时间!");
        } else if (isRent && !TextUtils.isEmpty(rent_time_tv.getText().toString()) && InparkUtils.formatTimeToLong2(rent_time_tv.getText().toString()) < new Date().getTime()) {
            MyToast.show(this, "请修改租赁时间!");
        } else {
            if (dataBean != null && dataBean.getStatus() == 1 && dataBean.getType() != 5) {//共享无需提交图片和价格
                boolean ifChoosePictures = false;
                // Any filled slot, including one holding a server URL, routes through sendPictures
                // so urlPath is rebuilt. With no slot filled, editParkingspace runs directly.
                for (Map.Entry<Integer, ImageItem> entry : choosePictureMap.entrySet()) {
                    if (entry.getValue() != null) {
                        ifChoosePictures = true;
                        break;
                    }
                }
                if (!ifChoosePictures) {
                    editParkingspace();
                    return;
                } else {
                    mSVProgressHUD.showWithStatus("正在提交...");
                    sendPictures();
                }
            } else {
                if (TextUtils.isEmpty(price)) {
                    MyToast.show(this, "请填写共享车位价格!");
                } else if (TextUtils.isEmpty(input_parking_name.getText().toString().trim())) {
                    MyToast.show(this, "请填写姓名!");
                } else if (TextUtils.isEmpty(parkingspace_phone.getText().toString().trim())) {
                    MyToast.show(this, "请填写联系电话!");
                } else if (!DataUtil.isMobileNO(parkingspace_phone.getText().toString())) {
                    MyToast.getToast(this).systemNotice("请输入正确的手机号");
                } else if (TextUtils.isEmpty(input_parking_address.getText().toString().trim())) {
                    MyToast.show(this, "请填写住址");
                } else {//开始提交图片
                    boolean ifChoosePictures = false;
                    for (Map.Entry<Integer, ImageItem> entry : choosePictureMap.entrySet()) {
                        if (entry.getValue() != null) {
                            ifChoosePictures = true;
                            break;
                        }
                    }
                    if (!ifChoosePictures) {
                        editParkingspace();
                        return;
                    } else {
                        mSVProgressHUD.showWithStatus("正在提交...");
                        sendPictures();
                    }
                }
            }
        }
    }

    /*
    * 修改车位请求
    * */
    private void editParkingspace() {
        // Posts the whole form to the modify endpoint: days as flag, start and end, and voucher
        // images as authImgUrl1 to authImgUrl4 from urlPath. It needs getUserInfo to be non-null
        // and spaceBean to be set, as types 2 and 3 read it from the intent.
        mSVProgressHUD.showWithStatus("修改中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {

            String url = "https://api.parking.example/client_new/user/pk/space/modifySpace";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo()
                    .getLoginIdentifier());
            // The space number is trimmed and upper-cased, so "b12 " is sent as "B12".
            paramMap.put("spaceNo", input_parking_space.getText().toString().trim().toUpperCase());
            paramMap.put("spaceFloor", choosed_floor.getText().toString().trim());
            paramMap.put("spaceArea", isCube ? "1" : "0");
            // high is taken from shareEt only in type 3, with the yes button checked and text
            // entered. Every other case sends "0", so type 2 always sends "0".
            if (isHeigh) {
                if (type == 3){
                    if (isHeigh && !TextUtils.isEmpty(shareEt.getText().toString())) {
                    paramMap.put("high", shareEt.getText().toString());
            } else {
                paramMap.put("high", "0");
            }
        }
            else
                paramMap.put("high", "0");}
            else
                paramMap.put("high", "0");
            paramMap.put("spaceId", spaceBean.getSpaceId() + "");
            paramMap.put("authType", isRent ? "1" : "0");
            // The rent date text is sent as shown whatever isRent is, and is empty when none was
            // picked.
            paramMap.put("authEndTime", TextUtils.isEmpty(rent_time_tv.getText().toString()) ? "" : rent_time_tv.getText().toString());
            // A switched-on day splits its "start-end" range at "-", so "08:00-18:00" sends 08:00
            // and 18:00. A switched-off day sends flag "0" with 00:00 and 24:00.
            WeekBean weekBean1 = shareWeekBeanList.get(0);
            if (weekBean1.isChoosed()) {
                String[] monDay = weekBean1.getMoney().split("-");
                paramMap.put("mon", "1");
                paramMap.put("monStartTime", monDay[0]);
                paramMap.put("monEndTime", monDay[1]);
            } else {
                paramMap.put("mon", "0");
                paramMap.put("monStartTime", "00:00");
                paramMap.put("monEndTime", "24:00");
            }
            WeekBean weekBean2 = shareWeekBeanList.get(1);
            if (weekBean2.isChoosed()) {
                String[] monDay = weekBean2.getMoney().split("-");
                paramMap.put("tues", "1");
                paramMap.put("tuesStartTime", monDay[0]);
                paramMap.put("tuesEndTime", monDay[1]);
            } else {
                paramMap.put("tues", "0");
                paramMap.put("tuesStartTime", "00:00");
                paramMap.put("tuesEndTime", "24:00");
            }
            WeekBean weekBean3 = shareWeekBeanList.get(2);
            if (weekBean3.isChoosed()) {
                String[] monDay = weekBean3.getMoney().split("-");
                paramMap.put("wed", "1");
                paramMap.put("wedStartTime", monDay[0]);
                paramMap.put("wedEndTime", monDay[1]);
            } else {
                paramMap.put("wed", "0");
                paramMap.put("wedStartTime", "00:00");
                paramMap.put("wedEndTime", "24:00");
            }
            WeekBean weekBean4 = shareWeekBeanList.get(3);
            if (weekBean4.isChoosed()) {
                String[] monDay = weekBean4.getMoney().split("-");
                paramMap.put("thur", "1");
                paramMap.put("thurStartTime", monDay[0]);
                paramMap.put("thurEndTime", monDay[1]);
            } else {
                paramMap.put("thur", "0");
                paramMap.put("thurStartTime", "00:00");
                paramMap.put("thurEndTime", "24:00");
            }
            WeekBean weekBean5 = shareWeekBeanList.get(4);
            if (weekBean5.isChoosed()) {
                String[] monDay = weekBean5.getMoney().split("-");
                paramMap.put("fri", "1");
                paramMap.put("friStartTime", monDay[0]);
                paramMap.put("friEndTime", monDay[1]);
            } else {
                paramMap.put("fri", "0");
                paramMap.put("friStartTime", "00:00");
                paramMap.put("friEndTime", "24:00");
            }
            WeekBean weekBean6 = shareWeekBeanList.get(5);
            if (weekBean6.isChoosed()) {
                String[] monDay = weekBean6.getMoney().split("-");
                paramMap.put("sat", "1");
                paramMap.put("satStartTime", monDay[0]);
                paramMap.put("satEndTime", monDay[1]);
            } else {
                paramMap.put("sat", "0");
                paramMap.put("satStartTime", "00:00");
                paramMap.put("satEndTime", "24:00");
            }
            WeekBean weekBean7 = shareWeekBeanList.get(6);
            if (weekBean7.isChoosed()) {
                String[] monDay = weekBean7.getMoney().split("-");
                paramMap.put("sun", "1");
                paramMap.put("sunStartTime", monDay[0]);
                paramMap.put("sunEndTime", monDay[1]);
            } else {
                paramMap.put("sun", "0");
                paramMap.put("sunStartTime", "00:00");
                paramMap.put("sunEndTime", "24:00");
            }
            paramMap.put("userName", input_parking_name.getText().toString().trim());
            paramMap.put("userAddress", input_parking_address.getText().toString().trim());
            paramMap.put("mobile", parkingspace_phone.getText().toString().trim());
            paramMap.put("spacePrice", parkingspace_price.getText().toString().trim());
            paramMap.put("isShow", parkingspace_ifshow_phone.isChecked() ? "1" : "0");
            paramMap.put("checkinCarId", "" + carId);

            if (spaceBean != null && "1".equals(spaceBean.getIsOnlineDoor())) {
                paramMap.put("isTrust", tuoguanCk.isChecked() ? "1" : "0");
            } else {
                paramMap.put("isTrust", "0");
            }
            paramMap.put("isTrust", tuoguanCk.isChecked() ? "1" : "0");
            // Always sends four image parameters. With two uploaded URLs, authImgUrl1 and
            // authImgUrl2 carry them and authImgUrl3 and authImgUrl4 are empty strings.
            for (int x = 0; x < 4; x++) {
                if (x < urlPath.size()) {
                    paramMap.put("authImgUrl" + (x + 1), urlPath.get(x));
                } else {
                    paramMap.put("authImgUrl" + (x + 1), "");
                }
            }
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                    this, 0, url,
                    paramMap, RequestMethod.POST,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what,
                                              Response<String> response) {
                            try {
                                final JSONObject jsonObject = new JSONObject(response.get());
                                mSVProgressHUD.dismissImmediately();
                                // On code "00000", a space whose getAuthEndStatus is "1" shows a
                                // dialog and finishes with RESULT_OK only once that dialog is
                                // dismissed. Otherwise success text appears after 800 ms and the
                                // screen finishes with RESULT_OK in the same runnable. Other codes
                                // show the server's info text as an error.
                                if ("00000".equals(jsonObject.optString("code"))) {
                                    if (spaceBean != null && "1".equals(spaceBean.getAuthEndStatus())) {
                                        final CustomNewDialog csdDialogwithBtn = new CustomNewDialog(ShareParkingSpaceActivity.this,
                                                getResources().getString(R.string.success_apply_share),
                                                R.drawable.dialog_top4,
                                                "",
                                                "我知道了",
                                                false,
                                                true, false, true);
                                        csdDialogwithBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });
                                        csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                csdDialogwithBtn.dismiss();
                                            }
                                        });
                                        csdDialogwithBtn.show();
                                    } else {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mSVProgressHUD.showSuccessWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        }, 800);
                                    }
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 800);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag,
                                             Exception exception, int responseCode, long networkMillis) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("修改车位信息失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 800);
                        }

                        @Override
                        public void onResponseCodeError(int responseCode,
                                                        int what, Response<String> response) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("修改车位信息失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 800);
                        }
                    });
        }

    }

    /**
     * 获取在HH:mm格式的时间上加上若干分钟后的时间
     */
    public String getPreTime(String sj1, String jj) {
        // Adds jj minutes to an HH:mm time by parsing it as a time on the epoch day, shifting the
        // value and formatting it back, so results wrap past midnight: "23:30" plus "60" gives
        // "00:30". An unparsable time or a non-numeric jj yields an empty string.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String mydate1 = "";
        try {
            Date date1 = format.parse(sj1);
            // Works in seconds: the millis are divided by 1000, jj times 60 is added, and the
            // total is scaled back. "00:30" plus "30" adds 1800 seconds and formats as "01:00".
            long Time = (date1.getTime() / 1000) + Integer.parseInt(jj) * 60;
            date1.setTime(Time * 1000);
            mydate1 = format.format(date1);
        } catch (Exception e) {
        }
        return mydate1;
    }

    /*
    * 将HH:mm格式的时间转为毫秒值
    * */
    public long getTimeLong(String sj1) {
        // Parses HH:mm on the epoch day in the default time zone and returns its millisecond
        // value, so results are only comparable with each other. A parse failure returns 0.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date date;
        try {
            date = format.parse(sj1);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

    /**
     * Shared by the day picker and the floor/time wheel. Each opening replaces it with a new
     * instance.
     */
    OptionsPickerView pvOptions;

    /**
     * Opens either the floor picker (list2 null, preselected at selectionFloor) or the start/end
     * time picker (preselected at leftChooseText and rightChooseText). On selection, the floor
     * case writes the label and remembers the index; the time case stores both indices and the
     * start and end labels.
     */
    private void openChooseWheel(final ArrayList<IPickerViewData> list1, final ArrayList<ArrayList<IPickerViewData>> list2, boolean b) {
        pvOptions = new OptionsPickerView(this, false);
        if (list2 == null) {
            pvOptions.setPicker(list1);
            pvOptions.setTitle(getResources().getString(R.string.choose_floor));
            pvOptions.setSelectOptions(selectionFloor, 0, 0);
        } else {
            pvOptions.setPicker(list1, list2, b);
            pvOptions.setTitle(getResources().getString(R.string.choose_time));
            pvOptions.setSelectOptions(leftChooseText, rightChooseText, 0);
        }
        pvOptions.setCyclic(false, false, false);
        // 是否循环
        pvOptions.setCancelable(true);
        // 是否取消
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (list2 == null) {
                    String tx = list1.get(options1).getPickerViewText();
                    choosed_floor.setText(tx);
                    selectionFloor = options1;
                } else {
                    //返回的分别是二个级别的选中位置
                    leftChooseText = options1;
                    rightChooseText = option2;

                    startTime = list1.get(options1).getPickerViewText();
                    // list2 is indexed by the start position because each start has its own end
                    // list, as built in getTime.
                    endTime = list2.get(options1).get(option2).getPickerViewText();
                    String tx = list1.get(options1).getPickerViewText()
                            + "-"
                            + list2.get(options1).get(option2).getPickerViewText();
                }

            }
        });
        pvOptions.show();
    }

    private ArrayList<IPickerViewData> listTime = new ArrayList<>();
    private ArrayList<ArrayList<IPickerViewData>> listTime2 = new ArrayList<>();
    /**
     * Index into floorList of the current floor, 5 by default. initView overwrites it with the
     * matching label's index.
     */
    private int selectionFloor = 5;
    private ArrayList<IPickerViewData> floorList = new ArrayList<>();
    private String startTime;
    private String endTime;

    /**
     * Column indices last chosen in the time wheel, reused as its preselection.
     */
    private int leftChooseText;
    private int rightChooseText;
    @BindView(R.id.parkingspace_price)
    EditText parkingspace_price;
    /**
     * Comma-joined ids of the chosen cars, sent as checkinCarId. It stays null until setData or a
     * car selection sets it, and TextUtils.isEmpty treats both null and "" as no car.
     */
    private String carId;
    /**
     * Holds seven entries, Monday at index 0 to Sunday at 6, once setChooseTimeAdapter has run.
     * setData, setStatus and both submit methods index it by those positions.
     */
    private List<WeekBean> shareWeekBeanList;

    @BindView(R.id.oneKey_all)
    ImageView oneKeyAll;
    @BindView(R.id.oneKey_open)
    ImageView onKeyOpen;

/*
    * 显示车位类型选择dialog
    * */
    private void showChooseTypeDialog() {
        // Offers two parking-type labels by reusing CardInfo as a label holder, with getCarNo
        // returning the label. On a choice it writes the label into choosed_sapce_type and closes
        // the dialog.
        final List<CarCardInfo.Data.CardInfo> carInfosList = new ArrayList<>();
        carInfosList.add(new CarCardInfo.Data.CardInfo("地上停车场", 0, 0));
        carInfosList.add(new CarCardInfo.Data.CardInfo("地下停车场", 0, 0));
        final CustomChooseCardDialog customeChooseDialog = new CustomChooseCardDialog(ShareParkingSpaceActivity.this,
                "车位类型", carInfosList, false);
        customeChooseDialog.show();
        customeChooseDialog.setmOnchooseDialogClickListener(new OnChooseDialogClickListener() {
            @Override
            public void OnCancelClickListener() {
                customeChooseDialog.dismiss();
            }

            @Override
            public void OnAddCarCardClicklistener() {
            }

            @Override
            public void OnChooseItemClickListener(int position) {
                choosed_sapce_type.setText(carInfosList.get(position).getCarNo());
                customeChooseDialog.dismiss();
            }
        });
    }

    /*
    * 车位分享申请提交
    * */
    private void subMitShareParking(final ParkingInfo parkingInfo) {
        // Posts the type 1 application. Status 0 goes to one endpoint with reasonCode, reason and
        // userType "1"; any other status goes to the other. On success a dialog is shown, and
        // dismissing it opens MyParkingSpaceActivity and closes the earlier screens before this
        // one.
        mSVProgressHUD.showWithStatus("提交审核中...");
        if (!NetWorkUtils.isNetworkAvailable(this)) {
            MyToast.show(this, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url;
            if (parkingInfo.getStatus() == 0) {
                url = "https://api.parking.example/client_new/pk/lot/applyLotForNew";
            } else {
                url = "https://api.parking.example/client_new/user/pk/space/applyShareForNew";
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo()
                    .getLoginIdentifier());
            paramMap.put("lotId", parkingInfo.getLotId());
            // Trimmed and upper-cased as in editParkingspace, so "b12 " is sent as "B12".
            paramMap.put("spaceNo", input_parking_space.getText().toString().trim().toUpperCase());
            paramMap.put("spaceFloor", choosed_floor.getText().toString().trim());
            paramMap.put("spaceArea", isCube ? "1" : "0");
            paramMap.put("authType", isRent ? "1" : "0");
            // high is shareEt's text only when the yes button is checked and text was entered, and
            // "0" otherwise.
            if (isHeigh) {
                if (isHeigh && !TextUtils.isEmpty(shareEt.getText().toString())) {
                    Log.e("444", shareEt.getText().toString() );
                    paramMap.put("high", shareEt.getText().toString());
            } else {
                Log.e("444", "Sds" );
                paramMap.put("high", "0");
            }
        }
            else {
                Log.e("444", "sdsdiiii" );
                paramMap.put("high", "0");}


            if (parkingInfo.getStatus() == 0) {
                paramMap.put("reasonCode", reasonId);
                paramMap.put("reason", applyParkingAdapter.getInput_reason());
                paramMap.put("userType", "1");
            }
            // applyType is sent for every status except 1, and for status 1 only when the type is
            // "5".
            if (parkingInfo.getStatus() != 1 || "5".equals(parkingInfo.getType())) {
                paramMap.put("applyType", applyType + "");
            }

            paramMap.put("authEndTime", TextUtils.isEmpty(rent_time_tv.getText().toString()) ? "" : rent_time_tv.getText().toString());
            paramMap.put("isAgree", "1");
            // Days follow the same scheme as in editParkingspace, except that a switched-off
            // Monday sends an empty end time.
            WeekBean weekBean1 = shareWeekBeanList.get(0);
            if (weekBean1.isChoosed()) {
                String[] monDay = weekBean1.getMoney().split("-");
                paramMap.put("mon", "1");
                paramMap.put("monStartTime", monDay[0]);
                paramMap.put("monEndTime", monDay[1]);
            } else {
                paramMap.put("mon", "0");
                paramMap.put("monStartTime", "00:00");
                paramMap.put("monEndTime", "");
            }
            WeekBean weekBean2 = shareWeekBeanList.get(1);
            if (weekBean2.isChoosed()) {
                String[] monDay = weekBean2.getMoney().split("-");
                paramMap.put("tues", "1");
                paramMap.put("tuesStartTime", monDay[0]);
                paramMap.put("tuesEndTime", monDay[1]);
            } else {
                paramMap.put("tues", "0");
                paramMap.put("tuesStartTime", "00:00");
                paramMap.put("tuesEndTime", "24:00");
            }
            WeekBean weekBean3 = shareWeekBeanList.get(2);
            if (weekBean3.isChoosed()) {
                String[] monDay = weekBean3.getMoney().split("-");
                paramMap.put("wed", "1");
                paramMap.put("wedStartTime", monDay[0]);
                paramMap.put("wedEndTime", monDay[1]);
            } else {
                paramMap.put("wed", "0");
                paramMap.put("wedStartTime", "00:00");
                paramMap.put("wedEndTime", "24:00");
            }
            WeekBean weekBean4 = shareWeekBeanList.get(3);
            if (weekBean4.isChoosed()) {
                String[] monDay = weekBean4.getMoney().split("-");
                paramMap.put("thur", "1");
                paramMap.put("thurStartTime", monDay[0]);
                paramMap.put("thurEndTime", monDay[1]);
            } else {
                paramMap.put("thur", "0");
                paramMap.put("thurStartTime", "00:00");
                paramMap.put("thurEndTime", "24:00");
            }
            WeekBean weekBean5 = shareWeekBeanList.get(4);
            if (weekBean5.isChoosed()) {
                String[] monDay = weekBean5.getMoney().split("-");
                paramMap.put("fri", "1");
                paramMap.put("friStartTime", monDay[0]);
                paramMap.put("friEndTime", monDay[1]);
            } else {
                paramMap.put("fri", "0");
                paramMap.put("friStartTime", "00:00");
                paramMap.put("friEndTime", "24:00");
            }
            WeekBean weekBean6 = shareWeekBeanList.get(5);
            if (weekBean6.isChoosed()) {
                String[] monDay = weekBean6.getMoney().split("-");
                paramMap.put("sat", "1");
                paramMap.put("satStartTime", monDay[0]);
                paramMap.put("satEndTime", monDay[1]);
            } else {
                paramMap.put("sat", "0");
                paramMap.put("satStartTime", "00:00");
                paramMap.put("satEndTime", "24:00");
            }
            WeekBean weekBean7 = shareWeekBeanList.get(6);
            if (weekBean7.isChoosed()) {
                String[] monDay = weekBean7.getMoney().split("-");
                paramMap.put("sun", "1");
                paramMap.put("sunStartTime", monDay[0]);
                paramMap.put("sunEndTime", monDay[1]);
            } else {
                paramMap.put("sun", "0");
                paramMap.put("sunStartTime", "00:00");
                paramMap.put("sunEndTime", "24:00");
            }
            paramMap.put("userName", input_parking_name.getText().toString().trim());
            paramMap.put("userAddress", input_parking_address.getText().toString().trim());
            paramMap.put("mobile", parkingspace_phone.getText().toString().trim());
            paramMap.put("spacePrice", parkingspace_price.getText().toString().trim());
            paramMap.put("isShow", parkingspace_ifshow_phone.isChecked() ? "1" : "0");
            paramMap.put("checkinCarId", "" + carId);

            // isTrust follows the box only when the lot has isOnlineDoor "1"; otherwise "0" is
            // sent whatever the box shows.
            if (parkingInfo != null && "1".equals(parkingInfo.getIsOnlineDoor())) {
                paramMap.put("isTrust", tuoguanCk.isChecked() ? "1" : "0");
            } else {
                paramMap.put("isTrust", "0");
            }

            // imgUrls joins urlPath with commas and no trailing comma, so ["a", "b"] gives "a,b"
            // and an empty list gives "".
            String urls = "";
            for (int x = 0; x < urlPath.size(); x++) {
                if (x == urlPath.size() - 1) {
                    urls = urls + urlPath.get(x);
                } else
                    urls = urls + urlPath.get(x) + ",";
            }
            paramMap.put("imgUrls", urls);
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(
                    this, 0, url,
                    paramMap, RequestMethod.POST,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what,
                                              Response<String> response) {
                            try {
                                final JSONObject jsonObject = new JSONObject(response.get());

                                if ("00000".equals(jsonObject.optString("code"))) {
                                    mSVProgressHUD.dismissImmediately();
                                    final CustomNewDialog csdDialogwithBtn = new CustomNewDialog(ShareParkingSpaceActivity.this,
                                            getResources().getString(R.string.success_apply_share),
                                            R.drawable.dialog_top4,
                                            "",
                                            "我知道了",
                                            false,
                                            true, false, true);
                                    csdDialogwithBtn.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            Intent intent = new Intent(ShareParkingSpaceActivity.this, MyParkingSpaceActivity.class);
                                            startActivity(intent);
                                            // SearchActivity, ChooseXiaoQuActivity and
                                            // ApplyPlotActivity are closed by class through
                                            // MyActivityManager before this screen finishes.
                                            MyActivityManager.getMyActivityManager().finishActivity(SearchActivity.class);
                                            MyActivityManager.getMyActivityManager().finishActivity(ChooseXiaoQuActivity.class);
                                            MyActivityManager.getMyActivityManager().finishActivity(ApplyPlotActivity.class);
                                            finish();
                                        }
                                    });
                                    csdDialogwithBtn.setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            csdDialogwithBtn.dismiss();
                                        }
                                    });
                                    csdDialogwithBtn.show();
                                } else {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            mSVProgressHUD.dismissImmediately();
                                            mSVProgressHUD.showErrorWithStatus(jsonObject.optString("info"), SVProgressHUD.SVProgressHUDMaskType.Black);
                                        }
                                    }, 800);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag,
                                             Exception exception, int responseCode, long networkMillis) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("申请提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 800);
                        }

                        @Override
                        public void onResponseCodeError(int responseCode,
                                                        int what, Response<String> response) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mSVProgressHUD.dismissImmediately();
                                    mSVProgressHUD.showErrorWithStatus("申请提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                                }
                            }, 800);
                        }
                    });
        }

    }

    /**
     * Validates the type 1 form and chooses how to send it. It requires parkingInfo to be set.
     * Village, floor, space number, at least one switched-on day, a rent date when renting, name
     * and address are checked first, in that order, and the first failure shows its toast.
     */
    private void submit() {
        String village = choosed_village.getText().toString().trim();
        choosed_sapce_type.getText().toString().trim();
        String floor = choosed_floor.getText().toString().trim();
        String input_parking = input_parking_space.getText().toString().trim();
        String price = parkingspace_price.getText().toString().trim();
        // True as soon as one day is switched on; the times themselves are not checked.
        boolean isChooseShareRime = false;
        for (WeekBean weekBean : shareWeekBeanList) {
            if (weekBean.isChoosed()) {
                isChooseShareRime = true;
                break;
            }
        }

        if (TextUtils.isEmpty(village)) {
            MyToast.show(this, "请选择小区!");
        } else if (TextUtils.isEmpty(floor)) {
            MyToast.show(this, "请选择楼层!");
        } else if (TextUtils.isEmpty(input_parking)) {
            MyToast.show(this, "请填写车位号!");
            input_parking_space.requestFocus();
        } else if (!isChooseShareRime) {
            MyToast.show(this, "请选择时间!");
        } else if (isRent && TextUtils.isEmpty(rent_time_tv.getText().toString())) {
            MyToast.show(this, "请选择租赁时间!");
        } else if (TextUtils.isEmpty(input_parking_name.getText().toString().trim())) {
            MyToast.show(this, "请填写姓名!");
        } else if (TextUtils.isEmpty(input_parking_address.getText().toString().trim())) {
            MyToast.show(this, "请填写住址");
        } else {
            //先判断是否有开放理由需要填写。
            if (parkingInfo.getStatus() == 0) {
                //开始组装提交数据
                if (parkingAnswerBeanList.size() > 0 && TextUtils.isEmpty(reasonId)) {
                    // For status 0, when reasons were loaded one must be chosen. If the chosen one
                    // is the last in the list, its typed text must also be filled.
                    MyToast.show(this, "请选择开放理由");
                } else if (parkingAnswerBeanList.size() > 0 && !TextUtils.isEmpty(reasonId) && reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size() - 1).getId()) && TextUtils.isEmpty(applyParkingAdapter.getInput_reason())) {
                    MyToast.show(this, "请填写开放理由");
                } else {
                    //开始判断是否需要提交数据至服务器
                    if (TextUtils.isEmpty(parkingspace_phone.getText().toString().trim()) || DataUtil.isMobileNO(parkingspace_phone.getText().toString())) {
                        // Status 0 accepts an empty phone or a valid one; anything else falls to
                        // the phone error below.
                        boolean ifChoosePictures = false;
                        for (Map.Entry<Integer, ImageItem> entry : choosePictureMap.entrySet()) {
                            if (entry.getValue() != null) {
                                ifChoosePictures = true;
                                break;
                            }
                        }

                        // applyType 0 keeps pictures optional: with none chosen the application is
                        // sent at once, otherwise the pictures are uploaded first.
                        if (applyType == 0) {
                            if (!ifChoosePictures) {
                                subMitShareParking(parkingInfo);
                                return;
                            } else {
                                mSVProgressHUD.showWithStatus("正在提交...");
                                sendPictures();
                            }
                        } else {
                            // applyType 1 additionally needs a price, a valid phone, the reason
                            // checks again and at least one voucher. Each failure returns without
                            // sending.
                            if (TextUtils.isEmpty(price)) {
                                MyToast.show(this, "请填写共享车位价格");
                                return;
                            }
                            if (TextUtils.isEmpty(parkingspace_phone.getText().toString().trim())) {
                                MyToast.show(this, "请填写联系电话");

                                return;
                            } else if (!DataUtil.isMobileNO(parkingspace_phone.getText().toString())) {
                                MyToast.getToast(this).systemNotice("请输入正确的手机号");
                                return;
                            }
                            if (parkingAnswerBeanList.size() > 0 && TextUtils.isEmpty(reasonId)) {
                                MyToast.show(this, "请选择开放理由");
                                return;
                            }
                            if (parkingAnswerBeanList.size() > 0 && !TextUtils.isEmpty(reasonId) && reasonId.equals(parkingAnswerBeanList.get(parkingAnswerBeanList.size() - 1).getId()) && TextUtils.isEmpty(applyParkingAdapter.getInput_reason())) {
                                MyToast.show(this, "请填写开放理由");
                                return;
                            }
                            if (!ifChoosePictures) {
                                MyToast.show(this, "请上传相关凭证");
                            } else {
                                mSVProgressHUD.showWithStatus("正在提交...");
                                sendPictures();
                            }
                        }
                    } else {
                        MyToast.getToast(this).systemNotice("请输入正确的手机号");
                    }
                }
            } else {
                if ("5".equals(parkingInfo.getType()) && parkingInfo.getStatus() == 1) {

                    boolean ifChoosePictures = false;
                    for (Map.Entry<Integer, ImageItem> entry : choosePictureMap.entrySet()) {
                        if (entry.getValue() != null) {
                            ifChoosePictures = true;
                            break;
                        }
                    }
                    // For type "5" with status 1, applyType 0 only checks a non-empty phone's
                    // format, and pictures are optional.
                    if (applyType == 0) {
                        if (!TextUtils.isEmpty(parkingspace_phone.getText().toString().trim()) && !DataUtil.isMobileNO(parkingspace_phone.getText().toString())) {
                            MyToast.getToast(this).systemNotice("请输入正确的手机号");
                            return;
                        }
                        if (!ifChoosePictures) {
                            subMitShareParking(parkingInfo);
                            return;
                        } else {
                            mSVProgressHUD.showWithStatus("正在提交...");
                            sendPictures();
                        }
                    } else {
                        // applyType 1 here needs a price, a valid phone and at least one voucher
                        // before uploading.
                        if (TextUtils.isEmpty(price)) {
                            MyToast.show(this, "请填写共享车位价格!");
                            return;
                        }
                        if (TextUtils.isEmpty(parkingspace_phone.getText().toString().trim())) {
                            MyToast.show(this, "请填写联系电话!");

                            return;
                        } else if (!DataUtil.isMobileNO(parkingspace_phone.getText().toString())) {
                            MyToast.getToast(this).systemNotice("请输入正确的手机号");
                            return;
                        }
                        if (!ifChoosePictures) {
                            MyToast.show(this, "请上传凭证");
                        } else {
                            mSVProgressHUD.showWithStatus("正在提交...");
                            sendPictures();
                        }
                    }
                } else {
                    // Every other lot state is sent directly, without picture upload or phone
                    // checks.
                    subMitShareParking(parkingInfo);
                }
            }
        }
    }

    /*
    * 图片发送转接
    * */
    private void sendPictures() {
        // Rebuilds urlPath from every filled slot. Each filled slot produces one message to
        // upLoadHandler: what 1 with a URL, or what 2 on any upload failure. Nothing is sent when
        // no user is logged in.
        if (myApplication.getUserInfo() == null) {
            MyToast.show(this, "请先登录");
        } else {
            // Cleared first so upLoadHandler compares only this round's URLs with
            // choosePicturesSize.
            urlPath.clear();
            for (Map.Entry<Integer, ImageItem> entry : choosePictureMap.entrySet()) {
                if (entry.getValue() != null) {
                    // A path starting with "http" is treated as already on the server and its URL
                    // is passed on without uploading.
                    if (entry.getValue().path.startsWith("http")) {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = entry.getValue().path;
                        upLoadHandler.sendMessage(message);
                    } else {
                        // Local images are compressed to a new file before upload. That file's
                        // name is both signed and sent as fileName.
                        final File file = CompressHelper.getDefault(this).compressToFile(new File(entry.getValue().path));
                        FileBinary fileBinary = new FileBinary(file);
                        Map<String, String> paramMap = new HashMap<>();
                        paramMap.put("userId", myApplication.getUserInfo().getUserId());
                        paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                        paramMap.put("imgType", "2");
                        paramMap.put("fileName", file.getName());
                        String sign = "";
                        // timePoint is in seconds. The signature covers userId, loginIdentifier,
                        // imgType, fileName and timePoint exactly as put in paramMap, and the same
                        // values are repeated in the query string, so the two must change
                        // together.
                        final String timePoint = (System.currentTimeMillis()) / 1000 + "";
                        try {
                            paramMap.put("timePoint", timePoint);
                            String sign1 = SignUtils.createLinkString(paramMap);
                            sign = SignUtils.createSign(sign1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        String url = "https://api.parking.example/client_new/sys/imageUploadFile" + "?userId=" + myApplication.getUserInfo().getUserId() + "&loginIdentifier=" + myApplication.getUserInfo().getLoginIdentifier() + "&imgType=2" + "&timePoint=" + timePoint + "&fileName=" + file.getName() + "&sign=" + sign;
                        NetWorkStringRequest.getRequestInstance().AddNetWorkFileRequest(this, 0, url, fileBinary, RequestMethod.POST,
                                new NetWorkStringRequest.OnNetWorkResponse() {
                                    @Override
                                    public void onSuccess(int what, Response<String> response) {
                                        try {
                                            JSONObject jsonResult = new JSONObject(response.get());
                                            // Only code "00000" counts as success, with data
                                            // carrying the stored image URL. A body that is not
                                            // JSON, or that lacks code or data, ends in the catch
                                            // and also sends what 2.
                                            if (jsonResult != null && jsonResult.getString("code").equals("00000")) {
                                                Message message = new Message();
                                                message.what = 1;
                                                message.obj = jsonResult.getString("data");
                                                upLoadHandler.sendMessage(message);
                                            } else {
                                                Message message = new Message();
                                                message.what = 2;
                                                upLoadHandler.sendMessage(message);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Message message = new Message();
                                            message.what = 2;
                                            upLoadHandler.sendMessage(message);
                                        }

                                    }

                                    @Override
                                    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                                        Message message = new Message();
                                        message.what = 2;
                                        upLoadHandler.sendMessage(message);
                                    }

                                    @Override
                                    public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                                        Message message = new Message();
                                        message.what = 2;
                                        upLoadHandler.sendMessage(message);
                                    }
                                });

                    }
                }
            }
        }
    }

    /*
    * 根据车位详情设置每日共享状态
    * */
    public void setStatus(ParkingSpaceDetail.DataBean dataBean) {
        // Applies only the detail's per-day on/off flags and leaves each day's range as stored,
        // which after a rebuild is 00:00-24:00. A flag of "0" turns a day off and anything else
        // turns it on. The master switch and isCheck follow the same all-"1" rule as setData.
        if ("0".equals(dataBean.getMon())) {
            shareWeekBeanList.get(0).setChoosed(false);

        } else {
            WeekBean weekBean = shareWeekBeanList.get(0);
            weekBean.setChoosed(true);
        }
        if ("0".equals(dataBean.getTues())) {
            shareWeekBeanList.get(1).setChoosed(false);
        } else {
            WeekBean weekBean = shareWeekBeanList.get(1);
            weekBean.setChoosed(true);
        }
        if ("0".equals(dataBean.getWed())) {
            shareWeekBeanList.get(2).setChoosed(false);

        } else {
            WeekBean weekBean = shareWeekBeanList.get(2);
            weekBean.setChoosed(true);
        }
        if ("0".equals(dataBean.getThur())) {
            shareWeekBeanList.get(3).setChoosed(false);
        } else {
            WeekBean weekBean = shareWeekBeanList.get(3);
            weekBean.setChoosed(true);
        }
        if ("0".equals(dataBean.getFri())) {
            shareWeekBeanList.get(4).setChoosed(false);
        } else {
            WeekBean weekBean = shareWeekBeanList.get(4);
            weekBean.setChoosed(true);
        }
        if ("0".equals(dataBean.getSat())) {
            shareWeekBeanList.get(5).setChoosed(false);
        } else {
            WeekBean weekBean = shareWeekBeanList.get(5);
            weekBean.setChoosed(true);
        }
        if ("0".equals(dataBean.getSun())) {
            shareWeekBeanList.get(6).setChoosed(false);
        } else {
            WeekBean weekBean = shareWeekBeanList.get(6);
            weekBean.setChoosed(true);
        }
        if ("1".equals(dataBean.getMon()) && "1".equals(dataBean.getTues()) && "1".equals(dataBean.getWed()) && "1".equals(dataBean.getThur()) && "1".equals(dataBean.getFri()) && "1".equals(dataBean.getSat()) && "1".equals(dataBean.getSun())) {
            onKeyOpen.setImageResource(R.drawable.switch_parkingspace);
            isCheck = true;
        } else {
            onKeyOpen.setImageResource(R.drawable.swift_off);
            isCheck = false;
        }
        if (chooseShareTimeAdapter != null)
            chooseShareTimeAdapter.notifyDataSetChanged();
    }


    /*图片上传结果处理
    * */
    public Handler upLoadHandler = new Handler() {
        // Runs on the thread that created the Handler, which is the main thread because the field
        // is set up while the activity is constructed. Messages sent from sendPictures are
        // therefore handled later, in order, on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // what 1 appends one URL per filled slot. Once urlPath reaches
                    // choosePicturesSize, types 2 and 3 send editParkingspace and every other type
                    // sends subMitShareParking. With three filled slots, the form goes out after
                    // the third URL.
                    urlPath.add((String) msg.obj);

                    if (urlPath.size() == choosePicturesSize) {
                        mSVProgressHUD.dismissImmediately();
                        if (type == 2 || type == 3) {
                            editParkingspace();
                        } else
                            subMitShareParking(parkingInfo);
                    }
                    break;
                case 2:
                    // what 2 shows a generic failure after 300 ms, once for each image that
                    // failed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSVProgressHUD.dismissImmediately();
                            mSVProgressHUD.showErrorWithStatus("提交失败", SVProgressHUD.SVProgressHUDMaskType.Black);
                        }
                    }, 300);
                    break;
            }
        }
    };


}
