/*
 * Unit tests for DataUtil: the request signature, the mobile and email checks, the money and date
 * helpers, and the login check that reads the "Home" preferences. The signature test rebuilds the
 * expected MD5 on its own, so any change in key order, null handling, time field or key makes it
 * fail.
 */
package com.garroria.utils.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

    @Test
    public void signMapSignsSortedPairsWithTimeAndKey() throws Exception {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("userId", "7");
        params.put("lotId", "12");
        params.put("remark", null);
        Map<String, String> signed = DataUtil.getSignMap(params);
        String time = signed.get("timePoint");
        // timePoint is in seconds, and up to two seconds of drift is allowed between the call and
        // the check.
        assertTrue(Math.abs(Long.parseLong(time) - System.currentTimeMillis() / 1000) <= 2);
        // A null value comes back as an empty string.
        assertEquals("", signed.get("remark"));
        // Keys sorted alphabetically, including the added timePoint, joined as key=value with &,
        // then the key appended last; remark stays in with an empty value.
        String link = "lotId=12&remark=&timePoint=" + time + "&userId=7&key=" + DataUtil.SIGN_KEY;
        byte[] md5 = MessageDigest.getInstance("MD5").digest(link.getBytes(StandardCharsets.UTF_8));
        // %032x gives 32 lowercase hex digits, padded with leading zeros.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), signed.get("sign"));
        // The caller's map keeps only its own pairs.
        assertEquals(3, params.size());
    }

    @Test
    public void checksAndConversions() throws Exception {
        assertTrue(DataUtil.isMobileNO("13812345678"));
        // A number whose second digit is 2 is rejected, and so is one with ten digits.
        assertFalse(DataUtil.isMobileNO("12812345678"));
        assertFalse(DataUtil.isMobileNO("1381234567"));
        assertTrue(DataUtil.isEmail("a.b@mail.example"));
        assertFalse(DataUtil.isEmail("a.b@mail"));
        assertEquals("12.50", DataUtil.getForMateMoney("12.5"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 2024-05-02 14:30 minus 2024-05-01 12:00 is 26 h 30 min, which comes back as 1 day, 2
        // hours and 30 minutes.
        assertArrayEquals(new String[]{"1", "2", "30"},
                DataUtil.getDatePoor(f.parse("2024-05-02 14:30:00"), f.parse("2024-05-01 12:00:00")));
        // The times are only 20 minutes apart but cross midnight, and the result is 1.
        assertEquals(1, DataUtil.getDateDays("2024-05-02 00:10:00", "2024-05-01 23:50:00"));
        // Formatting a date string and formatting the result again gives back the same date.
        assertEquals("2024-05-01", DataUtil.formatTime(DataUtil.formatTime("2024-05-01")));
    }

    @Test
    public void loggedInOnlyWithUserAndIdentifier() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "7").commit();
        // USER_ID alone gives false; only with LOGIN_IND also stored does the check return true.
        assertFalse(DataUtil.startLoginActivity());
        app.getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("LOGIN_IND", "abc").commit();
        assertTrue(DataUtil.startLoginActivity());
    }
}
