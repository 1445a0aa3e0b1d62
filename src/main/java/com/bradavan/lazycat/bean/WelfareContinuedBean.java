/*
 * Holds the same shape as WelfareBean2 (background URL, today's and tomorrow's premium, and a list
 * of dated entries), but with every premium as an int and an extra receive flag. All accessors are
 * direct field reads and writes with no validation.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public class WelfareContinuedBean {

    private String background_url;
    /**
     * These ints default to 0 when never set, so an unset value cannot be told apart from a real
     * 0.
     */
    private int today_premium;
    /**
     * Boxed Boolean, so it is null until set. Using getReceive() in a condition auto-unboxes it
     * and throws a NullPointerException when it is null, so test for null or compare with
     * Boolean.TRUE.
     */
    private Boolean receive;
    private int tomorrow_premium;
    private List<ListBean> list;

    public String getBackground_url() {
        return background_url;
    }

    public List<ListBean> getList() {
        return list;
    }

    public Boolean getReceive() {
        return receive;
    }

    public int getToday_premium() {
        return today_premium;
    }

    public int getTomorrow_premium() {
        return tomorrow_premium;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setReceive(Boolean receive) {
        this.receive = receive;
    }

    public void setToday_premium(int today_premium) {
        this.today_premium = today_premium;
    }

    public void setTomorrow_premium(int tomorrow_premium) {
        this.tomorrow_premium = tomorrow_premium;
    }

    public static class ListBean {
        private String date;
        /**
         * Both premium values are ints, unlike the String versions in WelfareBean2.ListBean, so
         * copying between the two needs Integer.parseInt or String.valueOf.
         */
        private int final_premium;
        private String icon_url;
        private int premium;
        private int signed_day;
        private String status;

        public String getDate() {
            return date;
        }

        public int getFinal_premium() {
            return final_premium;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public int getPremium() {
            return premium;
        }

        public int getSigned_day() {
            return signed_day;
        }

        public String getStatus() {
            return status;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setFinal_premium(int final_premium) {
            this.final_premium = final_premium;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setPremium(int premium) {
            this.premium = premium;
        }

        public void setSigned_day(int signed_day) {
            this.signed_day = signed_day;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
