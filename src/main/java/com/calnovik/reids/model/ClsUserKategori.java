/*
 * Holds a user's category assignment as four string fields. A nested Return wrapper carries a
 * status flag, a remarks text and a single ClsUserKategori as its data, rather than a list.
 */
package com.calnovik.reids.model;

public class ClsUserKategori {
    public String pid;
    public String nrp;
    public String kategori_user_id;
    public String kategori_user;
    /**
     * An inner, non-static class, so creating one with new needs an enclosing ClsUserKategori
     * instance. Its status is a primitive boolean, so it reads false until set, and its getter is
     * named isStatus.
     */
    public class Return{
        public boolean status;
        public String remarks;
        public ClsUserKategori data;

        public ClsUserKategori getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ClsUserKategori data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    public String getKategori_user() {
        return kategori_user;
    }

    public String getKategori_user_id() {
        return kategori_user_id;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setKategori_user(String kategori_user) {
        this.kategori_user = kategori_user;
    }

    public void setKategori_user_id(String kategori_user_id) {
        this.kategori_user_id = kategori_user_id;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

}
