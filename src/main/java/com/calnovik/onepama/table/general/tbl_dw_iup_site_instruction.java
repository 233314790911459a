/*
 * Holds one Sugar ORM row of iup, district, group_iup, status and an int pid, and defines value
 * equality on iup and pid alone so instances can be compared or deduplicated.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_dw_iup_site_instruction extends SugarRecord {
    public String iup;
    public String district;
    public String group_iup;
    public String status;
    public int pid;

    /**
     * Equal when iup matches, with two nulls counting as a match, and pid is the same; district,
     * group_iup and status are ignored, so rows differing only there count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof tbl_dw_iup_site_instruction) {
            tbl_dw_iup_site_instruction items = (tbl_dw_iup_site_instruction) o;
            if ((iup == null ? items.getIup() == null : iup.equals(items.getIup())) && items.getPid() == pid) {
                return true;
            } else return false;
        }
        return false;
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike; for iup null and pid 5 the
     * result is 31 * 0 + 5 = 5.
     */
    @Override
    public int hashCode() {
        return 31 * (iup == null ? 0 : iup.hashCode()) + pid;
    }

    public String getDistrict() {
        return district;
    }

    public String getGroup_iup() {
        return group_iup;
    }

    public String getIup() {
        return iup;
    }

    public int getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setGroup_iup(String group_iup) {
        this.group_iup = group_iup;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns iup alone, which is null when iup is unset.
     */
    @Override
    public String toString() {
        return iup;
    }
}
