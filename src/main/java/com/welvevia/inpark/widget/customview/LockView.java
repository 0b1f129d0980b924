/*
 * Drives one on-screen button that raises or lowers a Bluetooth parking lock and reports each
 * result to a server. A click does one of three things: it runs the pay callback, it runs a
 * repair-payment check over HTTP, or it calls blueToothMethod. blueToothMethod scans for the
 * lock's MAC, connects through BLEPortal and calls lock or unlock. The shared commonCB callback
 * then flips the type field, animates LockProgress and posts the new state through lockSuccess.
 * Failure counters for connecting, locking and unlocking persist across attempts; below four a
 * retry dialog appears, and at four the failure is reported and a final dialog is shown. setType
 * must be called with the lock's MAC and key before the first click, and the payment paths need
 * the hosting context to be an Activity.
 */
package com.welvevia.inpark.widget.customview;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.pshare.locksdk.BLEConst;
import com.pshare.locksdk.BLEPortal;
import com.pshare.locksdk.BleHelper;
import com.pshare.locksdk.IBLEOperate;
import com.xunku.base.common.MyToast;
import com.welvevia.inpark.MyApplication;
import com.welvevia.inpark.R;
import com.welvevia.inpark.bean.orderbean.RepairOrderBean;
import com.welvevia.inpark.bean.orderbean.UnderWayOrderBean;
import com.welvevia.inpark.common.other.MyCountDownTimer;
import com.welvevia.inpark.http.NetWorkStringRequest;
import com.welvevia.inpark.ui.stopmmediately.PayParkingActivity;
import com.welvevia.inpark.utils.InparkUtils;
import com.welvevia.inpark.utils.LogUtils;
import com.welvevia.inpark.utils.NetWorkUtils;
import com.welvevia.inpark.widget.customdialog.CustomNewDialog;
import com.welvevia.inpark.widget.customdialog.LockDialog;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expected use: inflate from XML, call setType, optionally call setData, setOnLockSuccess and
 * setStatus, then call disConnected to zero the failure counters and drop the BLE link.
 */
public class LockView extends RelativeLayout {
    /**
     * lock_button_iv is the clickable control. Its enabled flag is the only thing stopping
     * overlapping operations, so every path that ends an attempt, whether it succeeds, fails or is
     * declined, sets it enabled again.
     */
    private ImageView lock_button_iv, lock_button_iv1;
    private int type;//进来时应有的状态值 1:升起  2：降落
    private TextView lock_button_state, lock_button_progress;
    private LockProgress lockProgress;
    /**
     * connectFailed counts scan timeouts and connect errors. Together with closeFailed and
     * openFailedFailed it decides whether showFailedDialog offers a retry or gives up. All three
     * are zeroed on a confirmed lock state and in disConnected.
     */
    private int connectFailed;
    private int closeFailed;//关锁失败
    private int openFailedFailed;
    private Context context;
    private String lockmac, lockey, electric;
    /**
     * ifhasMachine is set by the scan callback when lockmac is seen. The scan timer reads it to
     * tell a timeout apart from a successful find.
     */
    private boolean ifhasMachine = false;
    /**
     * isConnected is true during the connecting, rising and lowering stages and false once an
     * operation finishes or fails. setType only rewrites the label while it is false, so a type
     * change cannot overwrite progress text.
     */
    private boolean isConnected = false;
    private TimeCount1 time1;
    /**
     * portal is created lazily on the first click that is not in pay mode.
     */
    private BLEPortal portal;
    private MyApplication myApplication;
    private SVProgressHUD mSVProgressHUD;
    private String orderId, spaceId;
    /**
     * orderBean's special flag decides whether lowering first checks for an unpaid repair order.
     */
    private UnderWayOrderBean.OrderBean orderBean;
    private onLockSuccess onLockSuccess;
    private LinearLayout changeDisuoLL;
    private TextView disuoPayImme;

    /**
     * Returns null until the first click has created the portal.
     */
    public BLEPortal getPortal() {
        return portal;
    }

