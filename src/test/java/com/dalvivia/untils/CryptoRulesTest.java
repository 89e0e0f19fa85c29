/*
 * These tests check two crypto rules with the app's own classes. First, an SRP exchange between
 * two TtaiSrp instances agrees only when the client's password matches the one the server's
 * verifier was made from. Second, AesAndroid gives text back only with the same key and the same
 * encrypt salt. exchange returns {clientM, serverM, clientH, serverH} so the test can compare each
 * pair.
 */
package com.dalvivia.untils;

import android.util.Base64;

import com.dalvivia.model.net.SetKeyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class CryptoRulesTest {

    /** The client's M for password p, against a server that keeps v made from the right one. */
    private static BigInteger[] exchange(String p) {
        TtaiSrp client = new TtaiSrp();
        TtaiSrp server = new TtaiSrp();
        String phone = "13800000001";
        String salt = server.getsalt();
        String password = HashUtil.getMD5Str("stable");
        // The verifier v is always made from MD5 of "stable" and plays the server's stored record,
        // even though the client object computes it.
        BigInteger v = client.getV(client.getX(password, salt));
        BigInteger a = client.getPrivateA();
        BigInteger A = client.getPublicA(a);
        BigInteger b = server.getPrivateB();
        BigInteger B = server.getPublicB(b, v);
        BigInteger u = client.getU(A, B);
        // The tried password p enters only here, through x. A different p changes S, then K, and
        // so M.
        BigInteger clientK = client.getAppK(client.getAppS(B, client.getX(p, salt), a, u));
        BigInteger clientM = client.getM(phone, salt, A, B, clientK);
        BigInteger serverK = server.getServerK(server.getServerS(A, b, v, server.getU(A, B)));
        BigInteger serverM = server.getM(phone, salt, A, B, serverK);
        return new BigInteger[]{clientM, serverM, client.getH(A, clientM, clientK), server.getH(A, serverM, serverK)};
    }

    @Test
    public void srpSidesAgreeOnlyForTheRightPassword() {
        BigInteger[] right = exchange(HashUtil.getMD5Str("stable"));
        assertEquals(right[1], right[0]);
        // With the right password the H proofs agree too.
        assertEquals(right[3], right[2]);
        BigInteger[] wrong = exchange(HashUtil.getMD5Str("other"));
        // With a wrong password the client's M no longer matches the server's.
        assertNotEquals(wrong[1], wrong[0]);
    }

    @Test
    public void vaultTextComesBackOnlyWithItsKey() {
        SetKeyBean bean = new SetKeyBean();
        bean.setEncryptSalt("9f86d081884c7d659a2feaa0c55ad015");
        // encrypt returns bytes. Base64 without line wraps gives the string form that decrypt
        // takes.
        String cipher = Base64.encodeToString(AesAndroid.encrypt("key1", "me@example.com", bean), Base64.NO_WRAP);
        assertNotEquals("me@example.com", cipher);
        assertEquals("me@example.com", AesAndroid.decrypt("key1", cipher, bean));
        assertNotEquals("me@example.com", AesAndroid.decrypt("key2", cipher, bean));
        SetKeyBean otherSalt = new SetKeyBean();
        otherSalt.setEncryptSalt("another");
        // The same key under a different salt does not give the plaintext either.
        assertNotEquals("me@example.com", AesAndroid.decrypt("key1", cipher, otherSalt));
    }
}
