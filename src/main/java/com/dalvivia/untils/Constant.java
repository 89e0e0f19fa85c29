/*
 * Static helpers used across the app: the server address, and telephony and Wi-Fi identifiers that
 * fall back to fixed values when unavailable. It also does string XOR, MD5 and SHA-256 hex digests
 * through HashUtil, the SRP parameter suffix, phone-number checks and Base64 decoding. The token
 * and salt are read from the database. Those database reads use MyApplication's context, so they
 * need the application's onCreate to have run.
 */
package com.dalvivia.untils;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.dalvivia.golbal.MyApplication;
import com.dalvivia.model.dao.DBHelper;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.security.NoSuchAlgorithmException;

public class Constant {

    /**
     * Terms text stating that account and password are encrypted with the user's key before upload
     * and that the user must keep the key and phone safe.
     */
    public static final String TAI_TOS = "态安全仅在本机保存加密所需的信息，账号与密码在上传前已用您的密钥加密，"
            + "我们无法得知您的密钥。请妥善保管密钥与手机，因密钥遗失或手机被他人使用造成的损失，"
            + "态安全不承担责任。使用本软件即表示您同意以上条款。";

    /**
     * Where the app's server is: the setting "dalvivia.server" (a system property), else the
     * maker's address.
     */
    public static String getServerUrl() {
        return System.getProperty("dalvivia.server", "https://api.example/taisecurity/");
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String getMEID(Context context) {
        // On Android O and later the MEID getter is used, before that getDeviceId; a denied
        // permission or a null value gives empty text.
        try {
            return orEmpty(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony(context).getMeid() : telephony(context).getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getIMEI(Context context) {
        try {
            return orEmpty(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? telephony(context).getImei() : telephony(context).getDeviceId());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getIMSI(Context context) {
        try {
            return orEmpty(telephony(context).getSubscriberId());
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getSIMSerialNumber(Context context) {
        try {
            return orEmpty(telephony(context).getSimSerialNumber());
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Char by char XOR; past the end of the shorter text its chars count as 0.
     */
    public static String twoStringXor(String str1, String str2) {
        // Nulls become empty text, so twoStringXor(null, "ab") returns "ab" unchanged.
        String a = orEmpty(str1);
        String b = orEmpty(str2);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < Math.max(a.length(), b.length()); i++) {
            char x = i < a.length() ? a.charAt(i) : 0;
            char y = i < b.length() ? b.charAt(i) : 0;
            result.append((char) (x ^ y));
        }
        return result.toString();
    }

    public static String mD5Code(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        return HashUtil.getMD5Str(str);
    }

    /**
     * Lowercase hex SHA-256.
     */
    public static String shaEncrypt(String str) {
        return HashUtil.digestHex("SHA-256", str);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The part of Q after its first "ttai" segment, made anew for this system version.
     */
    public static String getChangeSrpParam(int tag) {
        // For tag 3 this is "ttai3ttai" followed by the 32-char MD5 hex of the release string.
        return "ttai" + tag + "ttai" + HashUtil.getMD5Str(getSystemVersion());
    }

    public static String getToken() {
        return lastValue("tokenacount", "token");
    }

    public static String getSalt() {
        return lastValue("salt", "salt");
    }

    private static String lastValue(String table, String column) {
        // Empty text is returned when the table has no rows.
        String value = "";
        Cursor cursor = DBHelper.getInstance(MyApplication.getContext()).getWritableDatabase()
                .query(table, new String[]{column}, null, null, null, null, null);
        // No sort order is requested, so the value kept is the one from the last row the cursor
        // yields.
        while (cursor.moveToNext()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    /**
     * A mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobile(String phone) {
        // matches must cover the whole text, so 10 or 12 digits, or a leading "12", fail; a null
        // phone throws NullPointerException.
        return phone.matches("1[3-9]\\d{9}");
    }

    public static String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] address = wlan == null ? null : wlan.getHardwareAddress();
            if (address != null) {
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    // b & 0xff turns a negative byte such as -1 into 255, written "ff"; colons go
                    // only between pairs, never in front.
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            // no wlan0 here
        }
        // Reached when there is no wlan0, when it has no hardware address, or when any exception
        // occurs.
        return "02:00:00:00:00:00";
    }

    public static String getFromBASE64(String s) throws UnsupportedEncodingException {
        return new String(Base64.decode(s, Base64.DEFAULT), "UTF-8");
    }
}
