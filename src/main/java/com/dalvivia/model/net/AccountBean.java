package com.dalvivia.model.net;

/**
 * One stored account with its name and the way it is encrypted.
 */
public class AccountBean {
    private String account;
    private String passWord;
    private String accountName;
    private String encryption;

    public String getAccount() {
        return account;
    }

    public String getPassWord() {
        return passWord;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getEncryption() {
        return encryption;
    }
}
