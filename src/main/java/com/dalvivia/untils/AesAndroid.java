/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using a key built from a
 * caller-supplied key and a salt held in a SetKeyBean. Both directions build the key the same way
 * through getRawKey, which hashes the key text joined with the bean's encrypt salt. The same key
 * and salt must therefore be used to decrypt what was encrypted. The public methods log any
 * failure and return null instead of throwing.
 */
package com.dalvivia.untils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.dalvivia.model.net.SetKeyBean;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesAndroid {
    private static final String TAG = "AesAndroid";
    private static final String SHA1PRNG = "SHA1PRNG";
    private static final String ECB_PKCS5_PADDING = "AES_256/ECB/PKCS5Padding";
    private static final String AES = "AES";//AES 加密
    private static final String HEX = "0123456789ABCDEF";

    /**
     * 生成密钥
     */
    private static String getRawKey(byte[] seed, SetKeyBean setKeyBean) throws Exception {
        // Turns the seed bytes back into text with the platform charset and appends the salt
        // before hashing; the bytes of the resulting hash string become the AES key.
        String key = new String(seed);
        key = HashUtil.getMD5Str(key + setKeyBean.getEncryptSalt());
        Log.d(TAG, "getRawKey: 服务器返回的salt为：" + setKeyBean.getEncryptSalt());
        Log.d(TAG, "getRawKey: 已生成密钥");
        return key;
    }
    /**
     * @param clear      待加密的明文
     * @param setKeyBean
     * @return 加密后的密文
     */
    public static byte[] encrypt(String key, String clear, SetKeyBean setKeyBean) {
        if (TextUtils.isEmpty(clear)) {
            // An empty or null input gives the one-byte array {0} rather than an empty result.
            byte[] temp = new byte[1];// 防止clear为空时,在加密后变为空字符串
            temp[0] = 0;
            return temp;
        }
        try {
            // Returns the raw cipher bytes, not Base64 text; the logs show both forms.
            byte[] result = encrypt(key, clear.getBytes(), setKeyBean);

            Log.d(TAG, "encrypt: 加密后的密文是BASE64：" + Base64.encodeToString(result, Base64.NO_WRAP));
            Log.d(TAG, "encrypt: 加密后的密文是：" + new String(result));
            return result;
        } catch (Exception e) {
            Log.d(TAG, "encrypt:加密错误：" + e.getMessage());
            System.out.println(e.getMessage());
        }
        return null;
    }

    private static byte[] encrypt(String key, byte[] clear, SetKeyBean setKeyBean) throws Exception {
        byte[] raw = getRawKey(key.getBytes(), setKeyBean).getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(ECB_PKCS5_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return cipher.doFinal(clear);
    }

    public static String decrypt(String key, String encrypted, SetKeyBean setKeyBean) {
        if (TextUtils.isEmpty(encrypted)) {
            // A null or empty input is returned unchanged, without decryption.
            return encrypted;
        }
        try {//将密文转为二进制
            // The input must be Base64 text without line wraps, so encrypt's byte output has to be
            // encoded that way first; a decode or cipher failure falls into the catch and yields
            // null.
            byte[] result = decrypt(key, Base64.decode(encrypted, Base64.NO_WRAP), setKeyBean);
            Log.d(TAG, "encrypt: 解密");
            Log.d(TAG, "decrypt: 解密的明文长度为：" + result.length);
            // The decrypted bytes are read as UTF-8.
            return new String(result, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.d(TAG, "decrypt: exception");
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] decrypt(String key, byte[] encrypted, SetKeyBean setKeyBean) throws Exception {
        byte[] raw = getRawKey(key.getBytes(), setKeyBean).getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, AES);
        Cipher cipher = Cipher.getInstance(ECB_PKCS5_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        return cipher.doFinal(encrypted);
    }


}
