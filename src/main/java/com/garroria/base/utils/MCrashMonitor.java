/*
 * init swaps the process-wide default uncaught-exception handler for one that records the crash.
 * It keeps the handler it replaced so the crash still ends the same way as before. Callers get
 * startError before anything is written and onCrash afterwards.
 */
package com.garroria.base.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Catches uncaught exceptions: writes each one to a file under the app's files dir, hands the file
 * to the callback, then lets the previous handler finish the crash.
 */
public class MCrashMonitor {

    private static final String TAG = "MCrashMonitor";

    public static void init(final Context context, final boolean isDebug, final MCrashCallBack callBack) {
        // The handler is read before it is replaced, so the new one can pass the crash on; it is
        // null when none was set.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                if (callBack != null) {
                    callBack.startError();
                }
                // The name carries the crash time in milliseconds, e.g.
                // files/crash/crash_1700000000000.txt, so each crash gets its own file.
                File file = new File(new File(context.getFilesDir(), "crash"), "crash_" + System.currentTimeMillis() + ".txt");
                try {
                    // This creates the crash folder on first use; its result is ignored, and a
                    // failure surfaces at FileWriter, where it is logged.
                    file.getParentFile().mkdirs();
                    PrintWriter writer = new PrintWriter(new FileWriter(file));
                    ex.printStackTrace(writer);
                    writer.close();
                } catch (Exception e) {
                    Log.e(TAG, "crash file not written", e);
                }
                if (isDebug) {
                    Log.e(TAG, "uncaught exception in " + thread.getName(), ex);
                }
                if (callBack != null) {
                    // The file is handed on even when writing failed, so it may not exist on disk.
                    callBack.onCrash(file);
                }
                // Passing the crash to the previous handler lets it finish the crash as it
                // normally would.
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
    }
}
