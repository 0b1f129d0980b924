/*
 * Wraps code, info and a list of EvaluateBean tags. The list is null when absent, and each tag's
 * chosen flag is changed through setChoosed.
 */
package com.welvevia.inpark.bean.orderbean;

import java.util.List;

/**
 * The evaluation tags for a star count.
 */
public class PingJiaBean {
    private String code;
    private String info;
    private List<EvaluateBean> data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<EvaluateBean> getData() {
        return data;
    }
}
