package com.dalvivia.model.net;

/**
 * An app whose ids the server hosts.
 */
public class AppNameBean {
    private String id;
    private String productName;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }
}
