package com.dalvivia.model.net;

import com.google.gson.JsonObject;

/**
 * The server's answer: a logical code, its info text and a data object.
 */
public class ResponseInfo {
    private int code;
    private String info;
    private JsonObject data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public JsonObject getData() {
        return data;
    }
}
