/*
 * Holds one item of the getDataJenisBantuan list. It declares no constructor, so Gson uses the
 * implicit one and fills only the keys present in the JSON; missing ones stay null. Every field is
 * a String.
 */
package com.calnovik.onepama.brcb.gardanor.model;

public class ClsGetJenisBantuan {
    public String jnsbantu_kode;
    public String jnsbantu_desc;
    public String jnsbantu_kode_cost;
    public String jnsbantu_kode_ellipse;
    public String pid;
    /**
     * Unlike the boolean status in ClsDeklarasi and the kwitansi classes, this status is text, so
     * it must be compared as a string.
     */
    public String status;

    public String getJnsbantu_desc() {
        return jnsbantu_desc;
    }

    public String getJnsbantu_kode() {
        return jnsbantu_kode;
    }

    public String getJnsbantu_kode_cost() {
        return jnsbantu_kode_cost;
    }

    public String getJnsbantu_kode_ellipse() {
        return jnsbantu_kode_ellipse;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public void setJnsbantu_desc(String jnsbantu_desc) {
        this.jnsbantu_desc = jnsbantu_desc;
    }

    public void setJnsbantu_kode(String jnsbantu_kode) {
        this.jnsbantu_kode = jnsbantu_kode;
    }

    public void setJnsbantu_kode_cost(String jnsbantu_kode_cost) {
        this.jnsbantu_kode_cost = jnsbantu_kode_cost;
    }

    public void setJnsbantu_kode_ellipse(String jnsbantu_kode_ellipse) {
        this.jnsbantu_kode_ellipse = jnsbantu_kode_ellipse;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
