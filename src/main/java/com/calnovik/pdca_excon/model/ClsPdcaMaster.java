/*
 * Holds the reply of GetMasterPdca: one employee record, a list of district code strings,
 * parameter and period rows, and the remarks and status fields. Gson fills each field from the
 * JSON key of the same name.
 */
package com.calnovik.pdca_excon.model;

import com.calnovik.onepama.table.pdca_excon.tbl_pdca_data_emp;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_parameter;
import com.calnovik.onepama.table.pdca_excon.tbl_pdca_periode;

import java.util.List;

public class ClsPdcaMaster {
    /**
     * A single object, not a list; it is null if the reply omits data_emp.
     */
    public tbl_pdca_data_emp data_emp;
    /**
     * Plain strings, unlike the other lists, which hold table row types.
     */
    public List<String> dstrct_code;
    public List<tbl_pdca_parameter> parameter;
    public List<tbl_pdca_periode> periode;
    public String remarks;
    public boolean status;

    public tbl_pdca_data_emp getData_emp() {
        return data_emp;
    }

    public void setData_emp(tbl_pdca_data_emp data_emp) {
        this.data_emp = data_emp;
    }

    public List<String> getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(List<String> dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public List<tbl_pdca_parameter> getParameter() {
        return parameter;
    }

    public void setParameter(List<tbl_pdca_parameter> parameter) {
        this.parameter = parameter;
    }

    public List<tbl_pdca_periode> getPeriode() {
        return periode;
    }

    public void setPeriode(List<tbl_pdca_periode> periode) {
        this.periode = periode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
