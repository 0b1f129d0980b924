/*
 * Handles the saved-parking-spot list response, which arrives in onNext as a raw okhttp
 * ResponseBody. Code 00000 with a non-empty collect list passes the parsed CollectionOffenUser to
 * fragment.setCollection. An empty list, any code other than 10005, and onError each show the
 * no-saved-spots toast. Code 10005 replaces the fragment's shared csdDialogwithBtn with a
 * cancel/re-login dialog whose buttons call back into backToHome or loginAgain, and both of those
 * clear the same stored login state.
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

class CollectListSubscriber extends NewChannelSubscriber<Object> {
    /**
     * Supplies the activity, the dialog field and setCollection; the reference is held for as long
     * as this subscriber lives.
     */
    final SendStopCarFragment fragment;

    CollectListSubscriber(SendStopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        ResponseBody body = (ResponseBody) o;
        {
            try {
                // body.string() reads and consumes the whole body; a non-JSON body or a read
                // failure lands in the catch blocks below, and the user sees no message.
                JSONObject jsonReturn = new JSONObject(body.string());
                if (jsonReturn.getString("code").equals("00000")) {
                    Gson gson = new Gson();
                    CollectionOffenUser collectionOftenUser = gson.fromJson(jsonReturn.toString(), CollectionOffenUser.class);
                    if (collectionOftenUser.getData().getCollectList() != null && collectionOftenUser.getData().getCollectList().size() > 0) {
                        fragment.setCollection(collectionOftenUser);
                    } else {
                        Loading.showMessage(fragment.mActivity, "暂无收藏车位");
                    }
                } else {
                    if ("10005".equals(jsonReturn.getString("code"))) {
                        // Any dialog left from an earlier response is dismissed before the field
                        // is overwritten, so the old instance is not left showing.
                        if (fragment.csdDialogwithBtn != null) {
                            fragment.csdDialogwithBtn.dismiss();
                        }
                        Loading.showMessage(fragment.mActivity, jsonReturn.getString("info"));
                        RegiesterPush.cancle(fragment.mActivity);
                        fragment.csdDialogwithBtn = new CSDDialogwithBtn(fragment.mActivity, "提示", jsonReturn.getString("info"), "取消", "重新登录", true, true, false, false);
                        fragment.csdDialogwithBtn.setNoListener(CollectListNoListener.create(CollectListSubscriber.this));
                        fragment.csdDialogwithBtn.setOkListener(CollectListOkListener.create(CollectListSubscriber.this));
                        fragment.csdDialogwithBtn.show();
                    } else {
                        Loading.showMessage(fragment.mActivity, "暂无收藏车位");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancel path. It brings HomeActivity forward with CLEAR_TOP, then blanks isOrder, USER_ID and
     * LOGIN_IND and nulls the cached user objects in HomeApplication. commit() writes
     * synchronously, so the cleared login is stored before this returns.
     */
    static void backToHome(CollectListSubscriber collectListSubscriber) {
        Intent intent = new Intent(collectListSubscriber.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        collectListSubscriber.fragment.startActivity(intent);
        SharedUtil.putString(collectListSubscriber.fragment.mActivity, "isOrder", "");
        SharedPreferences sharedPreferences = collectListSubscriber.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Does the same clearing as backToHome, and also adds a login extra to the intent and cancels
     * push registration a second time after the call in onNext.
     */
    static void loginAgain(CollectListSubscriber collectListSubscriber) {
        Intent intent = new Intent(collectListSubscriber.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        collectListSubscriber.fragment.startActivity(intent);
        SharedUtil.putString(collectListSubscriber.fragment.mActivity, "isOrder", "");
        SharedPreferences sharedPreferences = collectListSubscriber.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(collectListSubscriber.fragment.mActivity);
    }

    @Override
    public void onError(Throwable t) {
        // Base handling runs first; the toast is the same one shown for an empty list, so a failed
        // request looks like having no saved spots.
        super.onError(t);
        Loading.showMessage(fragment.mActivity, "暂无收藏车位");
    }
}
