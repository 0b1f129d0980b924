package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

/**
 * Stand-in for NewbieGuide's OnGuideChangedListener (com.app.hubert.guide, not served by any
 * registry), a small replacement for building and running here: told when a guide is shown and
 * when it is removed.
 */
public interface OnGuideChangedListener {

    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
