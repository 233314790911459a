/*
 * A plain mutable holder for eighteen text values, with no behaviour beyond storing them. Each
 * field is public and also reachable through a matching getter and setter, so both routes see the
 * same value. All fields start as null. Several field names (dstrct_code, gl_fleet_nama,
 * gl_fleet_nrp, startdate, enddate) match those in ClsSubmitGlLoader, but the two classes are
 * unrelated types, so values must be copied across one by one.
 */
package com.calnovik.general.jiep.mds_ocr.model;

public class ClsSubmitSectHead {

    public String area_desc;
    public String area_pid;
    public String category_area;
    public String clusterkode;
    /**
     * Same name and type as the field in ClsSubmitGlLoader, but there is no inheritance or
     * conversion between the two classes.
     */
    public String dstrct_code;
    /**
     * Stored as text with no date parsing, and no ordering against startdate.
     */
    public String enddate;
    /**
     * The gl_ group (nama, nrp, posid, postitle) and the sh_ group below use the same suffixes, so
     * they form two parallel sets of four values.
     */
    public String gl_fleet_nama;
    public String gl_fleet_nrp;
    public String gl_fleet_posid;
    public String gl_fleet_postitle;
    /**
     * Has no sh_ counterpart, unlike the four gl_fleet fields.
     */
    public String gl_superiorid;
    /**
     * Mirrors the four gl_fleet fields suffix for suffix; when adding or renaming a member of one
     * set, keep the other in step.
     */
    public String sh_fleet_nama;
    public String sh_fleet_nrp;
    public String sh_fleet_posid;
    public String sh_fleet_postitle;
    /**
     * Two separate shift values are kept, one for each group, instead of a single shift field like
     * the one in ClsSubmitGlLoader.
     */
    public String shift_gl;
    public String shift_sect;
    /**
     * Plain string; the class does not interpret or validate it.
     */
    public String startdate;

    public String getArea_desc() {
        return area_desc;
    }

    public String getArea_pid() {
        return area_pid;
    }

    public String getCategory_area() {
        return category_area;
    }

    public String getClusterkode() {
        return clusterkode;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getGl_fleet_nama() {
        return gl_fleet_nama;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public String getGl_fleet_posid() {
        return gl_fleet_posid;
    }

    public String getGl_fleet_postitle() {
        return gl_fleet_postitle;
    }

    public String getGl_superiorid() {
        return gl_superiorid;
    }

    public String getSh_fleet_nama() {
        return sh_fleet_nama;
    }

    public String getSh_fleet_nrp() {
        return sh_fleet_nrp;
    }

    public String getSh_fleet_posid() {
        return sh_fleet_posid;
    }

    public String getSh_fleet_postitle() {
        return sh_fleet_postitle;
    }

    public String getShift_gl() {
        return shift_gl;
    }

    public String getShift_sect() {
        return shift_sect;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setArea_desc(String area_desc) {
        this.area_desc = area_desc;
    }

    public void setArea_pid(String area_pid) {
        this.area_pid = area_pid;
    }

    public void setCategory_area(String category_area) {
        this.category_area = category_area;
    }

    public void setClusterkode(String clusterkode) {
        this.clusterkode = clusterkode;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setGl_fleet_nama(String gl_fleet_nama) {
        this.gl_fleet_nama = gl_fleet_nama;
    }

    public void setGl_fleet_nrp(String gl_fleet_nrp) {
        this.gl_fleet_nrp = gl_fleet_nrp;
    }

    public void setGl_fleet_posid(String gl_fleet_posid) {
        this.gl_fleet_posid = gl_fleet_posid;
    }

    public void setGl_fleet_postitle(String gl_fleet_postitle) {
        this.gl_fleet_postitle = gl_fleet_postitle;
    }

    public void setGl_superiorid(String gl_superiorid) {
        this.gl_superiorid = gl_superiorid;
    }

    public void setSh_fleet_nama(String sh_fleet_nama) {
        this.sh_fleet_nama = sh_fleet_nama;
    }

    public void setSh_fleet_nrp(String sh_fleet_nrp) {
        this.sh_fleet_nrp = sh_fleet_nrp;
    }

    public void setSh_fleet_posid(String sh_fleet_posid) {
        this.sh_fleet_posid = sh_fleet_posid;
    }

    public void setSh_fleet_postitle(String sh_fleet_postitle) {
        this.sh_fleet_postitle = sh_fleet_postitle;
    }

    public void setShift_gl(String shift_gl) {
        this.shift_gl = shift_gl;
    }

    public void setShift_sect(String shift_sect) {
        this.shift_sect = shift_sect;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }
}
