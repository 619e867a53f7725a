/*
 * MD5 helpers that produce raw digest bytes, a padded hex digest, or hex from any byte array;
 * input strings are encoded with the platform default charset.
 */
package com.bytedance.bdtracker;

import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {
    /**
     * Returns null when hashing fails, including when s is null, because the NullPointerException
     * is caught.
     */
    public static byte[] md5Bytes(String s) {
        byte[] result;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes());
            result = md.digest();
        } catch (Exception e) {
            return null;
        }

        return result;
    }

    public static String md5Hex(String s) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            BigInteger md5 = new BigInteger(1, digest.digest());
            // %032x left-pads with zeros, so digests with leading zero bytes still give 32
            // characters; BigInteger with signum 1 keeps the value non-negative.
            result = String.format("%032x", md5);
        } catch (Exception e) {
            return "";
        }

        return result;
    }

    public static String toHexString(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        } else {
            char[] hexString = new char[byteArray.length * 2];
            int index = 0;
            byte[] bytes = byteArray;
            int length = byteArray.length;
            for(int i = 0; i < length; ++i) {
                byte byteVal = bytes[i];
                // Each byte gives two lowercase digits, high nibble first: 0x0A becomes "0a" and
                // -1 (0xFF) becomes "ff".
                int highValue = (byteVal & 240) >>> 4;
                hexString[index++] = "0123456789abcdef".charAt(highValue);
                int lowValue = byteVal & 15;
                hexString[index++] = "0123456789abcdef".charAt(lowValue);
            }
            return new String(hexString);
        }
    }
}
