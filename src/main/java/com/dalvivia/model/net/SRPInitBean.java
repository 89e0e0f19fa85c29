/*
 * Carries one string, srpP, which Gson reads from a reply by field name.
 */
package com.dalvivia.model.net;

public class SRPInitBean {

    private String srpP;

    public String getSrpP() {
        return srpP;
    }

    public void setSrpP(String srpP) {
        this.srpP = srpP;
    }
}
