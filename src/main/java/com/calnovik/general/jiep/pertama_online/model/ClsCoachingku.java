package com.calnovik.general.jiep.pertama_online.model;

/**
 * The user's coaching plan; the list rows are its Datum entries.
 */
public class ClsCoachingku {
    /**
     * One coaching activity: competency, item, plan, notes and due date.
     */
    public static class Datum {
        public String kompetensi;
        public String item_cnc;
        public String coaching;
        public String activity_plan;
        public String catatan;
        public String due_date;

        public String getKompetensi() {
            return kompetensi;
        }

        public String getItem_cnc() {
            return item_cnc;
        }

        public String getCoaching() {
            return coaching;
        }

        public String getActivity_plan() {
            return activity_plan;
        }

        public String getCatatan() {
            return catatan;
        }

        public String getDue_date() {
            return due_date;
        }
    }
}
