/*
 * Holds pid, distrik and kategori_rapid as public Strings with matching get/set pairs; all start
 * null and store whatever is given.
 */
package com.calnovik.tangrat.model;

public class ClsStatusRapid {
    /**
     * pid and kategori_rapid share names with fields in ClsInsertRapid, but the location field is
     * distrik here and district there.
     */
    public String pid, distrik, kategori_rapid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getKategori_rapid() {
        return kategori_rapid;
    }

    public void setKategori_rapid(String kategori_rapid) {
        this.kategori_rapid = kategori_rapid;
    }
}
