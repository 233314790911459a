/*
 * Wraps a list of Employee pairs with error, remarks and status, each a public field with a getter
 * and setter. Nothing ties status to whether data is present.
 */
package com.calnovik.cdo.model.registrasi;

import java.util.List;

public class EmployeeResponse {
    public List<Employee> data;
    public String error;
    public String remarks;
    /**
     * Boxed Boolean, so it may be null. Unboxing it in a condition throws NullPointerException,
     * while comparing with `Boolean.TRUE.equals` avoids that.
     */
    public Boolean status;

    public EmployeeResponse(){}

    public List<Employee> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<Employee> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
