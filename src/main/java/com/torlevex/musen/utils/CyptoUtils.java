/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using a key from the
 * UTF-8 bytes of KEY and an IV from the UTF-8 bytes of FAL, and carries ciphertext as Base64 text.
 * encode and decode build a new key and cipher on every call, so they share no state and can be
 * called in any order. Each returns null for null input or when any step throws.
 */
package com.torlevex.musen.utils;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 加密解密工具类
 *
 */
public class CyptoUtils {
    public static final String KEY = "DES_KEY_PLACEHOLDER";
    public static final String FAL = "";
    public static final String ALGORITHM_DES ="DES/CBC/PKCS5Padding";


    /**
     * DES加密 
     *
     * @param decryptString 待加密的数据
     * @return 加密字符串（已编码），失败时返回null
     */
    public static String encode( String decryptString) {

        if (decryptString == null) return null;
        try {//取得指定算法（"DES"）的密钥
            // DESKeySpec uses only the first 8 bytes of the key material and throws if fewer than
            // 8 are given; the catch below turns that into a null return.
            DESKeySpec spec = new DESKeySpec(KEY.getBytes("utf-8"));
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey deskey = factory.generateSecret(spec);

            Cipher encryptCipher = Cipher.getInstance(ALGORITHM_DES);

            IvParameterSpec iv = new IvParameterSpec(FAL.getBytes("utf-8"));
            encryptCipher.init(Cipher.ENCRYPT_MODE, deskey, iv);

            byte[] decryptBytes = decryptString.getBytes("utf-8");

            byte[] encryptBytes = encryptCipher.doFinal(decryptBytes);
            BASE64Encoder base64Encoder = new BASE64Encoder();
            return base64Encoder.encode(encryptBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * DES解密 
     *
     * @param encryptString 待解密的已编码的数据
     * @return 解密字符串，失败时返回null
     */
    public static String decode(String encryptString) {

        if (encryptString == null) return null;
        try {//取得指定算法（"DES"）的密钥
            DESKeySpec spec = new DESKeySpec(KEY.getBytes("utf-8"));
            SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
            SecretKey deskey = factory.generateSecret(spec);

            Cipher decryptCipher = Cipher.getInstance(ALGORITHM_DES);
            IvParameterSpec iv = new IvParameterSpec(FAL.getBytes("utf-8"));
            decryptCipher.init(Cipher.DECRYPT_MODE, deskey, iv);//向密码解密器指明密钥

            BASE64Decoder base64Decoder = new BASE64Decoder();
            byte[] encryptBytes = base64Decoder.decodeBuffer(encryptString);

            byte[] decryptBytes = decryptCipher.doFinal(encryptBytes);
            return new String(decryptBytes);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Masks each byte with 0xFF so negative bytes map to 00..FF, and pads single digits with a
     * zero; e.g. {10, -1} gives "0a" + "ff", upper-cased to "0AFF", and null gives "".
     */
    private static String byte2hex(byte[] b) { //二进制转字符串 
        StringBuilder sb = new StringBuilder();
        String tmp = "";
        for (int n = 0; b != null && n < b.length; n++) {
            tmp = Integer.toHexString(b[n] & 0XFF);
            if (tmp.length() == 1) sb.append('0');
            sb.append(tmp);
        }
        return sb.toString().toUpperCase();
    }

    private static byte[] hex2byte(byte[] b) {
        // Each output byte takes two characters, so an odd length is rejected. Pairs are parsed in
        // base 16; e.g. "0AFF" gives {10, -1}, because 255 is narrowed to a byte.
        if ((b.length % 2) != 0) throw new IllegalArgumentException();

        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }
}
