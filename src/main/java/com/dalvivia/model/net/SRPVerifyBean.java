/*
 * Holds two strings from a reply, H and token, which Gson matches to JSON keys with the same
 * case-sensitive names.
 */
package com.dalvivia.model.net;

public class SRPVerifyBean {

    private String H;
    private String token;

    public String getH() {
        return H;
    }

    public void setH(String H) {
        this.H = H;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
