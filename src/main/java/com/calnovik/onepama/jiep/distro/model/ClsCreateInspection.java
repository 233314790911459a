/*
 * Pairs one ClsInspection with one ClsInspection.ClsInspectionDetail, and declares two inner
 * wrappers. Each wrapper carries nrp, name, lists of ClsPackage and ClsClass, remarks and a status
 * flag. The first adds district and noIns strings, and the second adds a whole inspection and its
 * detail. Every accessor reads or writes its public field unchanged, so a field and its getter
 * always agree.
 */
package com.calnovik.onepama.jiep.distro.model;

import com.calnovik.general.jiep.distro.model.ClsClass;
import com.calnovik.general.jiep.distro.model.ClsPackage;

import java.util.List;

public class ClsCreateInspection {
    public ClsInspection inspection;
    /**
     * Typed through the static nested ClsInspectionDetail, which needs no enclosing ClsInspection.
     * Nothing here ties this detail to inspection, so any agreement of their pid_tyre_inspection
     * or no_inspection values is left to the caller.
     */
    public ClsInspection.ClsInspectionDetail inspection_detail;

    public ClsInspection getInspection() {
        return inspection;
    }

    public ClsInspection.ClsInspectionDetail getInspection_detail() {
        return inspection_detail;
    }

    public void setInspection(ClsInspection inspection) {
        this.inspection = inspection;
    }

    public void setInspection_detail(ClsInspection.ClsInspectionDetail inspection_detail) {
        this.inspection_detail = inspection_detail;
    }

    /**
     * Inner, not static: an instance needs an enclosing ClsCreateInspection, as in outer.new
     * ClsCreateInspectionR().
     */
    public class ClsCreateInspectionR {
        public String nrp;
        public String name;
        /**
         * The setters store the caller's list reference as given, so later changes to that list
         * show through here, and null stays null.
         */
        public List<ClsPackage> data_package;
        public List<ClsClass> data_class;
        public String district;
        public String noIns;
        public String remarks;
        public boolean status;

        public List<ClsClass> getData_class() {
            return data_class;
        }

        public List<ClsPackage> getData_package() {
            return data_package;
        }

        public String getDistrict() {
            return district;
        }

        public String getName() {
            return name;
        }

        public String getNoIns() {
            return noIns;
        }

        public String getNrp() {
            return nrp;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * The boolean field defaults to false, so a wrapper whose status was never set reads
         * false.
         */
        public boolean isStatus() {
            return status;
        }

        public void setData_class(List<ClsClass> data_class) {
            this.data_class = data_class;
        }

        public void setData_package(List<ClsPackage> data_package) {
            this.data_package = data_package;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNoIns(String noIns) {
            this.noIns = noIns;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Also inner and non-static. Unlike ClsCreateInspectionR it has no district or noIns, and
     * instead holds a ClsInspection and its detail next to the same lookup lists.
     */
    public class ClsEditInspectionR {
        public String nrp;
        public String name;
        public List<ClsPackage> data_package;
        public List<ClsClass> data_class;
        public ClsInspection data;
        public ClsInspection.ClsInspectionDetail detail;
        public String remarks;
        public boolean status;

        public ClsInspection getData() {
            return data;
        }

        public List<ClsClass> getData_class() {
            return data_class;
        }

        public List<ClsPackage> getData_package() {
            return data_package;
        }

        public ClsInspection.ClsInspectionDetail getDetail() {
            return detail;
        }

        public String getName() {
            return name;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ClsInspection data) {
            this.data = data;
        }

        public void setData_class(List<ClsClass> data_class) {
            this.data_class = data_class;
        }

        public void setData_package(List<ClsPackage> data_package) {
            this.data_package = data_package;
        }

        public void setDetail(ClsInspection.ClsInspectionDetail detail) {
            this.detail = detail;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
