/*
 * Builds the off-peak order list with no backend set up, then checks its title and its ten rows,
 * and checks that choosing a row starts StraggOrderDetailsActivity.
 */
package com.garroria.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garroria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Off-peak orders (Mine → 错峰订单): the list shows its ten rows, and a tapped row opens the order
 * details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StraggOrderTest {

    @Test
    public void listOpensTheOrderDetails() {
        StraggOrderActivity activity = Robolectric.buildActivity(StraggOrderActivity.class).setup().get();
        assertEquals("错峰订单", ((TextView) activity.findViewById(R.id.common_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.refresh_rv);
        assertEquals(10, list.getAdapter().getItemCount());

        // Calls the item-click callback directly with a null adapter and view, so the activity has
        // to pick the order by position alone; index 3 is within the ten rows.
        activity.onItemClick(null, null, 3);
        // Lets posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StraggOrderDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
