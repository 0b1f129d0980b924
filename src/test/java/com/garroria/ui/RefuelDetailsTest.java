/*
 * Robolectric tests of the station details screen: each test opens RefuelDetailsActivity with an
 * oilId extra against the test backend, polls the main looper until details arrive or a toast
 * appears, then checks labels, payment views or the toast text.
 */
package com.garroria.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garroria.host.TestBackend;

import com.garroria.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A partner fuel station: the station list (RefuelActivity) opens RefuelDetailsActivity
 * with the station's "oilId"; the screen shows what dt/getShop answers.
 */
@RunWith(RobolectricTestRunner.class)
public class RefuelDetailsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; both tests need it to answer the screen's request.
        TestBackend.server();
    }


    private static RefuelDetailsActivity open(String oilId) {
        Intent intent = new Intent().putExtra("oilId", oilId);
        RefuelDetailsActivity activity = Robolectric.buildActivity(RefuelDetailsActivity.class, intent).setup().get();
        // Polls in 50 ms steps for up to 5 seconds; the loop ends once details load or any toast
        // shows, so a failed lookup returns early instead of waiting out the limit.
        long end = System.currentTimeMillis() + 5000;
        while (activity.details == null && ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        return activity;
    }

    @Test
    public void showsTheStationAndItsWaysToPay() {
        RefuelDetailsActivity activity = open("1");
        assertEquals("中石化文三路加油站", ((TextView) activity.findViewById(R.id.refueldetails_name)).getText().toString());
        assertEquals("杭州市西湖区文三路", ((TextView) activity.findViewById(R.id.refueldetails_address)).getText().toString());
        // The station takes bookings but no payment at the pump.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refueldetails_fast).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.refueldetails_local).getVisibility());
    }

    @Test
    public void anUnknownStationShowsTheServersMessage() {
        // An unknown station yields no details, so open returns on the toast.
        open("999");
        assertEquals("加油站不存在", ShadowToast.getTextOfLatestToast());
    }
}
