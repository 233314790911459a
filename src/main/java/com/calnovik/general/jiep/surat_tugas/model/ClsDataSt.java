/*
 * Bundles a status flag, one employee record, several option lists of ClsListSpnSt, a list of
 * airports and a remarks string. None of the lists has an initializer, so each stays null until it
 * is set, and status stays false.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

public class ClsDataSt {
    public boolean status;
    public ClsDataEmp data_emp;
    /**
     * The same element type ClsListSpnSt serves jenis_st, area, jam and currency.
     */
    public List<ClsListSpnSt> jenis_st;
    public List<ClsListSpnSt> area;
    public List<ClsListSpnSt> jam;
    public List<ClsListSpnSt> currency;
    /**
     * Unlike the four lists above it, this one holds ClsBandara rows.
     */
    public List<ClsBandara> bandara;
    public String remarks;

    public boolean isStatus() {
        return status;
    }

    public ClsDataEmp getData_emp() {
        return data_emp;
    }

    public List<ClsListSpnSt> getJenis_st() {
        return jenis_st;
    }

    public List<ClsListSpnSt> getArea() {
        return area;
    }

    public List<ClsListSpnSt> getJam() {
        return jam;
    }

    public List<ClsListSpnSt> getCurrency() {
        return currency;
    }

    public List<ClsBandara> getBandara() {
        return bandara;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setData_emp(ClsDataEmp data_emp) {
        this.data_emp = data_emp;
    }

    public void setJenis_st(List<ClsListSpnSt> jenis_st) {
        this.jenis_st = jenis_st;
    }

    public void setArea(List<ClsListSpnSt> area) {
        this.area = area;
    }

    public void setJam(List<ClsListSpnSt> jam) {
        this.jam = jam;
    }

    public void setCurrency(List<ClsListSpnSt> currency) {
        this.currency = currency;
    }

    public void setBandara(List<ClsBandara> bandara) {
        this.bandara = bandara;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
