/*
 * Holds one record returned by GetDelayPompa, with a Return wrapper that carries the status flag,
 * the remarks text and the list of records. Gson reads and writes the public fields directly, so
 * each field name must equal its JSON key; the getters and setters serve app code only.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

public class ClsDelay {
    public String created_at;
    public String created_by;
    public String delay_pompa;
    public String kode;
    public String pid;

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getDelay_pompa() {
        return delay_pompa;
    }

    public String getKode() {
        return kode;
    }

    public String getPid() {
        return pid;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDelay_pompa(String delay_pompa) {
        this.delay_pompa = delay_pompa;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * status is a Boolean, so a reply without a status key leaves it null rather than false, and
     * getStatus returns that null.
     */
    public class Return{
        public Boolean status;
        public String remarks;
        public ArrayList<ClsDelay> data;

        public ArrayList<ClsDelay> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setData(ArrayList<ClsDelay> data) {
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
