/*
 * Holds one rapid-status row (distrik, kategori_rapid, pid) filled by Gson. Every field is a
 * String, and its accessors only read and write them.
 */
package com.calnovik.karvid.model;

public class ClsStatusRapid {
    public String distrik,kategori_rapid,pid;

    public String getDistrik() {
        return distrik;
    }

    public String getKategori_rapid() {
        return kategori_rapid;
    }

    public String getPid() {
        return pid;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setKategori_rapid(String kategori_rapid) {
        this.kategori_rapid = kategori_rapid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
