/*
 * Describes one package by id, name, an int flag and a last_modified string. It nests ListPackageR
 * to carry a list of packages with status and remarks. toString returns package_name, so the name
 * is what appears when a package is shown as text.
 */
package com.calnovik.onepama.jiep.distro.model;

import java.util.List;

public class ClsPackage{

    public String pid_package;
    public String package_name;
    /**
     * Held as int rather than boolean, so any value can be stored, and the class itself never
     * checks it.
     */
    public int isneed_new_serialnumber;
    public String last_modified;

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public ClsPackage() {
    }

    public String getPid_package() {
        return pid_package;
    }

    public void setPid_package(String pid_package) {
        this.pid_package = pid_package;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public int getIsneed_new_serialnumber() {
        return isneed_new_serialnumber;
    }

    public void setIsneed_new_serialnumber(int isneed_new_serialnumber) {
        this.isneed_new_serialnumber = isneed_new_serialnumber;
    }

    @Override
    public String toString() {
        return package_name;
    }

    /**
     * Non-static inner class, so instances require an enclosing ClsPackage and are created as
     * outer.new ListPackageR().
     */
    public class ListPackageR{
        public List<ClsPackage> data;
        public String remarks;
        public boolean status;

        public List<ClsPackage> getData() {
            return data;
        }

        public void setData(List<ClsPackage> data) {
            this.data = data;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean getStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
