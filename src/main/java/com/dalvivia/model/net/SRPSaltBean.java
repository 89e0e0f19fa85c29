/*
 * Holds srpSalt; the accessors are named getSalt and setSalt, but Gson maps the field name.
 */
package com.dalvivia.model.net;

public class SRPSaltBean {

    private String srpSalt;

    public String getSalt() {
        return srpSalt;
    }

    public void setSalt(String salt) {
        this.srpSalt = salt;
    }
}
