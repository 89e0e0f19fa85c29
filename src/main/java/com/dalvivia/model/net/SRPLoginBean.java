/*
 * Holds the strings B and s from a reply; Gson matches these case-sensitive field names to the
 * JSON keys.
 */
package com.dalvivia.model.net;

public class SRPLoginBean {

    private String B;
    private String s;

    public String getB() {
        return B;
    }

    public void setB(String B) {
        this.B = B;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
