/*
 * Carries a tip string and a taiAccount string from a reply; AddAcountPresenter uses the tip to
 * choose which screen opens next.
 */
package com.dalvivia.model.net;

public class TipAcountBean {

    private String tip;
    private String taiAccount;

    public String getTaiAccount() {
        return taiAccount;
    }

    public void setTaiAccount(String taiAccount) {
        this.taiAccount = taiAccount;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
