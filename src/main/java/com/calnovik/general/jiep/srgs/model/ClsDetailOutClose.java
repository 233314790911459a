package com.calnovik.general.jiep.srgs.model;

import java.util.List;

/**
 * Open (not yet closed) checklist items of an index; the rows are its Datum entries.
 */
public class ClsDetailOutClose {
    /**
     * One open item: the answer and the follow-up (problem, corrective action, attachment, due date).
     */
    public static class Datum {
        public String pid_item;
        public String pid_index_detail;
        public String item;
        public String subkategori;
        public String jenis_checklist;
        public List<ClsDetailCeklisIndex.ListDatum.ListItemCb> list_item_cb;
        public String jawaban;
        public String problem_identification;
        public String corrective_acton;
        public String attachment;
        public String due_date;

        public String getpid_item() {
            return pid_item;
        }

        public String getPid_index_detail() {
            return pid_index_detail;
        }

        public String getItem() {
            return item;
        }

        public void setJawaban(String jawaban) {
            this.jawaban = jawaban;
        }

        public String getSubkategori() {
            return subkategori;
        }

        public String getJenis_checklist() {
            return jenis_checklist;
        }

        public List<ClsDetailCeklisIndex.ListDatum.ListItemCb> getList_item_cb() {
            return list_item_cb;
        }

        public String getJawaban() {
            return jawaban;
        }

        public String getProblem_identification() {
            return problem_identification;
        }

        public String getCorrective_acton() {
            return corrective_acton;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getDue_date() {
            return due_date;
        }
    }
}
