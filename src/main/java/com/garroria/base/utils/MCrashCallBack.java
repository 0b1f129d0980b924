/*
 * Callbacks for a crash handler: one when handling begins, and one with a File after the crash is
 * captured.
 */
package com.garroria.base.utils;

import java.io.File;

public interface MCrashCallBack {
    //异常开始自定义：1.log，2.通知，3.系统样式提示
    public void startError();

    //异常捕获后回调用户
    public void onCrash(File file);
}
