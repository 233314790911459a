/*
 * Bundles several lists into one object, one list per category, with public fields and plain
 * accessors. Eight lists share the element type ClsWoiOmas, while track holds tbl_prm_track, so
 * code reading track cannot treat it like the others. Each list starts null and stays so until
 * set.
 */
package com.calnovik.omas.model;

import com.calnovik.onepama.table.road_maintenance.tbl_prm_track;

import java.util.List;

public class ClsWoiMasterOmas {

    /**
     * A null field and an empty list are distinct states here, so callers iterating a list should
     * check for null first.
     */
    public List<ClsWoiOmas> jeniskerusakanjalan;

    public List<ClsWoiOmas> segmentjalan;

    public List<ClsWoiOmas> egi;

    public List<ClsWoiOmas> unit;

    public List<ClsWoiOmas> gl;

    public List<ClsWoiOmas> kategoriwo;

    public List<ClsWoiOmas> subkategoriwo;

    public List<ClsWoiOmas> shift;

    public List<tbl_prm_track> track;


    /**
     * Getters hand back the stored list itself, so adding to or removing from the returned list
     * alters this object's contents.
     */
    public List<ClsWoiOmas> getJeniskerusakanjalan() {
        return jeniskerusakanjalan;
    }

    public List<ClsWoiOmas> getSegmentjalan() {
        return segmentjalan;
    }

    public List<ClsWoiOmas> getEgi() {
        return egi;
    }

    public List<ClsWoiOmas> getUnit() {
        return unit;
    }

    public List<ClsWoiOmas> getGl() {
        return gl;
    }

    public List<ClsWoiOmas> getKategoriwo() {
        return kategoriwo;
    }

    public List<ClsWoiOmas> getSubkategoriwo() {
        return subkategoriwo;
    }

    public List<ClsWoiOmas> getShift() {
        return shift;
    }

    public List<tbl_prm_track> getTrack() {
        return track;
    }

    /**
     * Setters keep the caller's list reference, so later changes the caller makes to that list
     * show up here too.
     */
    public void setJeniskerusakanjalan(List<ClsWoiOmas> jeniskerusakanjalan) {
        this.jeniskerusakanjalan = jeniskerusakanjalan;
    }

    public void setSegmentjalan(List<ClsWoiOmas> segmentjalan) {
        this.segmentjalan = segmentjalan;
    }

    public void setEgi(List<ClsWoiOmas> egi) {
        this.egi = egi;
    }

    public void setUnit(List<ClsWoiOmas> unit) {
        this.unit = unit;
    }

    public void setGl(List<ClsWoiOmas> gl) {
        this.gl = gl;
    }

    public void setKategoriwo(List<ClsWoiOmas> kategoriwo) {
        this.kategoriwo = kategoriwo;
    }

    public void setSubkategoriwo(List<ClsWoiOmas> subkategoriwo) {
        this.subkategoriwo = subkategoriwo;
    }

    public void setShift(List<ClsWoiOmas> shift) {
        this.shift = shift;
    }

    public void setTrack(List<tbl_prm_track> track) {
        this.track = track;
    }

}
