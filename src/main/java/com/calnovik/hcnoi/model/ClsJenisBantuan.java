/*
 * Holds one record as seven public string fields with plain get/set pairs. Only the implicit empty
 * constructor exists, so every field starts null.
 */
package com.calnovik.hcnoi.model;

public class ClsJenisBantuan {
    /**
     * amount and status are strings, unlike the float nilai_bantuan and the boolean status in the
     * other records. The caller must parse any numeric or flag meaning, and a non-numeric amount
     * is not rejected here.
     */
    public String pid, jnsbantu_kode, jnsbantu_kode_cost, jnsbantu_kode_ellipse, jnsbantu_desc, amount, status;

    public String getAmount() {
        return amount;
    }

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

    public void setAmount(String amount) {
        this.amount = amount;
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
