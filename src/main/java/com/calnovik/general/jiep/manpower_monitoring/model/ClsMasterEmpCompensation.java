/*
 * Holds a result made of a status flag, a remarks text and two lists, one of ClsStatus and one of
 * ClsSubCategory entries. Every field is public and has a getter but no setter, so values are
 * assigned straight to the fields.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

import java.util.List;

public class ClsMasterEmpCompensation {
    public boolean status;
    public String remarks;
    public List<ClsStatus> list_status;
    public List<ClsSubCategory> sub_category;

    public List<ClsStatus> getList_status() {
        return list_status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsSubCategory> getSub_category() {
        return sub_category;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * This is a non-static inner class, so each instance carries a hidden reference to a
     * ClsMasterEmpCompensation and must be created through one, for example outer.new
     * ClsSubCategory().
     */
    public class ClsSubCategory {
        public int is_pica_created;
        public String periode;
        public String pid;
        public String site;
        public String sub_category;

        public int getIs_pica_created() {
            return is_pica_created;
        }

        public String getPeriode() {
            return periode;
        }

        public String getPid() {
            return pid;
        }

        public String getSite() {
            return site;
        }

        public String getSub_category() {
            return sub_category;
        }
    }

    public class ClsStatus {
        public int status_pid;
        public String status_desc;

        public String getStatus_desc() {
            return status_desc;
        }

        public int getStatus_pid() {
            return status_pid;
        }
    }
}
