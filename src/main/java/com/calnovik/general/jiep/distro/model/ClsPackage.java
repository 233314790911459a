/*
 * Stores one package option as an id string, a name, a last_modified string and an int flag, with
 * toString giving the name, plus a nested ListPackageR wrapper that holds a list of packages with
 * remarks and a status flag.
 */
package com.calnovik.general.jiep.distro.model;

import java.util.List;

public class ClsPackage {
    public String pid_package;
    public String package_name;
    public String last_modified;
    /**
     * Kept as an int rather than a boolean; this class does not interpret it, so which values
     * count as set must be agreed by the code that reads and writes it.
     */
    public int isneed_new_serialnumber;

    public int getIsneed_new_serialnumber() {
        return isneed_new_serialnumber;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPid_package() {
        return pid_package;
    }

    public void setIsneed_new_serialnumber(int isneed_new_serialnumber) {
        this.isneed_new_serialnumber = isneed_new_serialnumber;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPid_package(String pid_package) {
        this.pid_package = pid_package;
    }

    /**
     * Returns package_name, so wherever an instance is rendered as text the name is shown and
     * pid_package is not; null if the name was never set.
     */
    @Override
    public String toString() {
        return package_name;
    }

    /**
     * Non-static inner class, so it needs an enclosing ClsPackage instance to be created with new.
     */
    public class ListPackageR{
        public List<ClsPackage> data;
        public String remarks;
        public boolean status;

        public List<ClsPackage> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean getStatus() {
            return status;
        }

        public void setData(List<ClsPackage> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
