/*
 * Holds one row of seven public String fields with plain getters and setters. It shares idgroup,
 * item, iditem, bahaya and pid with ClsListHeaderItemP2HSarana, but keeps a single pilihan plus a
 * nilai value and has no district.
 */
package com.calnovik.general.model;

public class ClsListItemCekP2HSarana {
    public String idgroup;
    public String item;
    public String iditem;
    public String pilihan;
    /**
     * nilai is a String, so any numeric use needs parsing by the caller, and no value is rejected
     * on set.
     */
    public String nilai;
    public String bahaya;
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

    public String getPilihan() {
        return pilihan;
    }

    public void setPilihan(String pilihan) {
        this.pilihan = pilihan;
    }

    public String getNilai() {
        return nilai;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }

    public String getBahaya() {
        return bahaya;
    }

    public void setBahaya(String bahaya) {
        this.bahaya = bahaya;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
