/*
 * Mutable holder for seven payment-request values, each a String, filled through the full
 * constructor or one setter at a time.
 */
package com.bradavan.lazycat.bean;

public final class WechatPay {

    private String appid;
    private String mchId;
    private String nonceStr;
    private String packageValue;
    private String prepayId;

    /**
     * Nothing ties sign to the other fields, so changing any of them through a setter leaves sign
     * as it was.
     */
    private String sign;
    private String timestamp;


    /**
     * Delegates with seven empty strings, so a default instance returns "" rather than null from
     * every getter.
     */
    public WechatPay() {
        this("", "", "", "", "", "", "");
    }

    /**
     * Parameter order differs from field order: packageValue comes last, after timestamp. In new
     * WechatPay("a", "m", "n", "p", "s", "t", "k"), "p" becomes prepayId and "k" becomes
     * packageValue, so callers must follow this signature, not the field list.
     */
    public WechatPay(String appid, String mchId, String nonceStr, String prepayId, String sign, String timestamp, String packageValue) {
        super();
        this.appid = appid;
        this.mchId = mchId;
        this.nonceStr = nonceStr;
        this.prepayId = prepayId;
        this.sign = sign;
        this.timestamp = timestamp;
        this.packageValue = packageValue;
    }

    public final String getAppid() {
        return appid;
    }

    public final String getMchId() {
        return mchId;
    }

    public final String getNonceStr() {
        return nonceStr;
    }

    public final String getPackageValue() {
        return packageValue;
    }

    public final String getPrepayId() {
        return prepayId;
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

    public final void setMchId(String newMchId) {
        mchId = newMchId;
    }

    public final void setNonceStr(String newNonceStr) {
        nonceStr = newNonceStr;
    }

    public final void setPackageValue(String newPackageValue) {
        packageValue = newPackageValue;
    }

    public final void setPrepayId(String newPrepayId) {
        prepayId = newPrepayId;
    }

    public final void setSign(String newSign) {
        sign = newSign;
    }

    public final void setTimestamp(String newTimestamp) {
        timestamp = newTimestamp;
    }
}
