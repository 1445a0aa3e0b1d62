/*
 * Plain holder for one log record, with every field readable and writable and no checks. Most
 * values, including the premium amounts and ids, are strings, while the create and end times are
 * also kept as int timestamps beside their string forms. Fields stay null or zero until their
 * setters run.
 */
package com.bradavan.lazycat.bean;

public class PresentationLogBean {
    /**
     * Numeric-looking values such as premium_coin and premium_remain are kept as strings, so any
     * arithmetic on them needs parsing by the caller.
     */
    private String id,order_id,premium_coin,premium_create,premium_end,premium_remain,target_id,type,user_id;

    /**
     * These int timestamps sit beside the string premium_create and premium_end; the class does
     * nothing to keep each pair consistent.
     */
    private int premium_create_timestamp,premium_end_timestamp;

    public String getId() {
        return id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPremium_coin() {
        return premium_coin;
    }

    public String getPremium_create() {
        return premium_create;
    }

    public int getPremium_create_timestamp() {
        return premium_create_timestamp;
    }

    public String getPremium_end() {
        return premium_end;
    }

    public int getPremium_end_timestamp() {
        return premium_end_timestamp;
    }

    public String getPremium_remain() {
        return premium_remain;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPremium_coin(String premium_coin) {
        this.premium_coin = premium_coin;
    }

    public void setPremium_create(String premium_create) {
        this.premium_create = premium_create;
    }

    public void setPremium_create_timestamp(int premium_create_timestamp) {
        this.premium_create_timestamp = premium_create_timestamp;
    }

    public void setPremium_end(String premium_end) {
        this.premium_end = premium_end;
    }

    public void setPremium_end_timestamp(int premium_end_timestamp) {
        this.premium_end_timestamp = premium_end_timestamp;
    }

    public void setPremium_remain(String premium_remain) {
        this.premium_remain = premium_remain;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
