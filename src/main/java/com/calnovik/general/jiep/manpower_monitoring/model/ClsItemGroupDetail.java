/*
 * Groups detail rows under one label. ClsItemGroupDetail pairs a group string with a list of
 * itemDetail rows, and each row holds plan, actual and ach figures for ytd and eom plus a color
 * string for each.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.util.List;

public class ClsItemGroupDetail {
    public String group;
    public List<itemDetail> listDetail;

    public String getGroup() {
        return group;
    }

    public List<itemDetail> getListDetail() {
        return listDetail;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setListDetail(List<itemDetail> listDetail) {
        this.listDetail = listDetail;
    }

    /**
     * This nested class declares getters but no setters, so its rows are filled only by direct
     * writes to the public fields; its lowercase name is used as is in the List type above.
     */
    public static class itemDetail {
        public String item_name;
        public String color_ytd;
        public String color_eom;
        /**
         * These are float fields with about seven significant digits, so a plan of 123456789 reads
         * back as 123456792.
         */
        public float plan_ytd;
        public float actual_ytd;
        public float ach_ytd;
        public float ach_eom;
        public float plan_eom;
        public float actual_eom;

        public String getItem_name() {
            return item_name;
        }

        public String getColor_ytd() {
            return color_ytd;
        }

        public String getColor_eom() {
            return color_eom;
        }

        public float getPlan_ytd() {
            return plan_ytd;
        }

        public float getActual_ytd() {
            return actual_ytd;
        }

        public float getAch_ytd() {
            return ach_ytd;
        }

        public float getAch_eom() {
            return ach_eom;
        }

        public float getPlan_eom() {
            return plan_eom;
        }

        public float getActual_eom() {
            return actual_eom;
        }
    }
}
