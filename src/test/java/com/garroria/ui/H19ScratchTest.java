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
        AccountPagesTest.signIn("13800000092");
        TreeMap<String, String> map = new TreeMap<>();
        map.put("userId", Loading.getUserId(RuntimeEnvironment.getApplication()));
        map.put("loginIdentifier", Loading.getLoginIndenty(RuntimeEnvironment.getApplication()));
        map.put("lat", "30.2770");
        map.put("lng", "120.1636");
        String list = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getLotList(DataUtil.getSignMap(map)).toBlocking().first().string();
        System.out.println("H19DBG list=" + list.substring(0, Math.min(600, list.length())));
        com.google.gson.JsonObject lot = new Gson().fromJson(list, com.google.gson.JsonObject.class).getAsJsonObject("data").getAsJsonArray("lotList").get(0).getAsJsonObject();
        map.put("name", lot.get("name").getAsString());
        map.put("lat", lot.get("lat").getAsString());
        map.put("lng", lot.get("lng").getAsString());
        String s = RfManage.createInterRupt(Constant.base_url, ApiInterface.class).getIsOpenPark(DataUtil.getSignMap(map)).toBlocking().first().string();
        System.out.println("H19DBG open=" + s);
        System.out.println("H19DBG parsed=" + new Gson().fromJson(s, NearQuarterBean.class).getData().getStatus());
    }
}
