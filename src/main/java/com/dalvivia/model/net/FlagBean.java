/*
 * Holds one flag string read from an answer; getters only.
 */
package com.dalvivia.model.net;

public class FlagBean {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
