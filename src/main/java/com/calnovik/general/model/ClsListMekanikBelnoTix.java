/*
 * Holds one row of four String fields, pid, nrp, nama and click, with plain accessors.
 */
package com.calnovik.general.model;

public class ClsListMekanikBelnoTix {
    public String pid;
    public String nrp;
    public String nama;
    /**
     * click is text, not a boolean, so any string or null is kept unchanged with no check.
     */
    public String click;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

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

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }
}
