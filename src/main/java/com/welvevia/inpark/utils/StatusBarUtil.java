package com.welvevia.inpark.utils;

/**
 * The older screens' status bar: the same work as the current app's StatusBarUtil.
 */
public class StatusBarUtil extends com.garroria.utils.data.StatusBarUtil {
}
