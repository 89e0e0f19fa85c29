/*
 * Holds one encryptSalt string; AcountItemPresenter passes an instance to AesAndroid.decrypt.
 */
package com.dalvivia.model.net;

public class SetKeyBean {

    private String encryptSalt;

    public String getEncryptSalt() {
        return encryptSalt;
    }

    public void setEncryptSalt(String encryptSalt) {
        this.encryptSalt = encryptSalt;
    }
}
