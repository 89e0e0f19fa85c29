/*
 * Encrypts and decrypts byte arrays with SM4 through one shared routine; each call builds its own
 * cipher, so calls share no state.
 */
package com.dalvivia.untils.SM4;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;

import java.util.Arrays;

/**
 * SM4 in ECB mode with PKCS#7 padding; the key is 16 bytes.
 */
public class Sm4Util {

    public static byte[] encrypt_Ecb_Padding(byte[] key, byte[] data) throws InvalidCipherTextException {
        return ecb(true, key, data);
    }

    public static byte[] decrypt_Ecb_Padding(byte[] key, byte[] cipherText) throws InvalidCipherTextException {
        return ecb(false, key, cipherText);
    }

    private static byte[] ecb(boolean encrypt, byte[] key, byte[] input) throws InvalidCipherTextException {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new SM4Engine(), new PKCS7Padding());
        cipher.init(encrypt, new KeyParameter(key));
        // getOutputSize is only an upper bound; the copy at the end trims the array to the bytes
        // actually written.
        byte[] output = new byte[cipher.getOutputSize(input.length)];
        int length = cipher.processBytes(input, 0, input.length, output, 0);
        // On encrypt, doFinal writes the padded last block: 20 input bytes become 32, and 16
        // become 32 because a full padding block is added. On decrypt, bad padding throws
        // InvalidCipherTextException.
        length += cipher.doFinal(output, length);
        return Arrays.copyOf(output, length);
    }
}
