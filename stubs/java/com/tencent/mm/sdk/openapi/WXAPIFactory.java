package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the old WeChat SDK's WXAPIFactory (the served opensdk has another package; payment
 * is not rebuilt here), a small replacement for building and running here. The API looks for the
 * WeChat app (package {@value #WECHAT}): without it registerApp and sendReq answer false ("not
 * installed") and nothing is paid. With it, a request is handed to that app by an Intent; its
 * answer would come back through a WXPayEntryActivity, which this app does not have, so nothing
 * here ever answers paid.
 */
public final class WXAPIFactory {

    public static final String WECHAT = "com.tencent.mm";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {

            private String registeredAppId = appId;

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return isWXAppInstalled();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (req == null || !req.checkArgs() || !isWXAppInstalled()) {
                    return false;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage(WECHAT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("_wxapi_command_type", req.getType());
                intent.putExtra("_wxapi_appid", registeredAppId);
                if (req instanceof PayReq) {
                    PayReq pay = (PayReq) req;
                    intent.putExtra("_wxapi_payreq_partnerid", pay.partnerId);
                    intent.putExtra("_wxapi_payreq_prepayid", pay.prepayId);
                    intent.putExtra("_wxapi_payreq_noncestr", pay.nonceStr);
                    intent.putExtra("_wxapi_payreq_timestamp", pay.timeStamp);
                    intent.putExtra("_wxapi_payreq_packagevalue", pay.packageValue);
                    intent.putExtra("_wxapi_payreq_sign", pay.sign);
                }
                context.startActivity(intent);
                return true;
            }
        };
    }
}
