/*
 * Downloads a Baidu offline map for the city given by the start intent's "city" and "cityCode"
 * extras, and pauses or resumes that download as connectivity changes. onStartCommand stores the
 * extras in fields, creates mOffline and registers a connectivity receiver, then hands the intent
 * to the IntentService queue, whose worker thread runs onHandleIntent to check for updates and
 * read the offline city list. The receiver and onHandleIntent share mOffline and cityId, and
 * onDestroy unregisters the receiver and destroys mOffline.
 */
package com.welvevia.inpark.service;

import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.baidu.mapapi.map.offline.MKOfflineMapListener;
import com.welvevia.inpark.utils.NetUtil;

import java.util.List;

/**
 * 百度离线地图服务
 */
public class UnlineMapService extends IntentService implements MKOfflineMapListener {
    private MKOfflineMap mOffline;
    private String city;
    private int cityId;
    /**
     * Set to true by onGetOfflineMapState when a callback arrives with type 100.
     */
    private boolean isLoadOver=false;
    private NetBroadcastReceiver netBroadcastReceiver;

    public UnlineMapService() {
        super("mOffline");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        city = intent.getStringExtra("city");
        // Integer.parseInt throws NumberFormatException if cityCode is missing or not a number,
        // before mOffline or the receiver is set up.
        cityId = Integer.parseInt(intent.getStringExtra("cityCode"));
        // The first start command creates mOffline, and later ones reuse that instance for the
        // receiver and onHandleIntent.
        if (mOffline == null) {
            mOffline = new MKOfflineMap();
            // Passing this registers the service as the offline map listener, so state callbacks
            // arrive in onGetOfflineMapState.
            mOffline.init(this);
        }

//        动态注册网络广播
        if (netBroadcastReceiver==null){
            netBroadcastReceiver = new NetBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(netBroadcastReceiver, filter);
        }

        // The fields are assigned before this call queues the intent, so onHandleIntent on the
        // worker thread sees the current city and cityId.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mOffline.getAllUpdateInfo();//检测下载更新信息
        List<MKOLSearchRecord> records = mOffline.getOfflineCityList();//获取离线地图列表
        mOffline.searchCity("杭州");
        for (MKOLSearchRecord record:records) {
            Log.d("搜索的城市",city+"..."+cityId+"...");
        }

    }

    @Override
    public void onGetOfflineMapState(int type, int state) {
        Log.d("祖册的服务....","onHandleIntent"+type+"......"+state);

        if (type==100){
            isLoadOver=true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(netBroadcastReceiver);
        if (mOffline != null) {
            mOffline.destroy();
            mOffline = null;
        }
        Log.d("祖册的服务....","netWrokState....onDestroy");
    }

    public class NetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                int netWrokState = NetUtil.getNetWorkState(context);
                Log.d("祖册的服务....","netWrokState...."+netWrokState);
                // A state of -1 or 0 pauses the download for cityId; any other value starts it.
                if (netWrokState==-1){
                    mOffline.pause(cityId);
                }else if (netWrokState==0){
                    mOffline.pause(cityId);
                }else {
                    mOffline.start(cityId);
                }
            }
        }
    }
}
