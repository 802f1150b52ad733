/*
 * Hashes a string's bytes in the given charset with MD5 and returns the 16-byte digest as hex
 * text; any failure, including an unknown charset name, is rethrown as a RuntimeException.
 */
package com.dalrevex.panoramic.tools;

import java.security.MessageDigest;

/**
 * MD5加密，结果为32位小写十六进制
 */
public class MD5Util {

    public static String MD5Encode(String origin, String charsetName) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(origin.getBytes(charsetName))) {
                // Masking with 0xff keeps each byte in 0-255, so byte -1 prints as ff and every
                // byte gives exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
