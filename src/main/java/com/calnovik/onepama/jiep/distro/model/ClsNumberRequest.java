/*
 * Groups a status flag, remarks and a no_form string with two lists, one of ClsClass and one of
 * ClsPackage, each exposed as a public field and through accessors.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsNumberRequest {
    public boolean status;
    public String remarks;
    public String no_form;
    /**
     * Both lists are null until set, and iterating one that was never set throws
     * NullPointerException.
     */
    public List<ClsClass> data_class;
    public List<ClsPackage> data_package;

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

    public String getNo_form() {
        return no_form;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    public List<ClsClass> getData_class() {
        return data_class;
    }

    public void setData_class(List<ClsClass> data_class) {
        this.data_class = data_class;
    }

    public List<ClsPackage> getData_package() {
        return data_package;
    }

    public void setData_package(List<ClsPackage> data_package) {
        this.data_package = data_package;
    }
}
