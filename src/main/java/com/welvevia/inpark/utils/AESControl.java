package com.welvevia.inpark.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Opens the pay data of the server's pay answers: the "data" text is Base64 of AES
 * (ECB, PKCS5 padding) over the UTF-8 text, with the 128-bit key KEY shared with the server.
 * Making the cipher is slow on a device, so the screens build this off the main thread.
 */
public class AESControl {

    /** The key the server encrypts the pay data with (16 bytes, AES-128). */
    public static final String KEY = "InparkPayData128";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final Cipher cipher;
    private final SecretKeySpec keySpec;

    public AESControl() {
        keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher c = null;
        try {
            c = Cipher.getInstance(TRANSFORMATION);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        cipher = c;
    }

    /** The clear text of the Base64 cipher text, or null when it is not such a text of this key. */
    public synchronized String decrypt(String data) {
        if (cipher == null || data == null) {
            return null;
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] clear = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(clear, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
