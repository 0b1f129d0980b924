package com.xunku.base.TitleFactory.interfaces;

/**
 * Callback of the style 1 title bar (left button, centre title, right label).
 */
public interface Style_1_Callback extends StyleCallBack {
}
