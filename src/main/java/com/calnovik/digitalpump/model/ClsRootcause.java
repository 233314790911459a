/*
 * Holds one root cause entry, with rootcause, kode, pid and the creation audit values all as
 * Strings. A nested Return wraps a list of entries with remarks and a status.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

public class ClsRootcause {

    /**
     * Every field is a String, so created_at is held as text and this class does no date handling.
     */
    public String rootcause, kode, pid, created_at, created_by;

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getKode() {
        return kode;
    }

    public String getPid() {
        return pid;
    }

    public String getRootcause() {
        return rootcause;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRootcause(String rootcause) {
        this.rootcause = rootcause;
    }

    /**
     * This is an inner, non-static class, created as outer.new Return() outside ClsRootcause. Its
     * Boolean status is null until set, so unboxing it without a check throws
     * NullPointerException.
     */
    public class Return {
        public ArrayList<ClsRootcause> data;
        public String remarks;
        public Boolean status;

        public ArrayList<ClsRootcause> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setData(ArrayList<ClsRootcause> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

}
