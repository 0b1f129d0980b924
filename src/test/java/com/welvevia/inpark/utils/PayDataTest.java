/*
 * Checks the helpers that the old pay screens rely on: AESControl opening encrypted pay data,
 * SignUtils building and signing upload parameters, and AliPayCommon handing the Alipay answer to
 * a Handler as text. The pay test switches the answer of the PayTask library class through
 * setResultForTest and resets it in a finally block.
 */
package com.welvevia.inpark.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.welvevia.inpark.pay.AliPayCommon;
import com.welvevia.inpark.pay.PayResult;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay data the old pay screens open, the Alipay answer they read, and the sign of their uploads. */
@RunWith(RobolectricTestRunner.class)
public class PayDataTest {

    @Test
    public void payDataOpensWithTheSharedKeyOnly() throws Exception {
        String order = "{\"appid\":\"wx1\",\"prepayid\":\"p1\"}";
        // The pay data is built as the server would send it: encrypted with AESControl's own
        // transformation and key, then Base64 without line breaks.
        Cipher cipher = Cipher.getInstance(AESControl.TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AESControl.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String data = Base64.encodeToString(cipher.doFinal(order.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        AESControl aes = new AESControl();
        assertEquals(order, aes.decrypt(data));
        // Data encrypted with any other 16-byte key must give null, as must input that is not
        // Base64 of a cipher text; decrypt reports failure by null, not by an exception.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("0123456789abcdef".getBytes(StandardCharsets.UTF_8), "AES"));
        assertNull(aes.decrypt(Base64.encodeToString(cipher.doFinal(order.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP)));
        assertNull(aes.decrypt("not base64 of a cipher text"));
    }

    @Test
    public void signCoversSortedNonEmptyParameters() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "7");
        params.put("imgType", "3");
        params.put("fileName", "");
        params.put("sign", "old");
        // The link drops the empty "fileName" and the "sign" key and sorts the rest by key, so
        // "imgType" comes before "userId".
        String link = SignUtils.createLinkString(params);
        assertEquals("imgType=3&userId=7", link);
        // The sign of that link is a fixed value, so any change to how the link is built or signed
        // breaks this line.
        assertEquals("F4E8F6E0018B968BF928CE4C342803F5", SignUtils.createSign(link));
    }

    @Test
    public void alipayAnswerReachesTheHandlerAsText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final String[] status = new String[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                status[0] = new PayResult((String) msg.obj).getResultStatus();
            }
        };
        new AliPayCommon(activity, handler).pay("order");
        await(status);
        // With no result set, the pay answer in this test setup is status 6001; once
        // setResultForTest supplies 9000, the same call reports 9000.
        assertEquals("6001", status[0]);
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        PayTask.setResultForTest(paid);
        try {
            status[0] = null;
            new AliPayCommon(activity, handler).pay("order");
            await(status);
            assertEquals("9000", status[0]);
        } finally {
            // The result is cleared even when the assertion fails, so later tests get the default
            // answer again.
            PayTask.setResultForTest(null);
        }
    }

    /** Idles the main looper until the pay thread's answer has been handled. */
    private static void await(String[] status) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds: each round sleeps so the pay thread can
        // post, then idles the main looper so the handler runs.
        for (int i = 0; i < 100 && status[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
