/*
 * Parses a JSON response carrying a collectList for a StopCarFragment, then either hands the typed
 * result to setCollection or shows a fixed message. Code "00000" with a non-empty list goes to
 * setCollection. A null or empty list, any code other than "00000" and "10005", and a stream error
 * all show the same fixed text. Code "10005" clears stored login values through the two-button
 * dialog kept in the fragment's csdDialogwithBtn field.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.CollectionOffenUser;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As in the other subscribers here, the result is cast to ResponseBody without a check and every
 * outcome acts on the held fragment.
 */
class CollectionSubscriber extends NewChannelSubscriber<Object> {
    final StopCarFragment fragment;

    CollectionSubscriber(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        ResponseBody responseBody = (ResponseBody) result;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                CollectionOffenUser collectionOffenUser;
                // Gson maps the same JSON into CollectionOffenUser so that the list can be read
                // through typed getters.
                collectionOffenUser = new Gson().fromJson(jsonObject.toString(), CollectionOffenUser.class);
                // A null list and an empty list both count as nothing to show; for example, []
                // falls to the else branch with the fixed message.
                if (collectionOffenUser.getData().getCollectList() != null && collectionOffenUser.getData().getCollectList().size() > 0) {
                    fragment.setCollection(collectionOffenUser);
                } else {
                    Loading.showMessage(fragment.mActivity, "暂无收藏车位");
                }
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The old dialog is dismissed before the shared field gets a new instance.
                if (fragment.csdDialogwithBtn != null) {
                    fragment. csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(fragment.mActivity, jsonObject.getString("info"));
                // Push registration is cancelled immediately, whichever button the user later
                // picks.
                RegiesterPush.cancle(fragment.mActivity);
                fragment.csdDialogwithBtn = new CSDDialogwithBtn(fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // The cancel handler returns to HomeActivity with CLEAR_TOP, blanks isOrder,
                // USER_ID and LOGIN_IND, and nulls the static login objects.
                fragment.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(fragment.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // It differs from the handler above only by the "login" extra and a repeated push
                // cancellation.
                fragment.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(fragment.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    fragment.startActivity(intent);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit() stores the blanked values synchronously before the static fields
                    // are cleared.
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(fragment.mActivity);
                });
                fragment.csdDialogwithBtn.show();
            } else {
                // For unknown codes the server's info is not shown; the fixed text is used
                // instead.
                Loading.showMessage(fragment.mActivity, "暂无收藏车位");
            }
        } catch (JSONException e) {
            // Parse and read failures are only logged, and the user sees no message.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable exception) {
        super.onError(exception);
        // A stream failure shows the same fixed text as an empty result, so the two cases look
        // alike to the user.
        Loading.showMessage(fragment.mActivity, "暂无收藏车位");
    }
}
