/*
 * Holds a total count and a list of DataBean records with id, index, amount, episode id, title and
 * timestamp. It has the same shape as ConsumeDetailBean without amount_premium, but with a final
 * class and final accessors.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public final class ConsumptionBean {
    /**
     * Null until set. total is independent and is not derived from the list size, so the two can
     * differ, for example total 40 with a list of 20.
     */
    private List<DataBean> data;
    private int total;

    public final List<DataBean> getData() {
        return data;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setData(List<DataBean> data) {
        this.data = data;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public static final class DataBean {
        private int id;
        private int index;
        private int amount;
        private int episode_id;
        /**
         * The only reference field of DataBean, so it alone can be null; the int fields read as 0
         * when never set.
         */
        private String title;
        private int timestamp;

        public final int getId() {
            return this.id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final int getIndex() {
            return this.index;
        }

        public final void setIndex(int index) {
            this.index = index;
        }

        public final int getAmount() {
            return this.amount;
        }

        public final void setAmount(int amount) {
            this.amount = amount;
        }

        public final int getEpisode_id() {
            return this.episode_id;
        }

        public final void setEpisode_id(int episode_id) {
            this.episode_id = episode_id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final int getTimestamp() {
            return this.timestamp;
        }

        public final void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }
    }
}
