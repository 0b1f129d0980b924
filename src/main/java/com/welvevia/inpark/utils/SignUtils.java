package com.welvevia.inpark.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Signs the upload requests: the parameters joined in key order as "k1=v1&k2=v2" (empty values
 * and a "sign" entry left out), and the sign is the upper-case hex MD5 of that text, which the
 * server computes again from the same parameters.
 */
public class SignUtils {

    public static String createLinkString(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder link = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (value == null || value.length() == 0 || "sign".equals(key)) {
                continue;
            }
            if (link.length() > 0) {
                link.append('&');
            }
            link.append(key).append('=').append(value);
        }
        return link.toString();
    }

    public static String createSign(String content) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }
}
