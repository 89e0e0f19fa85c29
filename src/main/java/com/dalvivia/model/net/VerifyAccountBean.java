/*
 * Models a reply that holds an int flag and a list of selectable entries, each with an account
 * name, an icon and a check state. Both classes implement Serializable, so an instance can travel
 * inside an Intent or Bundle as long as the list it holds is serializable too.
 */
package com.dalvivia.model.net;

import java.io.Serializable;
import java.util.List;

public class VerifyAccountBean implements Serializable {

    private int flag;
    private List<SellectListBean> sellectList;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<SellectListBean> getSellectList() {
        return sellectList;
    }

    public void setSellectList(List<SellectListBean> sellectList) {
        this.sellectList = sellectList;
    }

    public static class SellectListBean implements Serializable {

        private String accountname;
        private String icon;
        /**
         * Defaults to false, so an entry counts as unchecked until setCheckedFlag changes it;
         * because it is a boxed Boolean, a caller can still store null.
         */
        Boolean checkedFlag=false;
        public String getAccountname() {
            return accountname;
        }

        public void setAccountname(String accountname) {
            this.accountname = accountname;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public Boolean getCheckedFlag() {
            return checkedFlag;
        }

        public void setCheckedFlag(Boolean checkedFlag) {
            this.checkedFlag = checkedFlag;
        }
    }
}
