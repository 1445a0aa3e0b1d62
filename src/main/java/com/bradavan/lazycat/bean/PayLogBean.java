/*
 * Carries a list of payment records together with the next_id and total ints that come with it.
 * Each record is a DataBean, and nothing here ties total or next_id to the size of data.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public final class PayLogBean {
    private int next_id;
    private int total;
    /**
     * Null until setData is called; callers must check before iterating.
     */
    private List<DataBean> data;

    public final int getNext_id() {
        return this.next_id;
    }

    public final void setNext_id(int next_id) {
        this.next_id = next_id;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final List<DataBean> getData() {
        return this.data;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One payment record: an int id and amount, string order and channel fields, and a timestamp
     * stored as an int.
     */
    public static final class DataBean {
        private int id;
        private String order_id;
        private int amount;
        private String channel;
        private String order_coin;
        private String order_premium;
        /**
         * Kept as an int, so it holds whatever integer the source supplies, with no conversion to
         * a date here.
         */
        private int timestamp;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getOrder_id() {
            return this.order_id;
        }

        public final void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public final int getAmount() {
            return this.amount;
        }

        public final void setAmount(int amount) {
            this.amount = amount;
        }

        public final String getChannel() {
            return this.channel;
        }

        public final void setChannel(String channel) {
            this.channel = channel;
        }

        public final String getOrder_coin() {
            return this.order_coin;
        }

        public final void setOrder_coin(String order_coin) {
            this.order_coin = order_coin;
        }

        public final String getOrder_premium() {
            return this.order_premium;
        }

        public final void setOrder_premium(String order_premium) {
            this.order_premium = order_premium;
        }

        public final int getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
