/*
 * Groups three lists of ClsCuti under separate fields, with getters and setters that pass the list
 * reference through unchanged.
 */
package com.calnovik.general.model;

import com.calnovik.general.jiep.info_cuti.model.ClsCuti;

import java.util.List;

public class ClsInfoCuti {
    public List<ClsCuti> cuti_besar;
    public List<ClsCuti> cuti_tahunan;
    public List<ClsCuti> cuti_site;

    public List<ClsCuti> getCuti_besar() {
        return cuti_besar;
    }

    public List<ClsCuti> getCuti_site() {
        return cuti_site;
    }

    public List<ClsCuti> getCuti_tahunan() {
        return cuti_tahunan;
    }

    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list, or to
     * one returned by a getter, show up in this object; an unset list is null, not empty.
     */
    public void setCuti_besar(List<ClsCuti> cuti_besar) {
        this.cuti_besar = cuti_besar;
    }

    public void setCuti_site(List<ClsCuti> cuti_site) {
        this.cuti_site = cuti_site;
    }

    public void setCuti_tahunan(List<ClsCuti> cuti_tahunan) {
        this.cuti_tahunan = cuti_tahunan;
    }
}
