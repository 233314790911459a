/*
 * Holds one row of a user-to-menu access mapping as five public string fields with getters and
 * setters. A nested Return wrapper pairs a Boolean status and a remarks text with a list of such
 * rows. Nothing here validates or derives values, so every field stays null until it is set.
 */
package com.calnovik.reids.model;

import java.util.ArrayList;

public class ClsMappingUserAkses {
    public String pid;
    public String kategori_user_id;
    public String nrp;
    public String kategori_user;
    public String menu;
    /**
     * Return is an inner, non-static class, so code that creates one with new needs an enclosing
     * ClsMappingUserAkses instance. Its status is a boxed Boolean, so it reads null, not false,
     * until set.
     */
    public class Return{
        public Boolean status;
        public String remarks;
        public ArrayList<ClsMappingUserAkses> data;

        public ArrayList<ClsMappingUserAkses> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public Boolean getStatus() {
            return status;
        }

        public void setData(ArrayList<ClsMappingUserAkses> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }
    }

    public String getKategori_user() {
        return kategori_user;
    }

    public String getKategori_user_id() {
        return kategori_user_id;
    }

    public String getMenu() {
        return menu;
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

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
