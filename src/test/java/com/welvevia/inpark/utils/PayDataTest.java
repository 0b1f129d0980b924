package com.welvevia.inpark.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay data the old pay screens open, and the sign of their upload requests. */
@RunWith(RobolectricTestRunner.class)
public class PayDataTest {

    @Test
    public void payDataOpensWithTheSharedKeyOnly() throws Exception {
        String order = "{\"appid\":\"wx1\",\"prepayid\":\"p1\"}";
        Cipher cipher = Cipher.getInstance(AESControl.TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AESControl.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        String data = Base64.encodeToString(cipher.doFinal(order.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        AESControl aes = new AESControl();
        assertEquals(order, aes.decrypt(data));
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
        String link = SignUtils.createLinkString(params);
        assertEquals("imgType=3&userId=7", link);
        assertEquals("F4E8F6E0018B968BF928CE4C342803F5", SignUtils.createSign(link));
    }
}
