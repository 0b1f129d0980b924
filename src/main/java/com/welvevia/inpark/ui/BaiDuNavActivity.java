package com.welvevia.inpark.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;

/**
 * The turn-by-turn guidance screen Baidu navigation opens once a route is planned: extra
 * "routePlanNode" is the route's start. The navigation engine draws no guidance here, so the
 * screen names the point the route starts from.
 */
public class BaiDuNavActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getSerializableExtra("routePlanNode");
        if (node != null) {
            view.setText(node.getName() + "\n" + node.getLatitude() + ", " + node.getLongitude());
        }
        setContentView(view);
    }
}
