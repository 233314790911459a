package com.calnovik.general.jiep.manpower_monitoring.model;

/**
 * What the user's position may do on a compensation PICA: each flag is 1 when the matching
 * input or button is allowed.
 */
public class ClsPermissions {
    public boolean status;
    public String remarks;
    public ClsPermissionDetail permission;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsPermissionDetail getPermission() {
        return permission;
    }

    /**
     * The permission flags.
     */
    public static class ClsPermissionDetail {
        public int editsubcategory;
        public int editproblem;
        public int editaction;
        public int editduedate;
        public int editprogress;
        public int editstatus;
        public int editapprove;
        public int editrevisi;
        public int editsubmit;
    }
}
