package com.dalvivia.model.net;

import com.google.gson.JsonArray;

/**
 * Like ResponseInfo, for the answers whose data is an array.
 */
public class ArrayInfo {
    private int code;
    private String info;
    private JsonArray data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public JsonArray getData() {
        return data;
    }
}
