package com.garroria.ui;

import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.bean.NearQuarterBean;
import com.garroria.constant.Constant;
import com.garroria.host.TestBackend;
import com.garroria.utils.data.DataUtil;
import com.garroria.utils.data.Loading;
import com.google.gson.Gson;

import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H19ScratchTest {
    @Test
    public void scratch() throws Exception {
        TestBackend.server();
        AccountPagesTest.signIn("13800000091");
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ChooseQuarterActivity choose = org.robolectric.Robolectric.buildActivity(ChooseQuarterActivity.class).setup().get();
        android.support.v7.widget.RecyclerView lots = choose.findViewById(com.garroria.R.id.refresh_rv);
        StartChainTest.waitFor(() -> lots.getAdapter() != null && lots.getAdapter().getItemCount() > 0);
        System.out.println("H19DBG adapter=" + lots.getAdapter() + " n=" + lots.getAdapter().getItemCount());
        LotBookingTest.tapRow(lots, 0);
        for (int i = 0; i < 50; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println("H19DBG next=" + org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
