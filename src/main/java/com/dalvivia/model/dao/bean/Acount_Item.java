/*
 * Holds an account name and an image URL, set in the constructor and changeable through setters;
 * it has no behavior beyond storing them.
 */
package com.dalvivia.model.dao.bean;

public class Acount_Item {
    private String acount_name;
    private String imgUrl;
    public Acount_Item(String acount_name,String imgUrl)
    {
        this.acount_name=acount_name;
        this.imgUrl=imgUrl;
    }

    public String getAcount_name() {
        return acount_name;
    }

    public void setAcount_name(String acount_name) {
        this.acount_name = acount_name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

}
