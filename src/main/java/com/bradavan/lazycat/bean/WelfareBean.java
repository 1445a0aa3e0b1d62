/*
 * Groups a sign flag with two lists of task items, each item carrying an action, action name,
 * description, icon, id, reward value, status code, task name and unit. The outer class only holds
 * references to the lists. Both item types are static nested classes of accessors. The second item
 * type adds max, progress and progress_unit, the only int fields here; no ratio or completion
 * check is computed, so callers compare progress with max themselves.
 */
package com.bradavan.lazycat.bean;

import java.util.List;

public class WelfareBean {

    /**
     * Both lists stay null until set; the setters keep the caller's list object itself, so later
     * changes to that list show through the getters.
     */
    private List<OnceWelfareListBean> once_welfare_list;
    /**
     * Primitive boolean, false when never set; isSign() reads it.
     */
    private boolean sign;
    private List<WelfareListBean> welfare_list;

    public List<OnceWelfareListBean> getOnce_welfare_list() {
        return once_welfare_list;
    }

    public List<WelfareListBean> getWelfare_list() {
        return welfare_list;
    }

    public boolean isSign() {
        return sign;
    }

    public void setOnce_welfare_list(List<OnceWelfareListBean> once_welfare_list) {
        this.once_welfare_list = once_welfare_list;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public void setWelfare_list(List<WelfareListBean> welfare_list) {
        this.welfare_list = welfare_list;
    }

    /**
     * Static nested class, so items can be built without an enclosing WelfareBean. Every field is
     * a String, including reward_value and status_code, so status checks are string comparisons
     * and the reward is not parsed here.
     */
    public static class OnceWelfareListBean {
        private String action;
        private String action_name;
        private String desc;
        private String icon;
        private String id;
        private String reward_value;
        private String status_code;
        private String task_name;
        private String unit;

        public String getAction() {
            return action;
        }

        public String getAction_name() {
            return action_name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getReward_value() {
            return reward_value;
        }

        public String getStatus_code() {
            return status_code;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * Setters replace values one at a time; nothing links action and action_name, so each must
         * be set separately.
         */
        public void setAction(String action) {
            this.action = action;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReward_value(String reward_value) {
            this.reward_value = reward_value;
        }

        public void setStatus_code(String status_code) {
            this.status_code = status_code;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /**
     * Same String fields as OnceWelfareListBean plus max, progress and progress_unit. The two
     * types share no supertype, so code that handles both must treat them separately.
     */
    public static class WelfareListBean {
        private String action;
        private String action_name;
        private String desc;
        private String icon;
        private String id;
        /**
         * Ints that default to 0, with no check that progress stays within 0..max. For progress 3
         * and max 5, nothing here yields 3/5 or marks completion, and a caller dividing by max
         * must handle a max of 0.
         */
        private int max;
        private int progress;
        private String progress_unit;
        private String reward_value;
        private String status_code;
        private String task_name;
        private String unit;

        public String getAction() {
            return action;
        }

        public String getAction_name() {
            return action_name;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public int getMax() {
            return max;
        }

        public int getProgress() {
            return progress;
        }

        public String getProgress_unit() {
            return progress_unit;
        }

        public String getReward_value() {
            return reward_value;
        }

        public String getStatus_code() {
            return status_code;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getUnit() {
            return unit;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Stores any int, including negatives or values below progress.
         */
        public void setMax(int max) {
            this.max = max;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setProgress_unit(String progress_unit) {
            this.progress_unit = progress_unit;
        }

        public void setReward_value(String reward_value) {
            this.reward_value = reward_value;
        }

        public void setStatus_code(String status_code) {
            this.status_code = status_code;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
