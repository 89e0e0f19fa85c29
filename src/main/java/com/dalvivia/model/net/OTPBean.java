/*
 * Holds one one-time password as text; it is only read.
 */
package com.dalvivia.model.net;

public class OTPBean {
    private String otp;

    public String getOtp() {
        return otp;
    }
}
