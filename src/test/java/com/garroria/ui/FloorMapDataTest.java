package com.garroria.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garroria.api.ApiInterface;
import com.garroria.base.rf.RfManage;
import com.garroria.bean.ParkingBean;
import com.garroria.constant.Constant;
import com.garroria.utils.data.DataUtil;
import com.google.gson.Gson;

import java.util.TreeMap;

import com.garroria.host.TestBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import okhttp3.ResponseBody;

/**
 * The floor maps that SpaceMapActivity (booking), RentSpaceMapActivity and SellSpaceMapActivity
 * draw: the answer of each map path read into ParkingBean, as the screens read it.
 */
@RunWith(RobolectricTestRunner.class)
public class FloorMapDataTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestBackend.server();
    }


    private static String read(Observable<ResponseBody> call) throws Exception {
        return call.toBlocking().first().string();
    }

    private static TreeMap<String, String> floor(String lotId, String code) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("lotId", lotId);
        map.put("code", code);
        return map;
    }

    @Test
    public void eachMapMarksWhatCanBeChosen() throws Exception {
        ApiInterface api = RfManage.createInterRupt(Constant.base_url, ApiInterface.class);
        // Booking: every space of floor B1 is free, so every one can be tapped (type 0).
        ParkingBean booking = new Gson().fromJson(read(api.getSpaceData(DataUtil.getSignMap(floor("1", "B1")))), ParkingBean.class);
        assertEquals(3, booking.getCarports().size());
        for (ParkingBean.CarportsBean port : booking.getCarports()) {
            assertEquals(0, port.getType());
        }
        assertTrue(booking.getBoardWidth() > 0);
        // Renting on B2: only the rent space is offered; the sale space is greyed out.
        ParkingBean rent = new Gson().fromJson(read(api.getRentMap(DataUtil.getSignMap(floor("1", "B2")))), ParkingBean.class);
        assertEquals("0", rent.getCarports().get(0).getRentType());
        assertEquals("2", rent.getCarports().get(1).getRentType());
        assertEquals(1, rent.getCarports().get(1).getType());
        // A floor the lot does not have is an error the screen shows.
        assertTrue(read(api.getSpaceData(DataUtil.getSignMap(floor("1", "B9")))).contains("该楼层暂无车位"));
    }
}
