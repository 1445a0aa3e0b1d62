/*
 * Groups the two parts of a register response, an AuthorizationBean with the access and refresh
 * tokens and a UserBean with the account profile. Both start null until their setters run, so
 * callers must check getAuthorization and getUser before reading nested values. The nested classes
 * are plain holders with no checks and no link between them.
 */
package com.bradavan.lazycat.bean;

public class RegisterBean {
    /**
     * Null until setAuthorization runs; getAuthorization can return null.
     */
    private AuthorizationBean authorization;
    /**
     * Null until setUser runs.
     */
    private UserBean user;

    public AuthorizationBean getAuthorization() {
        return authorization;
    }

    public UserBean getUser() {
        return user;
    }

    public void setAuthorization(AuthorizationBean authorization) {
        this.authorization = authorization;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Both tokens are plain strings with no format or expiry handling here.
     */
    public static class AuthorizationBean {
        private String access_token;
        private String refresh_token;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setRefresh_token(String refresh_token) {
            this.refresh_token = refresh_token;
        }
    }

    /**
     * The profile keeps most numeric-looking values, such as coin, point, level and ticket, as
     * strings; only user_premium is an int, and two flags are booleans.
     */
    public static class UserBean {

        /**
         * Defaults to false until set.
         */
        private boolean sign_in;
        private String user_avatar;
        /**
         * Stored as a string, so the caller must parse it before doing any arithmetic.
         */
        private String user_coin;
        private String user_id;
        private boolean user_info_complete;
        private String user_level;
        private String user_mobile;
        /**
         * Kept as a string, not a boolean.
         */
        private String user_mobile_verify;
        private String user_nick;
        private String user_point;
        /**
         * The only int among the profile counts; it defaults to 0 when unset.
         */
        private int user_premium;
        private String user_reg_time;
        private String user_ticket;
        /**
         * Expiry is a string with no date parsing here; the caller must interpret it.
         */
        private String user_vip_expiry;
        private String user_vip_level;

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_coin() {
            return user_coin;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_mobile_verify() {
            return user_mobile_verify;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_point() {
            return user_point;
        }

        public int getUser_premium() {
            return user_premium;
        }

        public String getUser_reg_time() {
            return user_reg_time;
        }

        public String getUser_ticket() {
            return user_ticket;
        }

        public String getUser_vip_expiry() {
            return user_vip_expiry;
        }

        public String getUser_vip_level() {
            return user_vip_level;
        }

        public boolean isSign_in() {
            return sign_in;
        }

        public boolean isUser_info_complete() {
            return user_info_complete;
        }

        public void setSign_in(boolean sign_in) {
            this.sign_in = sign_in;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_coin(String user_coin) {
            this.user_coin = user_coin;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_info_complete(boolean user_info_complete) {
            this.user_info_complete = user_info_complete;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setUser_mobile_verify(String user_mobile_verify) {
            this.user_mobile_verify = user_mobile_verify;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public void setUser_point(String user_point) {
            this.user_point = user_point;
        }

        public void setUser_premium(int user_premium) {
            this.user_premium = user_premium;
        }

        public void setUser_reg_time(String user_reg_time) {
            this.user_reg_time = user_reg_time;
        }

        public void setUser_ticket(String user_ticket) {
            this.user_ticket = user_ticket;
        }

        public void setUser_vip_expiry(String user_vip_expiry) {
            this.user_vip_expiry = user_vip_expiry;
        }

        public void setUser_vip_level(String user_vip_level) {
            this.user_vip_level = user_vip_level;
        }
    }
}
