package com.garroria.utils.data;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听: tells when the soft keyboard opens or closes (and its height), from the change of
 * the window's visible height.
 */
public class KeyBoardDissmiss {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            /** The visible height seen last; 0 before the first layout. */
            int rootViewVisibleHeight;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // A drop of more than 200 px is the keyboard opening, a rise of as much its closing.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }
}
