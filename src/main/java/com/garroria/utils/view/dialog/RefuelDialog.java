/*
 * Shows a centred agreement dialog that, once its checkbox is ticked and submit is pressed,
 * registers the current user with a remote service and then opens one of two routes. onCreate
 * binds the views, sizes the window and wires the listeners, onClick checks the agreement and
 * calls oilRejest, and oilRejest sends a signed request and picks the next screen by whether oilId
 * was supplied.
 */
package com.garroria.utils.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.R2;
import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.base.rx.TransformUtils;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RefuelDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so the network callback can show messages and navigate after this dialog has already
     * been dismissed.
     */
    Activity context;
    /**
     * Empty by default; an empty or null id leads to the general refuel route after registration,
     * and any other value leads to the details route with the id in the bundle.
     */
    String oilId = "";
    @BindView(R2.id.close)
    ImageView close;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.hint)
    TextView hint;
    @BindView(R2.id.cb)
    CheckBox cb;
    @BindView(R2.id.submit)
    TextView submit;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.ll)
    LinearLayout ll;

    public RefuelDialog(@NonNull Activity context, String oilId) {
        super(context, R.style.MineMyDialogStyleBottom);
        this.context = context;
        this.oilId = oilId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refuel_dialog);
        // Must follow setContentView so the @BindView fields resolve against the inflated layout;
        // they are null before this call.
        ButterKnife.bind(this);

        WindowManager m = getWindow()
                .getWindowManager();
        getWindow().setGravity(Gravity.CENTER);
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width is 75% of the default display width, e.g. a 1080-pixel screen gives an 810-pixel
        // dialog; height is left as it was.
        p.width = (int) (d.getWidth() * 0.75);
        getWindow().setAttributes(p);
        close.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only close and submit get this listener, so any view other than close is treated as
        // submit.
        if (view == close) {
            dismiss();
        } else {
            // An unticked agreement keeps the dialog open with a toast; a ticked one closes it
            // before the request starts.
            if (!cb.isChecked()) {
                Toast.makeText(context, "请先勾选同意", Toast.LENGTH_SHORT).show();
            } else {
                dismiss();
                oilRejest();
            }
        }
    }

    private void oilRejest() {
        // Written before the request, so the flag is set even when registration fails.
        SharedUtil.putString(context,"isFirstOil","1");

        Loading.Loadind(context, "请稍后...");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("outUserId", Loading.getUserId(context));
        map.put("mobile", HomeApplication.userInfo.getMobile());
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).oilRejest(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new NewChannelSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Dismissed first so the loader closes on every path, including the JSON
                        // and IO failures below, which are only printed.
                        Loading.dissmiss();
                        ResponseBody body = (ResponseBody) o;
                        try {
                            JSONObject jsonResult = new JSONObject(body.string());
                            // Only code 00000 counts as success and its data.userId is stored
                            // under oil_userId; any other code shows the server's info text.
                            if (jsonResult.getString("code").equals("00000")) {
                               SharedUtil.putString(context,"oil_userId",jsonResult.getJSONObject("data").getString("userId"));
                                if(!TextUtils.isEmpty(oilId)){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("oilId",oilId);
                                    Loading.jumpActivity("/ui/RefuelDetailsActivity", bundle, 0, context);

                                }else{
                                    Loading.jumpActivity("/ui/RefuelActivity", null, 0, context);

                                }

                            } else {
                                Loading.showMessage(context,  jsonResult.getString("info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Stream errors end here, and the user sees a generic network error
                        // message.
                        super.onError(throwable);
                        Loading.dissmiss();
                        Loading.showMessage(context, "网络错误");
                    }
                });
    }
}
