/*
 * Downloads an application package from the URL given in the "url" extra, through the system
 * DownloadManager, into the app's external Downloads folder. When that download completes, it
 * opens the package installer on it. onCreate gets the manager and registers a completion
 * receiver, and onStartCommand enqueues at most one download for the service's lifetime.
 * downloadId links the two: the receiver acts only on the broadcast for that id and then stops the
 * service. onDestroy unregisters the receiver.
 */
package com.welvevia.inpark.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

/**
 * Downloads the new version from the "url" extra with the system's download manager (its progress
 * shows as a notification) and, when it is complete, opens the installer for it. The service
 * stops itself after that download.
 */
public class UpdateService extends Service {

    private static final String APK_NAME = "inpark.apk";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private DownloadManager downloadManager;
    /**
     * -1 means nothing has been enqueued yet. Once set, it blocks further downloads and selects
     * which completion broadcast to act on.
     */
    private long downloadId = -1;

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The completion broadcast arrives for every download the manager finishes, so any
            // other id is ignored.
            if (id != downloadId) {
                return;
            }
            // The URI is null when the download did not succeed; then no installer opens, but the
            // service still stops.
            Uri apk = downloadManager.getUriForDownloadedFile(id);
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_TYPE);
                // A service has no task of its own, so NEW_TASK is needed to start an activity;
                // the read grant lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the service.
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        // A missing or empty URL, or a second start while a download is pending, enqueues nothing.
        if (url == null || url.length() == 0 || downloadId != -1) {
            // The service stops only when nothing is pending; otherwise the pending download keeps
            // it alive until the receiver stops it.
            if (downloadId == -1) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setMimeType(APK_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        // START_NOT_STICKY means a killed service is not restarted, so the download id would be
        // lost with it.
        downloadId = downloadManager.enqueue(request);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
