/*
 * Holds the user's hosted ids as a list of nested entries, each naming the app (name, icon,
 * numeric id), the user's account there and an account flag.
 */
package com.dalvivia.model.net;

import java.util.List;

/**
 * The hosted ids of the user.
 */
public class IdAcountBean {
    private List<AccountBean> account;

    public List<AccountBean> getAccount() {
        return account;
    }

    /**
     * Shares its simple name with the package's top-level AccountBean; inside this file,
     * AccountBean means this nested class.
     */
    public static class AccountBean {
        private String appName;
        private String icon;
        private long appid;
        private String useraccount;
        private String accountflag;

        public String getAppName() {
            return appName;
        }

        public String getIcon() {
            return icon;
        }

        public long getAppid() {
            return appid;
        }

        public String getUseraccount() {
            return useraccount;
        }

        public String getAccountflag() {
            return accountflag;
        }
    }
}
