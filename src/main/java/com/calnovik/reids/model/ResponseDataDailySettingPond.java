/*
 * Wraps a daily setting pond response. A status flag, one achievement number and a remarks text
 * apply to the whole response, while the nested static Data class holds each row in the data list.
 * All values pass through public fields or trivial accessors.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseDataDailySettingPond {
    public boolean status;
    /**
     * A primitive double for the whole response, so it reads 0.0 when unset. The per-row values in
     * Data, by contrast, are all strings.
     */
    public double achievement;
    public String remarks;
    public List<Data> data;

    public double getAchievement() {
        return achievement;
    }

    public List<Data> getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAchievement(double achievement) {
        this.achievement = achievement;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Declared static, so Data instances can be created without an enclosing response, unlike the
     * inner Return classes of ClsMappingUserAkses and ClsUserKategori.
     */
    public static class Data {
        public String pid;
        public String tanggal;
        public String dstrct_code;
        /**
         * Every field in Data, including deviasi and verify, is a String, so this class does no
         * number or flag parsing.
         */
        public String deviasi;
        public String verify;
        public String input_status;

        public String getDeviasi() {
            return deviasi;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getInput_status() {
            return input_status;
        }

        public String getPid() {
            return pid;
        }

        public String getTanggal() {
            return tanggal;
        }

        public String getVerify() {
            return verify;
        }

        public void setDeviasi(String deviasi) {
            this.deviasi = deviasi;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setInput_status(String input_status) {
            this.input_status = input_status;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }
    }
}
