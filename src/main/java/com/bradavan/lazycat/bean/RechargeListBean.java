/*
 * Holds one recharge option read from data. Amounts are ints, currency is the only string, and
 * there is no validation.
 */
package com.bradavan.lazycat.bean;

public class RechargeListBean {

    private int coin;
    /**
     * The only non-numeric field; nothing here checks its format.
     */
    private String currency;
    private int discount_premium;
    private int order_fee;
    private int premium;
    private int type;

    public int getCoin() {
        return coin;
    }

    public String getCurrency() {
        return currency;
    }

    public int getDiscount_premium() {
        return discount_premium;
    }

    public int getOrder_fee() {
        return order_fee;
    }

    public int getPremium() {
        return premium;
    }

    public int getType() {
        return type;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiscount_premium(int discount_premium) {
        this.discount_premium = discount_premium;
    }

    public void setOrder_fee(int order_fee) {
        this.order_fee = order_fee;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setType(int type) {
        this.type = type;
    }
}
