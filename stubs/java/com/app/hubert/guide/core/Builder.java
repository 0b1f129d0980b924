package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for NewbieGuide's Builder (com.app.hubert.guide, not served by any registry), a small
 * replacement for building and running here: collects a guide's label, pages, listener and how
 * often it may show; show() hands them to a Controller.
 */
public class Builder {

    final Activity activity;
    String label;
    boolean alwaysShow;
    int showCounts = 1;
    final List<GuidePage> pages = new ArrayList<>();
    OnGuideChangedListener onGuideChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Names the guide; how many times it was shown is kept under this name.
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        onGuideChangedListener = listener;
        return this;
    }

    public Controller build() {
        if (label == null || label.isEmpty()) {
            throw new IllegalArgumentException("the param 'label' is missing, please call setLabel()");
        }
        return new Controller(this);
    }

    public Controller show() {
        Controller controller = build();
        controller.show();
        return controller;
    }
}
