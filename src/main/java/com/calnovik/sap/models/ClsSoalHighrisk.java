/*
 * Models a question response as three non-static inner classes. ClsResponse carries err, remarks,
 * two boolean flags and the soalHr list of ClsSoal. Each ClsSoal holds its soal text and a jawaban
 * list of CLsJawaban. Data only flows down this nesting; nothing links a child back to its parent.
 */
package com.calnovik.sap.models;

import java.util.List;

public class ClsSoalHighrisk {
    public class ClsResponse {
        public String err;
        /**
         * The list is stored by reference through the setter. A response where soalHr was never
         * set returns null from getSoalHr, not an empty list.
         */
        public List<ClsSoal> soalHr;

        public String getErr() {
            return err;
        }

        public void setErr(String err) {
            this.err = err;
        }

        public List<ClsSoal> getSoalHr() {
            return soalHr;
        }

        public void setSoalHr(List<ClsSoal> soalHr) {
            this.soalHr = soalHr;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String remarks;
        /**
         * Both status and testSoal read false when never set, the same as an explicit false.
         */
        public boolean status;
        public boolean testSoal;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isTestSoal() {
            return testSoal;
        }

        public void setTestSoal(boolean testSoal) {
            this.testSoal = testSoal;
        }
    }

    public class ClsSoal{
        public String soal;
        public List<CLsJawaban> jawaban;

        public String getSoal() {
            return soal;
        }

        public void setSoal(String soal) {
            this.soal = soal;
        }

        public List<CLsJawaban> getJawaban() {
            return jawaban;
        }

        public void setJawaban(List<CLsJawaban> jawaban) {
            this.jawaban = jawaban;
        }
    }

    public class CLsJawaban{
        /**
         * is_true is an int, not a boolean, so the class does not restrict it to 0 and 1. A check
         * such as is_true == 1 and one such as is_true != 0 give different answers for a value
         * like 2.
         */
        public int is_true;
        public String jawaban_deskripsi;
        public String jawaban_kode;

        public int getIs_true() {
            return is_true;
        }

        public void setIs_true(int is_true) {
            this.is_true = is_true;
        }

        public String getJawaban_deskripsi() {
            return jawaban_deskripsi;
        }

        public void setJawaban_deskripsi(String jawaban_deskripsi) {
            this.jawaban_deskripsi = jawaban_deskripsi;
        }

        public String getJawaban_kode() {
            return jawaban_kode;
        }

        public void setJawaban_kode(String jawaban_kode) {
            this.jawaban_kode = jawaban_kode;
        }
    }
}
