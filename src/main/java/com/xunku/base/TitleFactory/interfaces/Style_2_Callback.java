package com.xunku.base.TitleFactory.interfaces;

import android.view.View;

/**
 * Callback of the style 2 title bar: the left button, and the right text or image, which is handed
 * over as the view that was tapped.
 */
public interface Style_2_Callback extends StyleCallBack {
    void rightClick(View view);
}
