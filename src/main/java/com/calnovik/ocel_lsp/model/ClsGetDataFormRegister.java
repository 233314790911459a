package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The register form data: employees and schemes. */
public class ClsGetDataFormRegister {
    public boolean status;
    public String remarks;
    public List<ClsGetDataFormRegisterEmployee> employee;
    public List<ClsGetDataFormRegisterSkema> skema;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsGetDataFormRegisterEmployee> getEmployee() {
        return employee;
    }

    public List<ClsGetDataFormRegisterSkema> getSkema() {
        return skema;
    }
}
