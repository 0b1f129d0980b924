package com.welvevia.inpark.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ad screen's skip countdown: the current app's CountdownView, telling the older screens'
 * Action when it runs out.
 */
public class CountdownView extends com.garroria.utils.view.CountdownView {

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishAction(final Action onFinishAction) {
        setOnFinishAction(new com.garroria.utils.data.Action() {
            @Override
            public void onAction() {
                onFinishAction.onAction();
            }
        });
    }
}
