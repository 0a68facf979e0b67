/*
 * Builds the headers that each request carries: the login token when there is one, a millisecond
 * timestamp, and an uppercase-hex MD5 signature over the sorted parameters followed by that
 * timestamp.
 */
package com.welberix.common.util;

import android.text.TextUtils;

import com.welberix.hbj_nong_yi.widget.util.LoginUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class Util {

    /**
     * 每个请求的请求头：authorization 为登录令牌（未登录时不加），timestamp 为毫秒时间，
     * sign 为按参数名排序的 "k=v&...&timestamp=t" 的 MD5（大写十六进制）
     */
    public static Map<String, String> getRequestHeader(Map<String, Object> params) {
        Map<String, String> header = new HashMap<>();
        String token = LoginUtils.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            header.put("authorization", token);
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        // The TreeMap orders keys in natural String order, so params {b=2, a=1} at timestamp t
        // sign "a=1&b=2&timestamp=t"; any change in order or separators changes the sign. A null
        // value prints as "null", and a null key throws.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        builder.append("timestamp=").append(timestamp);
        // The header and the signed text use the same timestamp string, because reading the clock
        // twice could give two different values.
        header.put("timestamp", timestamp);
        header.put("sign", md5(builder.toString()));
        return header;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X formats a Byte as unsigned two-digit uppercase hex, so -1 gives "FF" and
                // the 16-byte digest gives 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this path turns an exception that should
            // never happen into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
