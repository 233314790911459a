package com.calnovik.onepama.model;

import java.util.List;

/**
 * Sproton goods receipts waiting for the user's approval.
 */
public class ClsApprovalSproton {
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One goods receipt: its number, purpose and description (HTML).
     */
    public static class Datum {
        public String nomor_gr;
        public String keperluan;
        public String text_body;

        public String getNomor_gr() {
            return nomor_gr;
        }

        public String getKeperluan() {
            return keperluan;
        }

        public String getText_body() {
            return text_body;
        }
    }
}
