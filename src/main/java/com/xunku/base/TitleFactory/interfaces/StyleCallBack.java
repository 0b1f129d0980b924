package com.xunku.base.TitleFactory.interfaces;

/**
 * What every title-bar style calls back: a tap on the left (back) button.
 */
public interface StyleCallBack {
    void leftClick();
}
