/*
 * Holds a background image URL, today's and tomorrow's premium, and a list of per-day entries with
 * date, premium, final premium, icon, signed day and status. today_premium is a String while
 * tomorrow_premium is an int, and in ListBean both premium values are Strings.
 * WelfareContinuedBean holds the same-named values as ints, so code moving values between the two
 * must convert them.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public class WelfareBean2 {
    private String background_url;
    private String today_premium;
    /**
     * Primitive int, 0 when never set, unlike today_premium, which is null until set.
     */
    private int tomorrow_premium;
    private List<ListBean> list;

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public String getToday_premium() {
        return today_premium;
    }

    public void setToday_premium(String today_premium) {
        this.today_premium = today_premium;
    }

    public int getTomorrow_premium() {
        return tomorrow_premium;
    }

    public void setTomorrow_premium(int tomorrow_premium) {
        this.tomorrow_premium = tomorrow_premium;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be created without an outer WelfareBean2.
     */
    public static class ListBean {
        private String date;
        private String final_premium;
        private String icon_url;
        private String premium;
        /**
         * The only int in the entry; date and status stay Strings, and no date parsing happens
         * here.
         */
        private int signed_day;
        private String status;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getFinal_premium() {
            return final_premium;
        }

        public void setFinal_premium(String final_premium) {
            this.final_premium = final_premium;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getPremium() {
            return premium;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public int getSigned_day() {
            return signed_day;
        }

        public void setSigned_day(int signed_day) {
            this.signed_day = signed_day;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
