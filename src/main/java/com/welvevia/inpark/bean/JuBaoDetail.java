/*
 * Wraps a single JubaoBean.DataBean report with the reply's code and info, reusing the list
 * reply's element type.
 */
package com.welvevia.inpark.bean;

/**
 * One report.
 */
public class JuBaoDetail {
    private String code;
    private String info;
    private JubaoBean.DataBean data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public JubaoBean.DataBean getData() {
        return data;
    }
}
