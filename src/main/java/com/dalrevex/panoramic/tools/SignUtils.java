/*
 * Turns request parameters and a secret key into a 32-character lowercase hex MD5 signature
 * through MD5Util.
 */
package com.dalrevex.panoramic.tools;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数按名称排序（空值不参与）拼成name=value&...，再拼上&key=密钥，取MD5
 */
public class SignUtils {

    public static String createSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders names by natural string order; only null values are left out, so an empty
        // string still adds name=. Example: {b=2, a=1, c=null} with key K hashes a=1&b=2&key=K.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        sb.append("&key=").append(key);
        return MD5Util.MD5Encode(sb.toString(), "UTF-8");
    }
}
