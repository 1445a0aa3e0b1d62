/*
 * Holds a user record in two nested parts: an AuthorizationBean with an access token and a refresh
 * token, and a UseraBean with account and profile fields. Both nested classes are static, so each
 * can be created and filled on its own and then attached through the outer setters. Every class
 * here has only the implicit no-argument constructor and plain get/set/is accessors, with no
 * validation, copying or derived values. Fields stay null, or false for the two primitive
 * booleans, until set. Field and accessor names keep their snake_case spelling, so anything that
 * maps properties by name sees exactly these spellings.
 */
package com.bradavan.lazycat.bean.user;

public class UserBean {
    /**
     * Null until setAuthorization runs; getAuthorization hands back this same reference, so
     * changes made to the returned object show up here too.
     */
    private AuthorizationBean authorization;
    /**
     * Null until setUser runs, and shared by reference in the same way as authorization.
     */
    private UseraBean user;

    public AuthorizationBean getAuthorization() {
        return authorization;
    }

    public UseraBean getUser() {
        return user;
    }

    public void setAuthorization(AuthorizationBean authorization) {
        this.authorization = authorization;
    }

    public void setUser(UseraBean user) {
        this.user = user;
    }

    /**
     * Pairs an access token with a refresh token; neither is checked, and either may be null or
     * replaced on its own.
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
     * Flat holder for thirty properties: 26 Strings, two Longs and two booleans. No field depends
     * on another, so setters can run in any order.
     */
    public static class UseraBean {
        private String device_id;
        /**
         * Primitive, so an unset value reads as false rather than null.
         */
        private boolean sign_in;
        private String user_avatar;
        private String user_channel;
        /**
         * Boxed Long, so a missing value stays null; unboxing getUser_coin() into a long throws
         * NullPointerException when it was never set.
         */
        private Long user_coin;
        /**
         * Kept as text even though user_coin is a Long, so callers that need arithmetic on it must
         * parse it themselves.
         */
        private String user_coin_total;
        private String user_email;
        /**
         * Stored as a String rather than a boolean, so whatever form the value arrives in is kept
         * verbatim; the same holds for user_mobile_verify.
         */
        private String user_email_verify;
        private String user_id;
        private String user_income;
        private String user_income_total;
        /**
         * Primitive like sign_in, so it defaults to false when never set.
         */
        private boolean user_info_complete;
        private String user_last_ip;
        private String user_last_time;
        private String user_level;
        private String user_login_ip;
        private String user_mobile;
        private String user_mobile_verify;
        private String user_nick;
        private String user_nick_time;
        private String user_point;
        /**
         * Boxed like user_coin, so null and zero stay distinct states.
         */
        private Long user_premium;
        private String user_referer;
        private String user_reg_time;
        private String user_site;
        private String user_status;
        private String user_ticket;
        private String user_vip_expiry;
        private String user_vip_level;
        private String user_vip_time;

        public String getDevice_id() {
            return device_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_channel() {
            return user_channel;
        }

        public Long getUser_coin() {
            return user_coin;
        }

        public String getUser_coin_total() {
            return user_coin_total;
        }

        public String getUser_email() {
            return user_email;
        }

        public String getUser_email_verify() {
            return user_email_verify;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_income() {
            return user_income;
        }

        public String getUser_income_total() {
            return user_income_total;
        }

        public String getUser_last_ip() {
            return user_last_ip;
        }

        public String getUser_last_time() {
            return user_last_time;
        }

        public String getUser_level() {
            return user_level;
        }

        public String getUser_login_ip() {
            return user_login_ip;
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

        public String getUser_nick_time() {
            return user_nick_time;
        }

        public String getUser_point() {
            return user_point;
        }

        public Long getUser_premium() {
            return user_premium;
        }

        public String getUser_referer() {
            return user_referer;
        }

        public String getUser_reg_time() {
            return user_reg_time;
        }

        public String getUser_site() {
            return user_site;
        }

        public String getUser_status() {
            return user_status;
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

        public String getUser_vip_time() {
            return user_vip_time;
        }

        /**
         * Boolean getters use the is prefix, so bean introspection reports the properties as
         * sign_in and user_info_complete.
         */
        public boolean isSign_in() {
            return sign_in;
        }

        public boolean isUser_info_complete() {
            return user_info_complete;
        }

        /**
         * Setters store the argument as given; none of them trims, validates or rejects null.
         */
        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setSign_in(boolean sign_in) {
            this.sign_in = sign_in;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_channel(String user_channel) {
            this.user_channel = user_channel;
        }

        /**
         * Accepts null, which is how an absent value is recorded for this field.
         */
        public void setUser_coin(Long user_coin) {
            this.user_coin = user_coin;
        }

        public void setUser_coin_total(String user_coin_total) {
            this.user_coin_total = user_coin_total;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public void setUser_email_verify(String user_email_verify) {
            this.user_email_verify = user_email_verify;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_income(String user_income) {
            this.user_income = user_income;
        }

        public void setUser_income_total(String user_income_total) {
            this.user_income_total = user_income_total;
        }

        public void setUser_info_complete(boolean user_info_complete) {
            this.user_info_complete = user_info_complete;
        }

        public void setUser_last_ip(String user_last_ip) {
            this.user_last_ip = user_last_ip;
        }

        public void setUser_last_time(String user_last_time) {
            this.user_last_time = user_last_time;
        }

        public void setUser_level(String user_level) {
            this.user_level = user_level;
        }

        public void setUser_login_ip(String user_login_ip) {
            this.user_login_ip = user_login_ip;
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

        public void setUser_nick_time(String user_nick_time) {
            this.user_nick_time = user_nick_time;
        }

        public void setUser_point(String user_point) {
            this.user_point = user_point;
        }

        public void setUser_premium(Long user_premium) {
            this.user_premium = user_premium;
        }

        public void setUser_referer(String user_referer) {
            this.user_referer = user_referer;
        }

        public void setUser_reg_time(String user_reg_time) {
            this.user_reg_time = user_reg_time;
        }

        public void setUser_site(String user_site) {
            this.user_site = user_site;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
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

        public void setUser_vip_time(String user_vip_time) {
            this.user_vip_time = user_vip_time;
        }
    }
}
