package com.calnovik.general.jiep.srgs.model;

/**
 * Index transactions of the user; the list rows are its Datum entries.
 */
public class ClsListTransaksi {
    /**
     * One transaction: its id and number, index kind, the person and the period (yyyyMM).
     */
    public static class Datum {
        public String pid;
        public String transaction_no;
        public String jenis_index;
        public String name;
        public String periode;

        public String getPid() {
            return pid;
        }

        public String getTransaction_no() {
            return transaction_no;
        }

        public String getJenis_index() {
            return jenis_index;
        }

        public String getName() {
            return name;
        }

        public String getPeriode() {
            return periode;
        }
    }
}
