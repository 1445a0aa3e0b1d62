/*
 * Holds a batch of consumption records: a list of DataBean entries, a total count and a next_id
 * value, each stored and returned unchanged.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public final class ConsumeBean {
    /**
     * Null until setData is called. The getter returns the same list object, so changes made
     * through it affect this bean.
     */
    private List<DataBean> data;
    private int total;
    /**
     * An int that defaults to 0. This class does not interpret it or check it against total.
     */
    private int next_id;

    public final int getNext_id() {
        return this.next_id;
    }

    public final void setNext_id(int next_id) {
        this.next_id = next_id;
    }

    public final List<DataBean> getData() {
        return data;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public static final class DataBean {
        private int id;
        private int amount;
        private int purchase_count;
        private String cover;
        /**
         * Stored as an int, so it cannot hold values above 2,147,483,647, and a long from
         * elsewhere must be narrowed before setTimestamp accepts it.
         */
        private int timestamp;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final int getAmount() {
            return this.amount;
        }

        public final void setAmount(int amount) {
            this.amount = amount;
        }

        public final int getPurchase_count() {
            return this.purchase_count;
        }

        public final void setPurchase_count(int purchase_count) {
            this.purchase_count = purchase_count;
        }

        public final String getCover() {
            return this.cover;
        }

        public final void setCover(String cover) {
            this.cover = cover;
        }

        public final int getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
