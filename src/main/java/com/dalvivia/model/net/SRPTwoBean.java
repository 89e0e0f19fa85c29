/*
 * Holds the server's paramB string, which Gson fills from the step-two reply.
 */
package com.dalvivia.model.net;

public class SRPTwoBean {
    private String  paramB;
    public String getParamB() {
        return paramB;
    }

    public void setParamB(String paramB) {
        this.paramB = paramB;
    }

}
