/*
 * Bundles several lists of ClsWoi records and one list of tbl_prm_track rows into one object, so
 * related lists can be returned or passed together. Every field is public with a plain getter and
 * setter that neither copy nor check the list, so each field is null until set and callers share
 * the list they pass in.
 */
package com.calnovik.general.mtbu.woi.model;

import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;

import java.util.List;

public class ClsWoiMaster {
    /**
     * Each entry in these lists is a full ClsWoi. Which of its fields are filled depends on
     * whoever builds the list, not on this class.
     */
    public List<ClsWoi> shift,egi,unit,gl,kategoriwo,subkategoriwo,jeniskerusakanjalan,segmentjalan;
    /**
     * Unlike the other lists, this one holds tbl_prm_track rows rather than ClsWoi.
     */
    public List<tbl_prm_track> track;

    /**
     * The getters return the stored list itself, which may be null.
     */
    public List<ClsWoi> getShift() {
        return shift;
    }

    public List<ClsWoi> getEgi() {
        return egi;
    }

    public List<ClsWoi> getUnit() {
        return unit;
    }

    public List<ClsWoi> getGl() {
        return gl;
    }

    public List<ClsWoi> getKategoriwo() {
        return kategoriwo;
    }

    public List<ClsWoi> getSubkategoriwo() {
        return subkategoriwo;
    }

    public List<ClsWoi> getJeniskerusakanjalan() {
        return jeniskerusakanjalan;
    }

    public List<ClsWoi> getSegmentjalan() {
        return segmentjalan;
    }

    /**
     * The setters store the caller's list by reference, so later changes to it show through here.
     */
    public void setShift(List<ClsWoi> shift) {
        this.shift = shift;
    }

    public void setEgi(List<ClsWoi> egi) {
        this.egi = egi;
    }

    public void setUnit(List<ClsWoi> unit) {
        this.unit = unit;
    }

    public void setGl(List<ClsWoi> gl) {
        this.gl = gl;
    }

    public void setKategoriwo(List<ClsWoi> kategoriwo) {
        this.kategoriwo = kategoriwo;
    }

    public void setSubkategoriwo(List<ClsWoi> subkategoriwo) {
        this.subkategoriwo = subkategoriwo;
    }

    public void setJeniskerusakanjalan(List<ClsWoi> jeniskerusakanjalan) {
        this.jeniskerusakanjalan = jeniskerusakanjalan;
    }

    public void setSegmentjalan(List<ClsWoi> segmentjalan) {
        this.segmentjalan = segmentjalan;
    }

    public List<tbl_prm_track> getTrack() {
        return track;
    }

    public void setTrack(List<tbl_prm_track> track) {
        this.track = track;
    }
}
