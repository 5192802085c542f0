/*
 * Encrypts text with AES under a key made from a username and a key string, returning hex, and
 * formats server times given as epoch seconds in the device's locale and time zone.
 */
package com.belvetia.doctor.util;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;

/**
 * AES加密，以及服务器时间（秒）的格式化
 */
public class AESUtil {

    /**
     * 用户名和key一起生成AES密钥，加密content，返回十六进制串
     */
    public String encryptHex(String content, String username, String key) {
        try {
            // The MD5 digest is 16 bytes, which gives an AES-128 key.
            byte[] raw = MessageDigest.getInstance("MD5").digest((username + key).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
            // Each ciphertext byte becomes two lowercase hex characters.
            return new String(Hex.encodeHex(cipher.doFinal(content.getBytes("UTF-8"))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when encryption threw, so callers must handle null.
        return null;
    }

    public static String getMDTime(String seconds) {
        return format("MM-dd", seconds);
    }

    public static String getHHmmTime(String seconds) {
        return format("HH:mm", seconds);
    }

    public static String getDateToYMDHHmmString(int seconds) {
        return format("yyyy-MM-dd HH:mm", String.valueOf(seconds));
    }

    private static String format(String pattern, String seconds) {
        // Seconds are multiplied by 1000 into the milliseconds Date expects, and a non-numeric
        // string throws NumberFormatException. Example: "90" with HH:mm gives 00:01 when the
        // default time zone is UTC.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
