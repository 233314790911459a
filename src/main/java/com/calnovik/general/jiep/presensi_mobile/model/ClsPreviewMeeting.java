/*
 * Groups an employee record, a meeting detail, a list of ClsAbsen entries, a type code and an
 * is_mom marker together with status, remarks and lastPage values, each a public field with a
 * direct getter and setter. No value is derived from another, so lastPage is stored apart from the
 * size of the absen list.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import java.util.List;

public class ClsPreviewMeeting {
    /**
     * An int marker with default 0; this class gives no meaning to particular values.
     */
    public int is_mom;
    public ClsGetEmployee data_emp;
    public ClsDetailMeeting detail;
    public String type_code;
    /**
     * Null until set, and setAbsen keeps the caller's list reference rather than a copy.
     */
    public List<ClsAbsen> absen;
    public String remarks;
    public boolean status;
    /**
     * Defaults to false when never assigned.
     */
    public boolean lastPage;

    public List<ClsAbsen> getAbsen() {
        return absen;
    }

    public ClsGetEmployee getData_emp() {
        return data_emp;
    }

    public ClsDetailMeeting getDetail() {
        return detail;
    }

    public int getIs_mom() {
        return is_mom;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getType_code() {
        return type_code;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAbsen(List<ClsAbsen> absen) {
        this.absen = absen;
    }

    public void setData_emp(ClsGetEmployee data_emp) {
        this.data_emp = data_emp;
    }

    public void setDetail(ClsDetailMeeting detail) {
        this.detail = detail;
    }

    public void setIs_mom(int is_mom) {
        this.is_mom = is_mom;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType_code(String type_code) {
        this.type_code = type_code;
    }
}
