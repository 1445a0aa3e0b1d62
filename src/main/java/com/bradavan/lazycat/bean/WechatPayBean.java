/*
 * Mutable holder for seven payment values with only the default constructor. Each field starts as
 * an empty string, so getters return "" rather than null until a setter stores something else.
 */
package com.bradavan.lazycat.bean;

public final class WechatPayBean {

    /**
     * The empty-string initializers run on construction; a setter given null replaces them, and
     * the getter then returns null.
     */
    private String appid = "";
    private String noncestr = "";
    /**
     * The field and its accessors use the spelling packagea, so any name-based mapping must use
     * that exact name.
     */
    private String packagea = "";
    private String partnerid = "";
    private String prepayid = "";
    private String sign = "";
    private String timestamp = "";

    public final String getAppid() {
        return appid;
    }

    public final String getNoncestr() {
        return noncestr;
    }

    public final String getPackagea() {
        return packagea;
    }

    public final String getPartnerid() {
        return partnerid;
    }

    public final String getPrepayid() {
        return prepayid;
    }

    public final String getSign() {
        return sign;
    }

    public final String getTimestamp() {
        return timestamp;
    }

    public final void setAppid(String newAppid) {
        appid = newAppid;
    }

    public final void setNoncestr(String newNoncestr) {
        noncestr = newNoncestr;
    }

    public final void setPackagea(String newPackagea) {
        packagea = newPackagea;
    }

    public final void setPartnerid(String newPartnerid) {
        partnerid = newPartnerid;
    }

    public final void setPrepayid(String newPrepayid) {
        prepayid = newPrepayid;
    }

    public final void setSign(String newSign) {
        sign = newSign;
    }

    public final void setTimestamp(String newTimestamp) {
        timestamp = newTimestamp;
    }
}
