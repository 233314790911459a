/*
 * Holds one row of eight text fields, from pid through last_update, as public Strings with plain
 * getters and setters that add no checks. There is no explicit constructor, so a new instance has
 * every field null.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsListUnitProdty {
    public String pid;
    public String egi;
    public String distrik;
    public String equipno;
    /**
     * pdty and status are text as well, and nothing here limits them to a set of values.
     * Comparisons must use equals, because == on Strings compares references.
     */
    public String pdty;
    public String status;
    public String create_at;
    public String last_update;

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
