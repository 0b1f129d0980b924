/*
 * Shows the signed-in user's QR code together with their name, phone number and avatar. initData
 * calls setValue, which reads HomeApplication.userInfo. If it is present, setValue fills the
 * texts, loads the avatar into qurIv through ImageManager and passes the icon URL to returnBitMap.
 * returnBitMap builds a QR bitmap from Loading.getUserId on a worker thread and tries to overlay
 * the downloaded icon as a round logo. It then posts the result to upLoadHandler, which sets it on
 * qurImg. A change in multi-window mode resizes qurImg.
 */
package com.garroria.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.base.BaseActivity;
import com.garroria.base.ImageManager;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.OnClick;
import com.garroria.utils.data.RxViewHelper;
import com.garroria.utils.image.CreatQrCode;
import com.garroria.utils.zing.QurCode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import rx.functions.Action1;

/**
 * The route path is not the class name, so navigation to this screen must use
 * "/ui/QurImgActivity".
 */
@Route(path = "/ui/QurImgActivity")
public class QurImageActivity extends BaseActivity implements Action1<View> {

    @BindView(R2.id.common_back)
    ImageView commonBack;
    @BindView(R2.id.common_title)
    TextView commonTitle;
    @BindView(R2.id.common_rightIv)
    ImageView commonRightIv;
    @BindView(R2.id.common_rightTv)
    TextView commonRightTv;
    @BindView(R2.id.common_line)
    TextView commonLine;
    @BindView(R2.id.common_fl)
    FrameLayout commonFl;
    @BindView(R2.id.qur_iv)
    CircleImageView qurIv;
    @BindView(R2.id.qur_name)
    TextView qurName;
    @BindView(R2.id.qur_phone)
    TextView qurPhone;
    @BindView(R2.id.qur_img)
    ImageView qurImg;
    @BindView(R2.id.qur_root)
    LinearLayout qur_root;

    @Override
    protected int initRootView() {
        return R.layout.activity_qurimgae;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        setValue();
    }

    private void setValue() {
        // When no user info is present, the texts stay unchanged, no avatar is loaded and no QR
        // thread is started.
        if (null != HomeApplication.userInfo) {
            // The same icon URL is used twice: fetched here as raw bytes for the QR logo, and
            // loaded separately by ImageManager for the avatar view.
            returnBitMap(HomeApplication.userInfo.getIcon());
            qurName.setText(HomeApplication.userInfo.getName());
            qurPhone.setText(HomeApplication.userInfo.getMobile());
            ImageManager.getInstance().loadImage(mActivity, HomeApplication.userInfo.getIcon(), qurIv, R.mipmap.mine, R.mipmap.mine);
        }
    }

    /**
     * Runs on a new thread because HttpURLConnection blocks, and Android rejects network calls on
     * the main thread. Any exception is only printed, and the QR is then shown without the logo.
     */
    public void returnBitMap(final String url) {
        new Thread(() -> {
            URL imageurl;
            Bitmap qrImage = null;
            try {
                // The plain QR is created before any network step. If the URL, the connection or
                // the decoding fails later, qrImage still holds this 220 by 220 dp code and is
                // still posted.
                qrImage = CreatQrCode.createQRImage(Loading.getUserId(getApplicationContext()), DataUtil.dp2px(mActivity, 220), DataUtil.dp2px(mActivity, 220), null, false);
                // A null or malformed url makes this throw MalformedURLException, which the first
                // catch handles.
                imageurl = new URL(url);
                assert imageurl != null;
                HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                byte[] data = readStream(is);
                Bitmap logo = null;
                BitmapFactory.Options option = new BitmapFactory.Options();
                option.inSampleSize = 2;
                if (data != null) {
                    // decodeByteArray returns null for bytes it cannot decode. The QR is then
                    // shown without a logo.
                    logo = BitmapFactory.decodeByteArray(data, 0, data.length);
                }
                // The logo is added only when one was decoded. Otherwise the plain QR is shown.
                if (null != logo) {
                    // The logo is placed with radius 100, circle mode and spacing 20. If
                    // build().get() returns null, the plain QR from above is kept.
                    Bitmap bitmap = QurCode.Builder.builder().setQr(qrImage).setLogo(logo)//logo
                            .setRadius(100)//圆角
                            .setCircle(true)
                            .setSpace(20).build().get();
                    if (null != bitmap) {
                        qrImage = bitmap;
                    }
                }
                is.close();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Nothing is posted only when createQRImage itself threw or returned null. In that
            // case qurImg keeps whatever the layout gave it.
            if (null != qrImage) {
                Message message = new Message();
                message.what = 1;
                message.obj = qrImage;
                upLoadHandler.sendMessage(message);
            }
        }).start();
    }


    /**
     * Uses the no-argument Handler constructor, which binds the handler to the looper of the
     * thread running this field initializer. The activity is created on the main thread, so
     * handleMessage can touch qurImg there.
     */
    public Handler upLoadHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only what == 1 is handled, and that is the only code returnBitMap sends. Any
                // other message is ignored.
                case 1:
                    Bitmap m = (Bitmap) msg.obj;
                    qurImg.setImageBitmap(m);
                    break;
            }
        }
    };


    @Override
    protected void initListener() {
        Rect r = new Rect();
        qur_root.getWindowVisibleDisplayFrame(r);
        // Back is the only clickable view on this screen.
        RxViewHelper.clicks(this, commonBack);
    }


    @Override
    protected void initView() {
        commonTitle.setText("二维码");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void call(View view) {
        // All clicks are delegated to OnClick.setOnClick.
        OnClick.setOnClick(view, mActivity);
    }

    /**
     * Copies a stream into memory in reads of up to 1024 bytes until read returns -1, then closes
     * both streams. For 2500 bytes, reads of 1024, 1024 and 452 are typical. An empty stream gives
     * a zero-length array, never null.
     */
    public static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
        return outStream.toByteArray();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        // Applied on every mode change, so leaving multi-window restores the larger size.
        setChangeLayout(isInMultiWindowMode);

    }

    /**
     * Sets qurImg to 140 by 140 dp in multi-window mode and 250 by 250 dp otherwise. Only the
     * view's layout size changes; the QR bitmap stays at the 220 dp it was built with.
     */
    private void setChangeLayout(boolean isInMultiWindowMode) {
        if (isInMultiWindowMode) {
            ViewGroup.LayoutParams layoutParams = qurImg.getLayoutParams();
            layoutParams.width = DataUtil.dip2px(mActivity, 140);
            layoutParams.height = DataUtil.dip2px(mActivity, 140);
            qurImg.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = qurImg.getLayoutParams();
            layoutParams.width = DataUtil.dip2px(mActivity, 250);
            layoutParams.height = DataUtil.dip2px(mActivity, 250);
            qurImg.setLayoutParams(layoutParams);
        }

    }
}
