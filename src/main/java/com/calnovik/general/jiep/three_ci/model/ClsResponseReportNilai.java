/*
 * Gathers the lists and flags of a report response: periods, GL instructors, district names and
 * penilaian rows from ClsReportNilai, one ClsAkses object, plus status, err, remarks and
 * is_file_exist. Fields are public, and each has a get/is and set pair that reads or writes that
 * same field, so the class only holds data and applies no checks.
 */
package com.calnovik.general.jiep.three_ci.model;

import java.util.List;

public class ClsResponseReportNilai {

    public boolean status;
    public String err, remarks;
    public List<ClsReportNilai.ClsPeriode> periode;
    public List<ClsReportNilai.ClsGLInstructor> gl_inst;
    public List<String> district;
    public List<ClsReportNilai.ClsPenilaian> penilaian;
    public ClsReportNilai.ClsAkses akses;

    /**
     * Under JavaBean naming its reader is isIs_file_exist, which still names the property
     * is_file_exist; this boolean and status both read false until set.
     */
    public boolean is_file_exist;

    public ClsReportNilai.ClsAkses getAkses () {
        return akses;
    }

    public List<String> getDistrict () {
        return district;
    }

    public String getErr () {
        return err;
    }

    public List<ClsReportNilai.ClsGLInstructor> getGl_inst () {
        return gl_inst;
    }

    public List<ClsReportNilai.ClsPenilaian> getPenilaian () {
        return penilaian;
    }

    public List<ClsReportNilai.ClsPeriode> getPeriode () {
        return periode;
    }

    public String getRemarks () {
        return remarks;
    }

    public boolean isIs_file_exist () {
        return is_file_exist;
    }

    public boolean isStatus () {
        return status;
    }

    public void setAkses ( ClsReportNilai.ClsAkses akses ) {
        this.akses = akses;
    }

    /**
     * Stores the list reference itself, as every list setter here does, so the response keeps
     * sharing the list with the caller.
     */
    public void setDistrict ( List<String> district ) {
        this.district = district;
    }

    public void setErr ( String err ) {
        this.err = err;
    }

    public void setGl_inst ( List<ClsReportNilai.ClsGLInstructor> gl_inst ) {
        this.gl_inst = gl_inst;
    }

    public void setIs_file_exist ( boolean is_file_exist ) {
        this.is_file_exist = is_file_exist;
    }

    public void setPenilaian ( List<ClsReportNilai.ClsPenilaian> penilaian ) {
        this.penilaian = penilaian;
    }

    public void setPeriode ( List<ClsReportNilai.ClsPeriode> periode ) {
        this.periode = periode;
    }

    public void setRemarks ( String remarks ) {
        this.remarks = remarks;
    }

    public void setStatus ( boolean status ) {
        this.status = status;
    }
}
