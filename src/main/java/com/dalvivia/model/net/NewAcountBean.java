/*
 * Mirrors a server reply that holds a list under the key account. Gson fills each nested entry by
 * field name with an account name, a tsAccount string and an icon.
 */
package com.dalvivia.model.net;

import java.util.List;

public class NewAcountBean {


    private List<AccountBean> account;

    public List<AccountBean> getAccount() {
        return account;
    }

    public void setAccount(List<AccountBean> account) {
        this.account = account;
    }

    /**
     * The class is static, so Gson can build it without an outer instance; its field names must
     * match the JSON keys.
     */
    public static class AccountBean {

        private String accountName;
        private String tsAccount;
        private String icon;

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getTsAccount() {
            return tsAccount;
        }

        public void setTsAccount(String tsAccount) {
            this.tsAccount = tsAccount;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
