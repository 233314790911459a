/*
 * Bundles a no_form string with the lists of ClsClass and ClsPackage options, plus remarks and a
 * status flag, in one flat object instead of through the nested wrappers ListClassR and
 * ListPackageR.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsNumberRequest {
    public String no_form;
    public List<ClsClass> data_class;
    public List<ClsPackage> data_package;
    public String remarks;
    /**
     * Read through isStatus, not getStatus as in ListClassR and ListPackageR, so code that calls
     * accessors by name must use the form each class has.
     */
    public boolean status;

    public List<ClsClass> getData_class() {
        return data_class;
    }

    public List<ClsPackage> getData_package() {
        return data_package;
    }

    public String getNo_form() {
        return no_form;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setData_class(List<ClsClass> data_class) {
        this.data_class = data_class;
    }

    public void setData_package(List<ClsPackage> data_package) {
        this.data_package = data_package;
    }

    public void setNo_form(String no_form) {
        this.no_form = no_form;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
