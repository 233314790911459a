/*
 * Holds one cluster record of four strings (pid, clusterkode, clusterketerangan, dstrct_code) plus
 * a checkbox flag. Each is open as a public field and through plain getter and setter pairs.
 * ClsClusterR carries a list of these records with remarks and a status flag.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsCluster {
    public String pid;
    public String clusterketerangan;
    public String clusterkode;
    public String dstrct_code;

    public String getClusterketerangan() {
        return clusterketerangan;
    }

    public String getClusterkode() {
        return clusterkode;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getPid() {
        return pid;
    }

    public void setClusterketerangan(String clusterketerangan) {
        this.clusterketerangan = clusterketerangan;
    }

    public void setClusterkode(String clusterkode) {
        this.clusterkode = clusterkode;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Declared after the accessors but part of the same record; false until set.
     */
    public boolean checkbox;

    public boolean isCheckbox() {
        return checkbox;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }

    /**
     * Non-static inner class, so an instance can only be made from an existing ClsCluster, and it
     * keeps a hidden reference to that instance.
     */
    public class ClsClusterR{
        public List<ClsCluster> data;
        public String remarks;
        public boolean status;

        /**
         * Keeps the given list reference, so the wrapper and the caller share one list.
         */
        public void setData(List<ClsCluster> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsCluster> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
