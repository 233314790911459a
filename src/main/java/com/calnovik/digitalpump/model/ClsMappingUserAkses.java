/*
 * Holds one user-access mapping row returned by both GetMappingUserAkses and
 * GetMappingUserAksesByMenu, plus the Return wrapper that carries the status, the remarks and the
 * list. Gson fills the public fields by exact key name, so the snake_case names are part of the
 * wire format.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

public class ClsMappingUserAkses {
    public String kategori_user;
    public String kategori_user_id;
    public String menu;
    public String nrp;
    public String pid;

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

    /**
     * status is a Boolean, so a missing status key leaves it null and callers must check for null
     * before unboxing it. data is null rather than empty when its key is absent.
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
}
