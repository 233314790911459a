/*
 * Wraps a list of people, each with an nrp, name, position and district code, together with a
 * status flag and a remark. Datum is a non-static inner class, so each entry belongs to an outer
 * ClsListSubordinat instance.
 */
package com.calnovik.general.jiep.flus.model;

import java.util.List;

public class ClsListSubordinat {

    public String remark;
    /**
     * Status flag kept next to the list; nothing here ties it to whether data is null or empty.
     */
    public boolean status;
    public List<Datum> data;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by callers show up in this
     * object.
     */
    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    /**
     * Non-static, so code building an entry outside this class needs an outer instance, as in
     * outer.new Datum().
     */
    public class Datum {

        public String nrp;
        public String nama;
        public String jabatan;
        /**
         * Same field name as in Tasklist and ClsGetListSL.Data's getter, a district code kept as
         * plain text.
         */
        public String dstrct_code;

        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getNama() {
            return nama;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public String getJabatan() {
            return jabatan;
        }

        public void setJabatan(String jabatan) {
            this.jabatan = jabatan;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }
    }
}
