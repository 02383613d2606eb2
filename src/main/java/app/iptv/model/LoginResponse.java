/*
 * Gson target of the login call: the answer is one object whose "user_info" member holds the
 * account, and if that member is absent, getUserInfo returns null.
 */
package app.iptv.model;

import com.google.gson.annotations.SerializedName;

/**
 * The login answer: the account is under "user_info".
 */
public class LoginResponse {
    @SerializedName("user_info")
    public UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        public String username;
        public String password;
        public String status;
        /**
         * Expiry and connection limit are kept as the panel's text, not parsed into numbers, so
         * any caller needing a number converts them itself.
         */
        @SerializedName("exp_date")
        public String expDate;
        @SerializedName("max_connections")
        public String maxConnections;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public String getStatus() {
            return status;
        }

        public String getExpDate() {
            return expDate;
        }

        public String getMaxConnections() {
            return maxConnections;
        }
    }
}
