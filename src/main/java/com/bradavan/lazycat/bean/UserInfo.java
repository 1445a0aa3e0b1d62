/*
 * Holds an account's profile, tokens, balances, VIP details and two status flags in one mutable
 * object. Because it extends LitePal's LitePalSupport, an instance can be written to a local
 * SQLite database with the inherited save, update and delete calls. It is also Serializable, so it
 * can be passed whole through Java serialization. Every accessor is a direct field read or write
 * with no validation, and the class and its methods are final, so it cannot be subclassed.
 */
package com.bradavan.lazycat.bean;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * Serializable without a declared serialVersionUID, so Java derives the id from the class shape;
 * adding, removing or retyping a field changes that id, and copies serialized before the change no
 * longer deserialize.
 */
public final class UserInfo extends LitePalSupport implements Serializable {

    /**
     * Token strings are stored and returned as given; nothing here checks their form or expiry.
     */
    private String access_token;
    private String refresh_token;
    private String user_avatar;
    private String user_channel;
    /**
     * Boxed Long, null until set, so unboxing getUser_coin() into a long before a value arrives
     * throws a NullPointerException.
     */
    private Long user_coin;
    /**
     * The totals, income, points, levels, times and verification states below are Strings, so no
     * arithmetic or date parsing is done in this class.
     */
    private String user_coin_total;
    private String user_email;
    private String user_email_verify;
    private String user_id;
    private String user_income;
    private String user_income_total;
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
     * Primitive long, unlike user_coin: it reads 0 when never set.
     */
    private long user_premium;
    private String user_referer;
    private String user_reg_time;
    private String user_site;
    private String user_status;
    private String user_ticket;
    private String user_vip_expiry;
    private String user_vip_level;
    private String user_vip_time;
    /**
     * Boolean flags named with an is prefix. Their accessors are isSign_in()/setSign_in() and
     * isUser_info_complete()/setUser_info_complete(), so JavaBeans introspection sees the
     * properties sign_in and user_info_complete rather than the field names. Both flags default to
     * false.
     */
    private boolean isSign_in;
    private boolean isUser_info_complete;

    /**
     * Getters return the stored references directly; Strings are immutable, so callers cannot
     * alter this object through them.
     */
    public final String getAccess_token() {
        return access_token;
    }

    public final String getRefresh_token() {
        return refresh_token;
    }

    public final String getUser_avatar() {
        return user_avatar;
    }

    public final String getUser_channel() {
        return user_channel;
    }

    public final Long getUser_coin() {
        return user_coin;
    }

    public final String getUser_coin_total() {
        return user_coin_total;
    }

    public final String getUser_email() {
        return user_email;
    }

    public final String getUser_email_verify() {
        return user_email_verify;
    }

    public final String getUser_id() {
        return user_id;
    }

    public final String getUser_income() {
        return user_income;
    }

    public final String getUser_income_total() {
        return user_income_total;
    }

    public final String getUser_last_ip() {
        return user_last_ip;
    }

    public final String getUser_last_time() {
        return user_last_time;
    }

    public final String getUser_level() {
        return user_level;
    }

    public final String getUser_login_ip() {
        return user_login_ip;
    }

    public final String getUser_mobile() {
        return user_mobile;
    }

    public final String getUser_mobile_verify() {
        return user_mobile_verify;
    }

    public final String getUser_nick() {
        return user_nick;
    }

    public final String getUser_nick_time() {
        return user_nick_time;
    }

    public final String getUser_point() {
        return user_point;
    }

    public final long getUser_premium() {
        return user_premium;
    }

    public final String getUser_referer() {
        return user_referer;
    }

    public final String getUser_reg_time() {
        return user_reg_time;
    }

    public final String getUser_site() {
        return user_site;
    }

    public final String getUser_status() {
        return user_status;
    }

    public final String getUser_ticket() {
        return user_ticket;
    }

    public final String getUser_vip_expiry() {
        return user_vip_expiry;
    }

    public final String getUser_vip_level() {
        return user_vip_level;
    }

    public final String getUser_vip_time() {
        return user_vip_time;
    }

    public final boolean isSign_in() {
        return isSign_in;
    }

    public final boolean isUser_info_complete() {
        return isUser_info_complete;
    }

    /**
     * Setter parameters are camel-case, so they differ from the snake_case fields and the
     * assignments need no this qualifier.
     */
    public final void setAccess_token(String accessToken) {
        access_token = accessToken;
    }

    public final void setRefresh_token(String refreshToken) {
        refresh_token = refreshToken;
    }

    /**
     * Writes the isSign_in field; the setter name drops the is prefix.
     */
    public final void setSign_in(boolean signIn) {
        isSign_in = signIn;
    }

    public final void setUser_avatar(String userAvatar) {
        user_avatar = userAvatar;
    }

    public final void setUser_channel(String userChannel) {
        user_channel = userChannel;
    }

    public final void setUser_coin(Long userCoin) {
        user_coin = userCoin;
    }

    public final void setUser_coin_total(String userCoinTotal) {
        user_coin_total = userCoinTotal;
    }

    public final void setUser_email(String userEmail) {
        user_email = userEmail;
    }

    public final void setUser_email_verify(String userEmailVerify) {
        user_email_verify = userEmailVerify;
    }

    public final void setUser_id(String userId) {
        user_id = userId;
    }

    public final void setUser_income(String userIncome) {
        user_income = userIncome;
    }

    public final void setUser_income_total(String userIncomeTotal) {
        user_income_total = userIncomeTotal;
    }

    public final void setUser_info_complete(boolean userInfoComplete) {
        isUser_info_complete = userInfoComplete;
    }

    public final void setUser_last_ip(String userLastIp) {
        user_last_ip = userLastIp;
    }

    public final void setUser_last_time(String userLastTime) {
        user_last_time = userLastTime;
    }

    public final void setUser_level(String userLevel) {
        user_level = userLevel;
    }

    public final void setUser_login_ip(String userLoginIp) {
        user_login_ip = userLoginIp;
    }

    public final void setUser_mobile(String userMobile) {
        user_mobile = userMobile;
    }

    public final void setUser_mobile_verify(String userMobileVerify) {
        user_mobile_verify = userMobileVerify;
    }

    public final void setUser_nick(String userNick) {
        user_nick = userNick;
    }

    public final void setUser_nick_time(String userNickTime) {
        user_nick_time = userNickTime;
    }

    public final void setUser_point(String userPoint) {
        user_point = userPoint;
    }

    /**
     * Takes a primitive long, so it cannot clear the value back to null the way setUser_coin(null)
     * can.
     */
    public final void setUser_premium(long userPremium) {
        user_premium = userPremium;
    }

    public final void setUser_referer(String userReferer) {
        user_referer = userReferer;
    }

    public final void setUser_reg_time(String userRegTime) {
        user_reg_time = userRegTime;
    }

    public final void setUser_site(String userSite) {
        user_site = userSite;
    }

    public final void setUser_status(String userStatus) {
        user_status = userStatus;
    }

    public final void setUser_ticket(String userTicket) {
        user_ticket = userTicket;
    }

    public final void setUser_vip_expiry(String userVipExpiry) {
        user_vip_expiry = userVipExpiry;
    }

    public final void setUser_vip_level(String userVipLevel) {
        user_vip_level = userVipLevel;
    }

    public final void setUser_vip_time(String userVipTime) {
        user_vip_time = userVipTime;
    }
}
