/*
 * Collects a text and up to three photos as an occupancy report for one order and sends it. call
 * checks that something was entered and shows a loading dialog. It then either sends the report
 * right away or starts one upload per photo. Each upload's result reaches upLoadHandler on the
 * main thread, which adds the address to urlPath and calls submit when the count matches the
 * selection. The photo grid, the picker, the preview and deletion all share selImageList. Every
 * request is collected in subscriptions so that onDestroy can cancel the ones still open.
 */
package com.garroria.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.R;
import com.garroria.adapter.GridImageAdapter;
import com.garroria.api.ApiInterface;
import com.garroria.base.BaseActivity;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.BaseObserver;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.EmojiFilter;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.image.CompressHelper;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 车位被占用: the user of a running order ("id") tells what happened, with up to three photos.
 * The photos are uploaded one by one (OccupiedImageSubscriber → upLoadHandler), then the report
 * goes to order/orderOccupied. The answer's "isPay" and info go back to the order screen as the
 * result (request code 300): "0" the order was let go without a fee, else the report was taken.
 */
@Route(path = "/ui/OccupiedActivity")
public class OccupiedActivity extends BaseActivity
        implements GridImageAdapter.onAddPicClickListener, GridImageAdapter.OnItemClickListener, Action1<View> {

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
    @BindView(R.id.occupied_rv)
    RecyclerView occupiedRv;
    @BindView(R.id.occupied_et)
    EditText occupiedEt;
    @BindView(R.id.occupied_submit)
    TextView occupiedSubmit;

    CSDDialogwithBtn csdDialogwithBtn;
    String orderId;
    GridImageAdapter adapter;
    /**
     * The adapter is given this same list object, so adding or removing items here shows once the
     * adapter is notified.
     */
    List<LocalMedia> selImageList = new ArrayList<>();
    /**
     * Addresses are stored in the order the upload answers arrive, which need not match the order
     * of the photos.
     */
    private List<String> urlPath = new ArrayList<>();
    /**
     * Holds the upload and report requests so that onDestroy can cancel them together.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_occupied;
    }

    @Override
    protected void initView() {
        // The order id is sent as "orderId" in the report.
        orderId = getIntent().getStringExtra("id");
        adapter = new GridImageAdapter(mActivity, this, R.drawable.add_photo, false);
        occupiedRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.setOnItemClickListener(this);
        adapter.setList(selImageList);
        // At most three photos can be chosen, matching the three grid columns.
        adapter.setSelectMax(3);
        occupiedRv.setAdapter(adapter);
    }

    @Override
    protected void initTitle() {
        commonTitle.setText("车位被占用");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Emoji are filtered out and the text is capped at 100 characters.
        occupiedEt.setFilters(new InputFilter[]{new EmojiFilter(mActivity), new InputFilter.LengthFilter(100)});
        RxViewHelper.clicks(this, commonBack, occupiedSubmit);
    }

    @Override
    public void call(View view) {
        if (view == commonBack) {
            finish();
        } else if (view == occupiedSubmit) {
            // Either non-blank text or at least one photo is required. For example, only spaces
            // and no photo shows the hint and sends nothing.
            if (TextUtils.isEmpty(occupiedEt.getText().toString().trim()) && selImageList.isEmpty()) {
                Loading.showMessage(mActivity, "请描述占用情况或上传照片");
                return;
            }
            // The dialog is closed by submit's hideLoading or by the failure case in
            // upLoadHandler.
            Loading.Loadind(mActivity, "正在提交");
            // With no photos, there is nothing to upload, so the report goes straight to the
            // server with the text alone.
            if (selImageList.isEmpty()) {
                submit();
            } else {
                upToImage();
            }
        }
    }

    /**
     * Each photo is its own upload; upLoadHandler gathers the addresses and sends the report once
     * all of them are back.
     */
    private void upToImage() {
        // Clearing first means that a retry after a failed upload does not count addresses from
        // the earlier attempt.
        urlPath.clear();
        for (LocalMedia media : selImageList) {
            // A compressed copy of each photo is uploaded, not the original file.
            File file = CompressHelper.getDefault(mActivity).compressToFile(new File(media.getPath()));
            TreeMap<String, String> paramMap = new TreeMap<>();
            paramMap.put("userId", Loading.getUserId(getApplicationContext()));
            paramMap.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
            paramMap.put("imgType", "6");
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every part uses the form field "file" and the same file name, one photo per request.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "occupied.jpg", body);
            subscriptions.add(RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                    .uploadImage1(DataUtil.getSignMap(paramMap), part)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new OccupiedImageSubscriber(this)));
        }
    }

    private void submit() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(getApplicationContext()));
        map.put("loginIdentifier", Loading.getLoginIndenty(getApplicationContext()));
        map.put("orderId", orderId);
        // Blank text is left out of the map instead of being sent empty.
        if (!TextUtils.isEmpty(occupiedEt.getText().toString().trim())) {
            map.put("content", occupiedEt.getText().toString().trim());
        }
        // Keys are numbered from 1, so two addresses become imgUrl1 and imgUrl2.
        for (int i = 0; i < urlPath.size(); i++) {
            map.put("imgUrl" + (i + 1), urlPath.get(i));
        }
        subscriptions.add(RfManage.createInterRupt(Constant.base_url, ApiInterface.class)
                .occupiedOrder(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    protected void onSuccess(JsonObject answer) {
                        // A missing or non-object "data" becomes an empty object, so the lookups
                        // below fall back to their defaults.
                        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
                        Intent intent = new Intent();
                        // An answer without "isPay" returns an empty string to the caller.
                        intent.putExtra("isPay", data.has("isPay") ? data.get("isPay").getAsString() : "");
                        // The "info" inside data is preferred, and the top-level "info" is used
                        // when data lacks one.
                        intent.putExtra("info", data.has("info") ? data.get("info").getAsString() : answer.get("info").getAsString());
                        // The result goes back to the caller before the screen closes.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    protected void hideLoading() {
                        // This closes the loading dialog that call opened.
                        Loading.dissmiss();
                    }
                }));
    }

    /**
     * what 1: one uploaded photo's address (obj); what 2: an upload failed, nothing is sent.
     */
    public Handler upLoadHandler = new Handler() {
        // new Handler() binds to the looper of the thread that creates the activity, so messages
        // are handled on the main thread.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    urlPath.add((String) msg.obj);
                    // With three photos, the third address triggers submit. After a failure the
                    // count never reaches the total, so no report is sent.
                    if (urlPath.size() == selImageList.size()) {
                        submit();
                    }
                    break;
                case 2:
                    // Addresses that already arrived stay in urlPath until the next upToImage
                    // clears them.
                    Loading.dissmiss();
                    Loading.showMessage(mActivity, "上传图片失败");
                    break;
            }
        }
    };

    @Override
    public void onAddPicClick() {
        // The picker receives the current selection together with the limit of three.
        ChooseImageHelper.choosePicture(mActivity, 3, 2, selImageList);
    }

    @Override
    public void onItemClick(int position, View v) {
        // Opens a full-screen preview of the selection, starting at the tapped photo.
        PictureSelector.create(mActivity).themeStyle(R.style.imageStyle).openExternalPreview(position, selImageList);
    }

    @Override
    public void onDeleteClick(int position) {
        // The photo is removed from the shared list and the whole grid is redrawn.
        selImageList.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick replaces the whole selection instead of adding to it.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            selImageList.clear();
            selImageList.addAll(PictureSelector.obtainMultipleResult(data));
            adapter.setList(selImageList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests that are still running are cancelled.
        for (Subscription s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
    }
}
