/*
 * Groups a status flag and remarks with two lists, one of ClsGoSHSect records and one of ClsGoSHGL
 * records, each settable by direct field write or by setter. The getters return the stored list
 * objects themselves, so edits through them change this instance.
 */
package com.calnovik.general.jiep.flds.model;

import java.util.List;

public class ClsGoSHData {
    public boolean status;
    public String remarks;
    public List<ClsGoSHSect> gosh;
    public List<ClsGoSHGL> gl_instructor;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<ClsGoSHSect> getGosh() {
        return gosh;
    }

    public void setGosh(List<ClsGoSHSect> gosh) {
        this.gosh = gosh;
    }

    public List<ClsGoSHGL> getGl_instructor() {
        return gl_instructor;
    }

    public void setGl_instructor(List<ClsGoSHGL> gl_instructor) {
        this.gl_instructor = gl_instructor;
    }

}
