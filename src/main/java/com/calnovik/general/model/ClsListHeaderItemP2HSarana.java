/*
 * Holds one row of eight public String fields with pass-through getters and setters, and no
 * validation or derived values.
 */
package com.calnovik.general.model;

public class ClsListHeaderItemP2HSarana {
    public String idgroup;
    public String item;
    public String iditem;
    /**
     * There are exactly two numbered slots, pilihan1 and pilihan2; a third value has nowhere to go
     * without adding a field and its accessors.
     */
    public String pilihan1;
    public String pilihan2;
    /**
     * Held as text like every other field here, so no type or range is checked on set.
     */
    public String bahaya;
    public String district;
    public String pid;

    public String getIdgroup() {
        return idgroup;
    }

    public void setIdgroup(String idgroup) {
        this.idgroup = idgroup;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getIditem() {
        return iditem;
    }

    public void setIditem(String iditem) {
        this.iditem = iditem;
    }

    public String getPilihan1() {
        return pilihan1;
    }

    public void setPilihan1(String pilihan1) {
        this.pilihan1 = pilihan1;
    }

    public String getPilihan2() {
        return pilihan2;
    }

    public void setPilihan2(String pilihan2) {
        this.pilihan2 = pilihan2;
    }

    public String getBahaya() {
        return bahaya;
    }

    public void setBahaya(String bahaya) {
        this.bahaya = bahaya;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
