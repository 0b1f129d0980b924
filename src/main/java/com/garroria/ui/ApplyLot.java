/*
 * A form first calls getAnswers to get the reason list for its type, checks the user's choice with
 * reasonOk, builds the request with params and submits it with send. No state is kept between the
 * calls. Each call takes the Activity it works on, and the answer list travels back through
 * AnswersListener.
 */
package com.garroria.ui;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.base.rx.TransformUtils;
import com.garroria.bean.AnswerListBean;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.TreeMap;

import rx.Subscriber;

/**
 * What the three "open this lot" forms of OpenQuarterActivity share (StopCarActivity,
 * HaveCarActivity, KarmaActivity): the lot's answer list, the reason rule and the request that
 * applies for the lot (lot/applySpaceForNew).
 */
final class ApplyLot {

    interface AnswersListener {
        void onAnswers(List<AnswerListBean.DataBean.AnsversBean> answers);
    }

    private ApplyLot() {
    }

    /**
     * The answer list of the type ("3" want to park, "5" property, "6" committee).
     */
    static void getAnswers(Activity activity, String type, AnswersListener listener) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(activity));
        map.put("loginIdentifier", Loading.getLoginIndenty(activity));
        map.put("type", type);
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getAnwswerList(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<AnswerListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the error itself after the message, and the
                        // listener is not called.
                        Loading.showMessage(activity, "获取问答列表失败:" + e);
                    }

                    @Override
                    public void onNext(AnswerListBean bean) {
                        // The listener is called only on code "00000" with a non-null answer list.
                        // Otherwise the server's info is shown instead.
                        if ("00000".equals(bean.getCode()) && bean.getData() != null && bean.getData().getAnsvers() != null) {
                            listener.onAnswers(bean.getData().getAnsvers());
                        } else {
                            Loading.showMessage(activity, bean.getInfo());
                        }
                    }
                });
    }

    /**
     * A reason must be chosen when there are answers, and the last answer needs typed text.
     */
    static boolean reasonOk(Activity activity, List<AnswerListBean.DataBean.AnsversBean> answers, String reasonId, String reason) {
        // With no answers, every reason passes. A null or empty reasonId fails this first check,
        // so the second check never calls equals on null.
        if (answers.size() > 0 && TextUtils.isEmpty(reasonId)) {
            Loading.showMessage(activity, "请选择原因");
            return false;
        }
        // Example: with answer ids 4, 7, 9, reasonId "9" needs typed text because 9 is the last
        // id, while reasonId "7" passes with no text.
        if (answers.size() > 0 && reasonId.equals(answers.get(answers.size() - 1).getId() + "") && TextUtils.isEmpty(reason)) {
            Loading.showMessage(activity, "请填写原因");
            return false;
        }
        return true;
    }

    static TreeMap<String, String> params(Activity activity, String lotId, String userType, String reasonId, String reason) {
        // The TreeMap keeps the keys sorted. reasonCode and reason are put as given, even when
        // empty.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(activity));
        map.put("loginIdentifier", Loading.getLoginIndenty(activity));
        map.put("lotId", lotId);
        map.put("userType", userType);
        map.put("reasonCode", reasonId);
        map.put("reason", reason);
        return map;
    }

    /**
     * Sends the application; on success the button reads 已申请 and the form closes with
     * RESULT_OK half a second later.
     */
    static void send(Activity activity, TreeMap<String, String> map, TextView button) {
        // The loading dialog is dismissed on both the reply path and the error path.
        Loading.Loadind(activity, "正在提交中");
        RfManage.createInterRupt(Constant.base_url, ApiInterface.class).applyPark(DataUtil.getSignMap(map))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Loading.dissmiss();
                        Loading.showMessage(activity, "提交失败:" + e);
                    }

                    @Override
                    public void onNext(JsonObject answer) {
                        Loading.dissmiss();
                        // The server's info is shown for any reply. Only code "00000" counts as
                        // success.
                        Loading.showMessage(activity, answer.get("info").getAsString());
                        if ("00000".equals(answer.get("code").getAsString())) {
                            button.setText("已申请");
                            // Making the button unclickable keeps a second application from being
                            // sent in the half second before the form closes.
                            button.setClickable(false);
                            // The result is set before finish so the caller receives RESULT_OK.
                            activity.setResult(Activity.RESULT_OK);
                            new Handler().postDelayed(activity::finish, 500);
                        }
                    }
                });
    }
}
