package com.garroria.ui;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.model.Marker;
import com.garroria.fragment.SendStopCarFragment;
import com.garroria.fragment.TestFragment;
import com.garroria.host.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class H23ScratchTest {
    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("parking.server", TestBackend.server().baseUrl());
    }

    @Test
    public void look() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        System.out.println("DIALOGS " + ShadowDialog.getShownDialogs());
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION");
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.garroria.utils.view.dialog.PermissionDialog) d.findViewById(com.garroria.R.id.permision_submit).performClick();
        }
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        TestFragment tf = TestFragment.testFragment;
        System.out.println("TF " + tf + " SSF " + SendStopCarFragment.sendStopCarFragment);
        if (tf != null) {
            System.out.println("MARKERS " + ((com.amap.api.maps.MapView) home.findViewById(com.garroria.R.id.mapview)).getMap().getMapScreenMarkers().size());
            for (Marker m : ((com.amap.api.maps.MapView) home.findViewById(com.garroria.R.id.mapview)).getMap().getMapScreenMarkers()) System.out.println("  " + m.getPosition() + " " + m.getObject());
        }
        System.out.println("TEXT\n" + StartChainTest.texts(home.getWindow().getDecorView()));
    }
}
