/*
 * Mutable holder of eight String values, each a public field with a getter and setter that read or
 * assign it unchanged, and all starting as null.
 */
package com.calnovik.omas.model;

public class ClsListUnitProdtyOmas {
    /**
     * create_at and last_update are not filled automatically by any setter here. status is text,
     * unlike the int status in ClsMapingGLDisposalOmas, so an unset value reads as null rather
     * than 0.
     */
    public String pid, distrik, egi, equipno, status, create_at, pdty, last_update;

    public String getCreate_at() {
        return create_at;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getPdty() {
        return pdty;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setPdty(String pdty) {
        this.pdty = pdty;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
