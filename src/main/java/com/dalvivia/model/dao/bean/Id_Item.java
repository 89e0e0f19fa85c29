/*
 * Holds five strings for one stored account entry: an image, a name, an account number, a logo for
 * that number and an app id. The constructor sets all five. Every field except appid has a setter,
 * so the app id cannot change after the item is built.
 */
package com.dalvivia.model.dao.bean;

public class Id_Item {
    private String id_name;
    private String id_acountnumber;
    private String acountnumberlogo;
    private String appid;
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The arguments come in a different order from the fields: image first, then name, account
     * number, logo and app id.
     */
    public Id_Item(String image,String id_name,String id_acountnumber,String acountnumberlogo,String appid)
    {
        this.image=image;
        this.id_name=id_name;
        this.id_acountnumber=id_acountnumber;
        this.acountnumberlogo=acountnumberlogo;
        this.appid=appid;
    }

    public String getId_name() {
        return id_name;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public String getId_acountnumber() {
        return id_acountnumber;
    }

    public void setId_acountnumber(String id_acountnumber) {
        this.id_acountnumber = id_acountnumber;
    }

    public String getAcountnumberlogo() {
        return acountnumberlogo;
    }

    public void setAcountnumberlogo(String acountnumberlogo) {
        this.acountnumberlogo = acountnumberlogo;
    }

    public String getAppid() {
        return appid;
    }
}
