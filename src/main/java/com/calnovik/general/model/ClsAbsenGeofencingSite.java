/*
 * Bundles a ClsDataEmpPM employee record, a trans_in_out string and a list of ClsCenterpointSite
 * entries, each with plain accessors. The list setter stores the caller's list reference, so the
 * caller and this object share one list, and a null list stays null.
 */
package com.calnovik.general.model;

import com.calnovik.general.jiep.attendance_recording.model.ClsDataEmpPM;

import java.util.List;

public class ClsAbsenGeofencingSite {

    public ClsDataEmpPM data_emp;
    public String trans_in_out;
    public List<ClsCenterpointSite> centerpoint;

    public List<ClsCenterpointSite> getCenterpoint() {
        return centerpoint;
    }

    public ClsDataEmpPM getData_emp() {
        return data_emp;
    }

    public String getTrans_in_out() {
        return trans_in_out;
    }

    public void setCenterpoint(List<ClsCenterpointSite> centerpoint) {
        this.centerpoint = centerpoint;
    }

    public void setData_emp(ClsDataEmpPM data_emp) {
        this.data_emp = data_emp;
    }

    public void setTrans_in_out(String trans_in_out) {
        this.trans_in_out = trans_in_out;
    }
}
