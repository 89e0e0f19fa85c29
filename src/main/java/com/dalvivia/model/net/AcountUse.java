package com.dalvivia.model.net;

/**
 * One stored account as the server keeps it: both values encrypted.
 */
public class AcountUse {
    private String account;
    private String passWord;

    public String getAccount() {
        return account;
    }

    public String getPassWord() {
        return passWord;
    }
}
