/*
 * Holds a numeric flag and a list of selectable accounts, each with its name, account, icon and a
 * checked mark that can be changed.
 */
package com.dalvivia.model.net;

import java.io.Serializable;
import java.util.List;

/**
 * Like VerifyAccountBean, for hosted ids: each item also names its account.
 */
public class VerifyIdBean implements Serializable {
    private int flag;
    private List<SellectListBean> sellectList;

    public int getFlag() {
        return flag;
    }

    public List<SellectListBean> getSellectList() {
        return sellectList;
    }

    /**
     * Must be Serializable as well, or serializing the outer bean's list throws
     * NotSerializableException.
     */
    public static class SellectListBean implements Serializable {
        private String accountname;
        private String account;
        private String icon;
        /**
         * The only mutable field; every item starts unchecked.
         */
        Boolean checkedFlag = false;

        public String getAccountname() {
            return accountname;
        }

        public String getAccount() {
            return account;
        }

        public String getIcon() {
            return icon;
        }

        public Boolean getCheckedFlag() {
            return checkedFlag;
        }

        public void setCheckedFlag(Boolean checkedFlag) {
            this.checkedFlag = checkedFlag;
        }
    }
}
