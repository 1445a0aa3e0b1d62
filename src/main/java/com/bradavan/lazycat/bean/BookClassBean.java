package com.bradavan.lazycat.bean;

import java.util.List;

/**
 * The book classes of the novel page, in the order the server lists them.
 */
public class BookClassBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One class: its listing id and class id, both sent back when its books are requested.
     */
    public static class DataBean {
        private String id;
        private String class_id;
        private String name;

        public String getId() {
            return id;
        }

        public String getClass_id() {
            return class_id;
        }

        public String getName() {
            return name;
        }
    }
}
