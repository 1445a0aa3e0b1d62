/*
 * Holds a total count and a list of per-record DataBean entries, each with amounts, episode id,
 * index, title and timestamp. The fields match ConsumptionBean plus amount_premium, but these
 * classes and accessors are not final, so they can be subclassed and overridden.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public class ConsumeDetailBean {

    private int total;
    /**
     * Null until setData is called, and getData returns the stored list itself rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {
        private int amount;
        /**
         * A second int amount kept beside amount. The class does not combine or compare the two.
         */
        private int amount_premium;
        private int episode_id;
        private int id;
        private int index;
        /**
         * An int, like the timestamps in the other consumption beans, so it tops out at
         * 2,147,483,647.
         */
        private int timestamp;
        private String title;

        public int getAmount() {
            return amount;
        }

        public int getAmount_premium() {
            return amount_premium;
        }

        public int getEpisode_id() {
            return episode_id;
        }

        public int getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAmount_premium(int amount_premium) {
            this.amount_premium = amount_premium;
        }

        public void setEpisode_id(int episode_id) {
            this.episode_id = episode_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
