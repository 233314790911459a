/*
 * Carries one master-data response: a status flag and remarks, an employee record in data_emp, and
 * lists of periode strings, menu entries and district strings, each exposed through a public field
 * with a matching getter and setter.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so data_emp, each ClsMenu in menu and the
 * List implementations must also be serializable, or writing the object throws
 * NotSerializableException.
 */
public class ClsMaster implements Serializable {
    public boolean status;
    public String remarks;
    public ClsDataEmp data_emp;
    public List<String> periode;
    public List<ClsMenu> menu;
    public List<String> district;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsDataEmp getData_emp() {
        return data_emp;
    }

    public List<String> getPeriode() {
        return periode;
    }

    public List<ClsMenu> getMenu() {
        return menu;
    }

    public List<String> getDistrict() {
        return district;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setData_emp(ClsDataEmp data_emp) {
        this.data_emp = data_emp;
    }

    public void setPeriode(List<String> periode) {
        this.periode = periode;
    }

    public void setMenu(List<ClsMenu> menu) {
        this.menu = menu;
    }

    public void setDistrict(List<String> district) {
        this.district = district;
    }
}
