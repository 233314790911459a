/*
 * Holds a sub-category's int code, its description and a list of ClsAgenda entries, and its inner
 * class ClsSubKategoriR wraps a status flag, remarks and a list of sub-categories. Every member is
 * a public field read or written directly by a plain getter or setter.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import java.util.List;

public class ClsSubKategori {
    /**
     * An int, so an unset code reads as 0 and cannot be told apart from a real zero.
     */
    public int sub_kategory_code;
    public String sub_kategory_desc;
    /**
     * Null until set; the list reference is kept as given, so edits to it by the caller stay
     * visible here.
     */
    public List<ClsAgenda> agenda;

    public List<ClsAgenda> getAgenda() {
        return agenda;
    }

    public int getSub_kategory_code() {
        return sub_kategory_code;
    }

    public String getSub_kategory_desc() {
        return sub_kategory_desc;
    }

    public void setAgenda(List<ClsAgenda> agenda) {
        this.agenda = agenda;
    }

    public void setSub_kategory_code(int sub_kategory_code) {
        this.sub_kategory_code = sub_kategory_code;
    }

    public void setSub_kategory_desc(String sub_kategory_desc) {
        this.sub_kategory_desc = sub_kategory_desc;
    }

    /**
     * Being a non-static inner class, it must be created through an existing ClsSubKategori
     * instance, as in outer.new ClsSubKategoriR().
     */
    public class ClsSubKategoriR {
        public boolean status;
        public String remarks;
        public List<ClsSubKategori> data;

        public List<ClsSubKategori> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(List<ClsSubKategori> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
