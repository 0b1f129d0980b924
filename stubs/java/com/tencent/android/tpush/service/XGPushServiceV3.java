package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Tencent XG push's background service (no registry serves XG push), a small
 * replacement for building and running here. The real service holds the connection to the push
 * server; none can be reached here, and the stand-in manager delivers directly, so the service
 * only stays started.
 */
public class XGPushServiceV3 extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