    /**
     * The child views are inflated here so that setType's call to setState can safely use them.
     */
    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mSVProgressHUD = new SVProgressHUD(context);
        myApplication = MyApplication.getInstance();
        initView();
    }
    public boolean isConnected() {
        return isConnected;
    }

    public int getType() {
        return type;
    }

    /**
     * lockmac must be non-null because it is trimmed. The trim matters because the scan matches
     * addresses with equals, so stray whitespace would make the lock impossible to find.
     */
    public void setType(int type, String lockmac, String lockey, String spaceId, String orderId) {
        this.type = type;
        this.lockmac = lockmac.trim();
        this.lockey = lockey;
        this.spaceId = spaceId;
        this.orderId = orderId;
        if (!isConnected) {
            setState();
        }
        LogUtils.d(lockmac + "......" + lockey);
    }

    /**
     * The label offers the opposite action. Type 1 (raised) shows the lower-lock text and any
     * other type shows the raise text. The percentage text is hidden and the icon is shown again.
     */
    private void setState() {
        lock_button_progress.setVisibility(View.GONE);
        lock_button_iv1.setVisibility(View.VISIBLE);
        if (type == 1) {//升起地锁
            lock_button_state.setText("降下地锁");
        } else {//降下地锁
            lock_button_state.setText("升上地锁");
        }
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.lock_view, this);
        lockProgress = (LockProgress) findViewById(R.id.lock_progress);
        lock_button_state = (TextView) findViewById(R.id.lock_button_tv2);
        lock_button_progress = (TextView) findViewById(R.id.lock_button_tv1);
        lock_button_iv = (ImageView) findViewById(R.id.lock_button_iv);
        lock_button_iv1 = (ImageView) findViewById(R.id.lock_button_iv1);
        changeDisuoLL = (LinearLayout) findViewById(R.id.change_disuo_tv);
        disuoPayImme = (TextView) findViewById(R.id.disuo_pay_imme);
        lock_button_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the pay-now view is visible, the button only forwards to the host and
                // touches no Bluetooth.
                if (disuoPayImme.getVisibility() == VISIBLE) {
                    if (onLockSuccess != null) {
                        onLockSuccess.onPayOrderClicklistener();
                    }
                } else {
                    if (portal == null) {
                        portal = new BLEPortal(context);
                    }
                    // The progress arc is cleared before each attempt, and the button is disabled
                    // until the attempt ends.
                    lockProgress.finish();
                    lock_button_iv.setEnabled(false);
                    // Only lowering a special order ("1") goes through the token and repair check.
                    // The button is enabled again first because failures on that network path only
                    // dismiss the progress HUD and never reach Bluetooth.
                    if (type != 1 && orderBean != null && "1".equals(orderBean.getIsSpecial())) {
                        lock_button_iv.setEnabled(true);
                        getOnceToken();//根据用户的 支付情况
                    } else {
                        lock_button_iv.setEnabled(false);
                        blueToothMethod();
                    }
                }
            }
        });
    }

    private void blueToothMethod() {
        // getDefaultAdapter returns null on devices without Bluetooth, which ends the attempt with
        // a toast.
        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
        if (blueadapter == null) {
            MyToast.show(context, "手机暂无蓝牙功能!");
            lock_button_iv.setEnabled(true);
        } else {
            if (blueadapter.isEnabled()) {
                // The listener is installed again on every attempt. Its stage codes are: 1
                // connecting, 2 rising, 3 lowering, 4 lock succeeded, 5 unlock succeeded, 6
                // failed.
                lockProgress.setOnProgressListener(new LockProgress.onProgressListener() {
                    @Override
                    public void onProgressChange(int progress, boolean isOver, int type) {
                        switch (type) {
                            case 1://连接过程中，需要变化状态
                                // The busy flag is mirrored into MyApplication so that state
                                // outside this view can see that a lock operation is running.
                                isConnected = true;
                                myApplication.setLockConnected(true);
                                lock_button_progress.setVisibility(View.VISIBLE);
                                lock_button_iv1.setVisibility(View.GONE);
                                lock_button_progress.setText(progress + "%");
                                lock_button_state.setText("连接中...");
                                break;
                            case 2://上升
                                isConnected = true;
                                myApplication.setLockConnected(true);
                                lock_button_progress.setVisibility(View.VISIBLE);
                                lock_button_iv1.setVisibility(View.GONE);
                                lock_button_progress.setText(progress + "%");
                                lock_button_state.setText("上升中...");
                                break;
                            case 3://下降
                                isConnected = true;
                                myApplication.setLockConnected(true);
                                lock_button_progress.setVisibility(View.VISIBLE);
                                lock_button_iv1.setVisibility(View.GONE);
                                lock_button_progress.setText(progress + "%");
                                lock_button_state.setText("下降中...");
                                break;
                            // Stage 4 shows the rise-succeeded text at 100% and enables the button
                            // again. setState later restores the normal label.
                            case 4://关锁成功，需要变化状态
                                isConnected = false;
                                myApplication.setLockConnected(false);
                                lock_button_progress.setVisibility(View.VISIBLE);
                                lock_button_iv1.setVisibility(View.GONE);
                                lock_button_progress.setText("100%");
                                lock_button_state.setText("上升成功");
                                lock_button_iv.setEnabled(true);
                                break;
                            case 5://开锁成功
                                isConnected = false;
                                myApplication.setLockConnected(false);
                                lock_button_progress.setVisibility(View.VISIBLE);
                                lock_button_iv1.setVisibility(View.GONE);
                                lock_button_progress.setText("100%");
                                lock_button_state.setText("下降成功");
                                lock_button_iv.setEnabled(true);
                                break;
                            // The failure stage only clears the busy flags. The label is restored
                            // by setState inside showFailedDialog.
                            case 6://失败
                                isConnected = false;
                                myApplication.setLockConnected(false);
                                lock_button_iv.setEnabled(true);
                                break;
                        }
                    }
                });

                // With a live connection, a raised lock (type 1) is unlocked at once. Raising it
                // again first goes through the confirmation dialog in showDialog.
                if (portal.isConnected()) {
                    MyToast.show(context, "设备已连接");

                    if (type == 1) {
                        // The two arcs are requested back to back, first the connect arc to 180
                        // and then stage 3 to 354. connect() delays the second arc by 500 ms
                        // instead.
                        lockProgress.drawArcAnimation(180, 500, 1);
                        portal.unlock(commonCB);
                        lockProgress.drawArcAnimation(354, 1000, 3);
                    } else {
                        showDialog();
                    }
                } else {
                    // Without a connection, only lowering scans right away. Raising scans only
                    // after the user confirms in showDialog.
                    if (type == 1) {
                        //扫描设备
                        scanMachine();
                    } else {
                        showDialog();
                    }
                }
            } else {
                // When Bluetooth is switched off, LockDialog mode 1 is shown and the button is
                // enabled again so the user can retry after turning it on.
                lock_button_iv.setEnabled(true);
                final LockDialog lockDialog = new LockDialog(context, 1, false);
                lockDialog.show();
            }
        }
    }

    /**
     * Starts a scan and a 15-second deadline. For example, if the lock is found after 3 s, the
     * scan stops and connect() runs. The timer still fires at 15 s and stops the scan again, but
     * because ifhasMachine is true nothing else happens.
     */
    private void scanMachine() {
        ifhasMachine = false;
        portal.startScan(new BleHelper.IBLEFindDevice() {
            @Override
            public void onFindDevice(String device_addr) {
                // Each found address is compared exactly with the trimmed lockmac. Other devices
                // are ignored and the scan keeps running.
                if (device_addr.equals(lockmac)) {
                    Log.d("LockViewDebug", "扫描到了没有");
                    ifhasMachine = true;
                    // The MAC and key are given to the portal before connect() so that it can
                    // authenticate with this lock.
                    portal.setMacAndKey(lockmac, lockey);
                    portal.stopScan();
                    connect();
                }
            }
        });
        lockProgress.drawArcAnimation(108, 2000, 1);
        // Any earlier timer is cancelled so that a retry is not counted as a failure when the
        // stale deadline expires.
        if (time1 != null) {
            time1.cancel();
        }
        time1 = new TimeCount1(15000, 1000);
        time1.start();
    }

    public void setData(UnderWayOrderBean.OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    /**
     * This is the single failure path for scan timeouts, connect errors and lock or unlock errors.
     * It draws stage 6, restores the label, then chooses between a retry dialog and a final dialog
     * based on the counters.
     */
    private void showFailedDialog() {
Log.d("LockViewDebug","进到错误信息里面了咩");
        LockDialog lockDialog;
        lockProgress.drawArcAnimation(0, 1000, 6);
        setState();
        // Example: the third connect failure gives counters (3,0,0) and a retry dialog. The fourth
        // gives (4,0,0), so lockFailed reports type "2" with status "3", and the final dialog uses
        // mode 4 when type is 1 or mode 5 otherwise.
        if (connectFailed < 4 && closeFailed < 4 && openFailedFailed < 4) {
            lockDialog = new LockDialog(context, 3,true);

            lockDialog.setConnectedAgainListener(new LockDialog.OnConnectAgainListener() {
                @Override
                public void onConnectAgainLock() {
                    // A retry re-enters blueToothMethod, which either reuses a live connection or
                    // scans again. The counters are kept, so failures add up across retries.
                    lockProgress.finish();
                    blueToothMethod();
                }
            });
            lockDialog.show();

        } else {
            // lockFailed reads the counters as they are now, before anything resets them.
            lockFailed();
            final LockDialog dialog1;
            if (type == 1) {
                lockDialog = new LockDialog(context, 4,true);
            } else {
                lockDialog = new LockDialog(context, 5,true);
            }
            dialog1 = lockDialog;
            lockDialog.setOnLockDestoryListener(new LockDialog.OnLockDestoryListener() {
                @Override
                public void onLockDestory(int type) {
                    // The final dialog is only dismissed here, and its choice only passed to the
                    // host, when a callback is registered.
                    if (onLockSuccess != null) {
                        dialog1.dismiss();
                        onLockSuccess.onLockDestoryListener(type);
                    }
                }
            });
            lockDialog.show();
        }
        // The dismiss listener is attached to whichever dialog was built, so closing it in any way
        // enables the button again.
        lockDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                lock_button_iv.setEnabled(true);
            }
        });
    }

    /**
     * Zeros all three failure counters, so the next session starts with the full number of
     * retries, and drops any live link.
     */
    public void disConnected() {
        connectFailed = 0;
        openFailedFailed = 0;
        closeFailed = 0;
        if (portal != null && portal.isConnected()) {
            portal.disconnect();
        }
    }

    /**
     * Opens the connection after a scan match. On success it reads the reported lock state, and on
     * any error it counts a connection failure.
     */
    private void connect() {
        if (portal.isConnected()) {
            MyToast.show(context, "设备已连接");
            lock_button_iv.setEnabled(true);
        } else {
            portal.connect(new IBLEOperate() {
                @Override
                public void onCompleted(boolean bSuccess, BLEConst.BLEError error, Object ret) {
                    if (bSuccess) {
                        Log.d("LockViewDebug", "成功了没");
                        showMsg("设备连接成功");
                        BLEPortal.LockState ls = (BLEPortal.LockState) ret;
                        // The locked, unlocked and unknown-state branches all act the same way:
                        // type 1 calls unlock and any other type calls lock. The reported state
                        // never skips the operation.
                        if (ls.state == BLEConst.DeviceState.Lock.getCode()) {
                            //已连接已锁上
                            showMsg("设备连接成功");
                            lockProgress.drawArcAnimation(180, 500, 1);
                            if (type == 1) {
                                portal.unlock(commonCB);
                                // The 500 ms delay lets the 500 ms connect arc finish before the
                                // lowering arc starts. new Handler() binds to the looper of the
                                // thread running this callback.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockProgress.drawArcAnimation(354, 1000, 3);
                                    }
                                }, 500);
                            } else {
                                portal.lock(commonCB);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockProgress.drawArcAnimation(354, 1000, 2);
                                    }
                                }, 500);
                            }
                        } else if (ls.state == BLEConst.DeviceState.Unlock.getCode()) {
                            //已连接未锁上
                            showMsg("设备连接成功");
                            lockProgress.drawArcAnimation(180, 500, 1);
                            if (type == 1) {
                                portal.unlock(commonCB);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockProgress.drawArcAnimation(354, 1000, 3);
                                    }
                                }, 500);
                            } else {
                                portal.lock(commonCB);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockProgress.drawArcAnimation(354, 1000, 2);

                                    }
                                }, 500);
                            }

                        } else {
                            //已连接状态未知
                            showMsg("设备连接成功");
                            lockProgress.drawArcAnimation(180, 500, 1);
                            if (type == 1) {
                                portal.unlock(commonCB);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockProgress.drawArcAnimation(354, 1000, 3);
                                    }
                                }, 500);
                            } else {
                                portal.lock(commonCB);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockProgress.drawArcAnimation(354, 1000, 2);

                                    }
                                }, 500);
                            }
                        }
                    } else {
                        Log.d("LockViewDebug", "失败类没");
                        // Every error kind is handled identically: a connection failure is
                        // counted, the button is enabled again, and the failure dialog is shown.
                        if (error == BLEConst.BLEError.Identify_Check_Failed) {
                            showMsg("设备连接失败");
                            connectFailed++;
                            lock_button_iv.setEnabled(true);
                            showFailedDialog();
                        } else if (error == BLEConst.BLEError.NoSignal) {
                            showMsg("设备连接失败");
                            connectFailed++;
                            lock_button_iv.setEnabled(true);
                            showFailedDialog();
                        } else if (error == BLEConst.BLEError.Connect_TimeOut) {
                            showMsg("设备连接失败");
                            connectFailed++;
                            lock_button_iv.setEnabled(true);
                            showFailedDialog();
                        } else {
                            showMsg("设备连接失败");
                            connectFailed++;
                            lock_button_iv.setEnabled(true);
                            showFailedDialog();
                        }
                    }
                }
            });
        }
    }

    /**
     * Deadline for a scan. onFinish is the only part that acts, and onTick does nothing.
     */
    class TimeCount1 extends MyCountDownTimer {
        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            Log.d("LockViewDebug", "计时器呢");
            // Stops the scan whether or not the lock was found. A connection failure is counted
            // only when it was not found.
            portal.stopScan();
            if (time1 != null) {
                time1.cancel();
                time1 = null;
            }
            if (!ifhasMachine) {
                connectFailed++;
                showFailedDialog();
                lock_button_iv.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }

    /**
     * One callback shared by every lock and unlock call. ret is read as a LockState both on
     * success and on failure, because the failure kind is taken from its state.
     */
    IBLEOperate commonCB = new IBLEOperate() {
        @Override
        public void onCompleted(boolean bSuccess, BLEConst.BLEError error, Object ret) {
            BLEPortal.LockState ls = (BLEPortal.LockState) ret;
            if (bSuccess) {
                // A locked result means the lock is raised, so type becomes 1 and the server is
                // told "1". The power is sent as an int, so a reading of 87.6 would be sent as
                // "87".
                if (ls.state == BLEConst.DeviceState.Lock.getCode()) {
                    lockProgress.drawArcAnimation(360, 500, 4);
                    if (type == 2) {
                        type = 1;
                    }
                    lockSuccess("1", (int) ls.power + "");
                    //关锁成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lockProgress.finish();
                            setState();
                        }
                    }, 600);
                    // The counters are zeroed only on a confirmed lock state, so one success
                    // restores the full four tries.
                    connectFailed = 0;
                    openFailedFailed = 0;
                    closeFailed = 0;
                } else if (ls.state == BLEConst.DeviceState.Unlock.getCode()) {
                    // An unlocked result means the lock is lowered, so type becomes 2 and the
                    // server is told "0".
                    lockProgress.drawArcAnimation(360, 500, 5);
                    if (type == 1) {
                        type = 2;
                    }
                    lockSuccess("0", (int) ls.power + "");
                    //开锁成功
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lockProgress.finish();
                            setState();
                        }
                    }, 600);
                    connectFailed = 0;
                    openFailedFailed = 0;
                    closeFailed = 0;
                }
            } else {
                // On failure, only the LockFailed and UnlockFailed states are counted and shown.
                // Any other failure state just enables the button again with no dialog.
                lock_button_iv.setEnabled(true);
                Log.d("LockViewDebug", "是个什么错呢");
                if (ls.state == BLEConst.DeviceState.LockFailed.getCode()) { //关锁失败
                   closeFailed ++;
                   showFailedDialog();
                } else if (ls.state == BLEConst.DeviceState.UnlockFailed.getCode()) { //开锁失败
                    openFailedFailed ++;
                    showFailedDialog();
                }
            }
        }
    };

    /**
     * Confirmation dialog, mode 2, shown before raising the lock.
     */
    private void showDialog() {
        final LockDialog lockDialog = new LockDialog(context, 2,true);
        lockDialog.setOnLeaveLockListener(new LockDialog.OnLeaveLockListener() {
            @Override
            public void onLeaveLock() {
                // Confirming either reuses the live link or scans. Coming from blueToothMethod,
                // type is not 1 here, so connect() will call lock after the scan.
                if (portal.isConnected()) {
                    MyToast.show(context, "设备已连接");
                    lockProgress.drawArcAnimation(180, 500, 1);
                    if (type == 1) {
                        portal.unlock(commonCB);
                        lockProgress.drawArcAnimation(354, 1000, 3);
                    } else {
                        portal.lock(commonCB);
                        lockProgress.drawArcAnimation(354, 1000, 2);
                    }
                } else {
                    scanMachine();
                }
            }
        });

        // Declining and closing both only enable the button again, with no Bluetooth activity.
        lockDialog.setOnNotLeaveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//不离开了
                lock_button_iv.setEnabled(true);

            }
        });

        lockDialog.setOnCloselistener(new OnClickListener() {
            @Override
            public void onClick(View v) {//关闭dialog
                lock_button_iv.setEnabled(true);
            }
        });
        lockDialog.show();
    }

    /**
     * Reports a successful operation: type "1" after locking and "0" after unlocking, with power
     * as text. Nothing happens when no user is logged in.
     */
    private void lockSuccess(final String type, final String power) {
        if (myApplication.getUserInfo() != null) {
            // When offline, the retry-or-cache dialog is shown instead of sending the request.
            if (!InparkUtils.isNetworkAvailable(context)) {

                showNetWorkErrorDialog(type, power);
            } else {
                mSVProgressHUD.showWithStatus("操作中...");
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("spaceId", spaceId);
                paramMap.put("type", type);
                // Status "0" marks success. lockFailed uses "3" to "5" for the failure kinds.
                paramMap.put("status", "0");
                paramMap.put("electricityStatus", power);
                paramMap.put("orderId", orderId);
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context,
                        10,
                        "https://api.lockhost.example/client_new/easily_inpark/pk/order/updateLockStatus",
                        paramMap,
                        RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                            @Override
                            public void onSuccess(int what, Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                                try {
                                    JSONObject jsonObject = new JSONObject(response.get());
                                    // Only code "00000" fires the host callback and clears cached
                                    // data. Any other code leaves everything as it was, and parse
                                    // errors are only printed.
                                    if ("00000".equals(jsonObject.optString("code"))) {
                                        if ("1".equals(type)) {
                                            if (onLockSuccess != null) {
                                                onLockSuccess.onLockSuccess();
                                            }
                                            // Cached lock data for this order is cleared with 2
                                            // after locking and 1 after unlocking.
                                            InparkUtils.clearLockData(context, orderId, 2);
                                        } else {
                                            if (onLockSuccess != null) {
                                                onLockSuccess.onUnlockSuccess();
                                            }
                                            InparkUtils.clearLockData(context, orderId, 1);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                                mSVProgressHUD.dismissImmediately();
                                // Transport failures and HTTP error codes lead to the same
                                // retry-or-cache dialog as being offline.
                                showNetWorkErrorDialog(type, power);
                            }

                            @Override
                            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                                showNetWorkErrorDialog(type, power);
                            }
                        });
            }
        }
    }

    /**
     * Reports the failure that reached four. Connect maps to type "2" and status "3", unlock to
     * "1" and "5", and lock to "0" and "4". When several counters are at four, the first match in
     * that order wins. The responses are ignored, and being offline only shows a toast.
     */
    private void lockFailed() {
        if (myApplication.getUserInfo() != null) {

            if (!InparkUtils.isNetworkAvailable(context)) {
                MyToast.show(context, "请检查网络连接");
            } else {

                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("spaceId", spaceId);
                paramMap.put("orderId", orderId);
                if (connectFailed >= 4) {
                    paramMap.put("type", "2");
                    paramMap.put("status", "3");
                } else if (openFailedFailed >= 4) {
                    paramMap.put("type", "1");
                    paramMap.put("status", "5");
                } else if (closeFailed >= 4) {
                    paramMap.put("type", "0");
                    paramMap.put("status", "4");
                }
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context,
                        11,
                        "https://api.lockhost.example/client_new/easily_inpark/pk/order/updateLockStatus",
                        paramMap,
                        RequestMethod.POST, new NetWorkStringRequest.OnNetWorkResponse() {
                            @Override
                            public void onSuccess(int what, Response<String> response) {

                            }

                            @Override
                            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                            }

                            @Override
                            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                            }
                        });
            }
        }
    }

    /**
     * First of two chained requests made before lowering a special order. The context must be an
     * Activity for the network check cast. On success the HUD is left up and getBuKuanDetail
     * dismisses it when its own response arrives.
     */
    private void getOnceToken() {

        mSVProgressHUD.showWithStatus("处理中...");
        if (!NetWorkUtils.isNetworkAvailable((Activity) context)) {
            MyToast.show(context, "请检查网络");
            mSVProgressHUD.dismissImmediately();
        } else {
            String url = "https://api.lockhost.example/client_new/easily_inpark/sys/createOnceToken";
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("userId", myApplication.getUserInfo().getUserId());
            paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
            NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context,
                    0,
                    url,
                    paramMap,
                    RequestMethod.GET,
                    new NetWorkStringRequest.OnNetWorkResponse() {
                        @Override
                        public void onSuccess(int what, Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.get());
                                // getString throws JSONException when code or onceToken is
                                // missing, which the catch below absorbs.
                                if ("00000".equals(jsonObject.getString("code"))) {
                                    //下一步操作
                                    getBuKuanDetail(orderId, jsonObject.getString("onceToken"));
                                } else {
                                    mSVProgressHUD.dismissImmediately();
                                    MyToast.show(context, jsonObject.optString("info"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                            mSVProgressHUD.dismissImmediately();
                        }

                        @Override
                        public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                            mSVProgressHUD.dismissImmediately();

                        }
                    });
        }
    }

    /**
     * 获取补款规则
     *
     * @param orderId
     */
    private void getBuKuanDetail(final String orderId, String onceToken) {
        // An empty repairOrderId is sent with the once token. If repair info comes back, the
        // payment dialog is shown and Bluetooth is not used. A non-"00000" code or missing info
        // falls through to blueToothMethod. A network failure only dismisses the HUD.
        if (myApplication.getUserInfo() == null) {
            MyToast.show(context, "请先登录");
        } else {
            mSVProgressHUD.showWithStatus("加载中....");
            if (!InparkUtils.isNetworkAvailable(context)) {
                MyToast.show(context, "请检查网络连接");
                mSVProgressHUD.dismissImmediately();
            } else {

                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("userId", myApplication.getUserInfo().getUserId());
                paramMap.put("loginIdentifier", myApplication.getUserInfo().getLoginIdentifier());
                paramMap.put("orderId", orderId);
                paramMap.put("onceToken", onceToken);
                paramMap.put("repairOrderId", "");
                NetWorkStringRequest.getRequestInstance().AddNetWorkStringRequest(context, 0, "https://api.lockhost.example/client_new/easily_inpark/pk/order/getRepairDetail", paramMap,
                        RequestMethod.GET, new NetWorkStringRequest.OnNetWorkResponse() {
                            @Override
                            public void onSuccess(int what, Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                                Gson gson = new Gson();
                                RepairOrderBean repairOrderBean = gson.fromJson(response.get(), RepairOrderBean.class);
                                if (repairOrderBean != null && "00000".equals(repairOrderBean.getCode())) {
                                    if (repairOrderBean.getData() != null && repairOrderBean.getData().getRepairOrderInfo() != null) {
                                        showBukunaDialog(repairOrderBean.getData().getRepairOrderInfo());
                                        if (onLockSuccess != null) {
                                            onLockSuccess.hasBuKunOrder();
                                        }
                                    } else {
                                        blueToothMethod();
                                    }
                                } else {
                                    blueToothMethod();
                                }
                            }

                            @Override
                            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                                mSVProgressHUD.dismissImmediately();
                            }

                            @Override
                            public void onResponseCodeError(int responseCode, int what, Response<String> response) {
                                mSVProgressHUD.dismissImmediately();
                            }
                        });
            }
        }
    }

    //显示补款dialog
    private void showBukunaDialog(final RepairOrderBean.DataBean.RepairOrderInfoBean repairOrderBean) {
        // The amount owed is read from getTimeout_amount and shown in the dialog text. "Pay later"
        // only dismisses the dialog.
        final CustomNewDialog customNewDialog = new CustomNewDialog(context,
                "您预约的专用地锁车位\n使用已超过24小时",
                "需补款" + repairOrderBean.getTimeout_amount() + "元",
                R.drawable.dialog_top2,
                "稍后支付",
                "立即支付", true, true, true, false);
        customNewDialog.setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customNewDialog.dismiss();

            }
        });
        customNewDialog.setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PayParkingActivity with order_state 9 and payType 1. Request code 3232
                // sends the result to the hosting Activity's onActivityResult, so the context must
                // be an Activity.
                customNewDialog.dismiss();
                Intent intent = new Intent(context, PayParkingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", repairOrderBean.getOrder_id());
                bundle.putInt("order_state", 9);
                bundle.putInt("payType", 1);
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 3232);
            }
        });
        customNewDialog.show();
    }


    /**
     * LockDialog mode 7, shown when a success report could not be sent. Continuing calls
     * lockSuccess again with the same type and power, which can bring this dialog back if the
     * network is still down.
     */
    private void showNetWorkErrorDialog(final String type, final String power) {

        final LockDialog lockDialog = new LockDialog(context, 7,true);
        lockDialog.setOnLeaveLockListener(new LockDialog.OnLeaveLockListener() {
            @Override
            public void onLeaveLock() {
                //继续操作
                lockSuccess(type, power);
            }
        });

        // Declining and closing both cache the same fields the request would have sent, with
        // status "0", through saveLockData. lockSuccess clears them by order after a later
        // confirmed report. A logged-in user is required, which lockSuccess already checked.
        lockDialog.setOnNotLeaveListener(new OnClickListener() {
            @Override
            public void onClick(View v) {//不离开了
                //缓存数据
                InparkUtils.saveLockData(context,
                        myApplication.getUserInfo().getUserId(),
                        myApplication.getUserInfo().getLoginIdentifier(), spaceId,
                        type, "0", power, orderId);
            }
        });

        lockDialog.setOnCloselistener(new OnClickListener() {
            @Override
            public void onClick(View v) {//关闭dialog
                //缓存数据
                InparkUtils.saveLockData(context,
                        myApplication.getUserInfo().getUserId(),
                        myApplication.getUserInfo().getLoginIdentifier(), spaceId,
                        type, "0", power, orderId);
            }
        });
        lockDialog.show();
    }

    private void showMsg(String s) {
        MyToast.show(context, s);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The callback is optional. Every call site checks it for null before use.
     */
    public void setOnLockSuccess(LockView.onLockSuccess onLockSuccess) {
        this.onLockSuccess = onLockSuccess;
    }

    /**
     * With true, the lock controls are hidden and the pay-now view is shown. The click handler
     * reads that view's visibility to decide whether to pay or to operate the lock.
     */
    public void setStatus(boolean isShowPay) {
        if (isShowPay) {
            changeDisuoLL.setVisibility(GONE);
            disuoPayImme.setVisibility(VISIBLE);
        } else {
            changeDisuoLL.setVisibility(VISIBLE);
            disuoPayImme.setVisibility(GONE);
        }
    }

    /**
     * onLockSuccess and onUnlockSuccess fire only after the server accepts a report. hasBuKunOrder
     * fires when the repair-payment dialog appears. onLockDestoryListener receives the final
     * failure dialog's choice.
     */
    public interface onLockSuccess {
        void onLockDestoryListener(int type);

        void onLockSuccess();

        void onUnlockSuccess();

        void hasBuKunOrder();

        void onPayOrderClicklistener();
    }

}
