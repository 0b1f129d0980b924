package com.xunku.base.TitleFactory.interfaces;

import android.view.View;

/**
 * Callback of the style 3 title bar: the left button, the right text and the two tabs in the
 * centre.
 */
public interface Style_3_Callback extends StyleCallBack {
    void rightClick(View view);

    void tab1Click();

    void tab2Click();
}
