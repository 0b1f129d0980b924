package cn.bingoogolapple.update;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Stand-in for BGAUpdate's BGAUpgradeUtil (no registry serves BGAUpdate), a small replacement for
 * building and running here: downloads the APK from the given URL with HttpURLConnection on an
 * I/O thread into the app's cache ("upgrade_apk/<version>.apk"), reports progress events and the
 * file on the main thread, and hands the file to the package installer.
 */
public final class BGAUpgradeUtil {

    private static final String APK_DIR = "upgrade_apk";
    private static final Subject<BGADownloadProgressEvent, BGADownloadProgressEvent> progress =
            new SerializedSubject<>(PublishSubject.<BGADownloadProgressEvent>create());
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            main.post(command);
        }
    };

    private BGAUpgradeUtil() {
    }

    /** Progress of the running download, delivered on the main thread. */
    public static Observable<BGADownloadProgressEvent> getDownloadProgressEventObservable() {
        return progress.observeOn(Schedulers.from(mainExecutor));
    }

    /** Downloads the APK of that version; emits the file on the main thread. */
    public static Observable<File> downloadApkFile(final String url, final String version) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File file = download(url, version);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(file);
                        subscriber.onCompleted();
                    }
                } catch (IOException e) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.from(mainExecutor));
    }

    private static File download(String url, String version) throws IOException {
        File dir = apkDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, version + ".apk");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("download failed: HTTP " + conn.getResponseCode());
            }
            long total = conn.getContentLengthLong();
            long done = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    progress.onNext(new BGADownloadProgressEvent(total > 0 ? total : done, done));
                }
            }
            if (total > 0 && done != total) {
                throw new IOException("download incomplete: " + done + " of " + total);
            }
            return file;
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            conn.disconnect();
        }
    }

    /** Deletes the APKs fetched before. */
    public static void deleteOldApk() {
        File[] files = apkDir().listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().endsWith(".apk")) {
                    f.delete();
                }
            }
        }
    }

    /** Opens the package installer on the file. */
    public static void installApk(File apkFile) {
        Context context = app();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    private static File apkDir() {
        return new File(app().getCacheDir(), APK_DIR);
    }

    private static Context app() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app instanceof Application) {
                return (Application) app;
            }
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
        throw new IllegalStateException("no application");
    }
}
