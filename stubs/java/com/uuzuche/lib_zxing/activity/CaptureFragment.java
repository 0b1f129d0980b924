package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for zxing-library's CaptureFragment (no registry serves zxing-library; there is no
 * camera here), a small replacement for building and running here. The camera is a setting: once
 * the fragment is resumed, the code in the system property "parking.scan.code" is "seen" and
 * reported to the callback with a QR image of it (made with zxing core). A code held to the
 * camera is read once: reading it clears the setting, so the next scanner sees nothing until the
 * setting is given again. Without the setting the camera sees nothing and nothing is reported.
 * Its view is the layout given by CodeUtils.setFragmentArgs (an empty frame without one).
 */
public class CaptureFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback analyzeCallback;

    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            String code = System.getProperty("parking.scan.code");
            if (code == null || code.isEmpty() || analyzeCallback == null || !isResumed()) {
                return;
            }
            System.clearProperty("parking.scan.code");
            Bitmap image = CodeUtils.createImage(code, 400, 400, null);
            if (image == null) {
                analyzeCallback.onAnalyzeFailed();
            } else {
                analyzeCallback.onAnalyzeSuccess(image, code);
            }
        }
    };

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() != null ? getArguments().getInt(CodeUtils.LAYOUT_ID, 0) : 0;
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(scan);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(scan);
        super.onPause();
    }
}
