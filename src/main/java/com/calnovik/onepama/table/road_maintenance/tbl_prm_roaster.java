/*
 * Maps one roster row to a Sugar ORM table: each public field becomes a column, and the inherited
 * save and find methods do the storage. The getters and setters here only read or assign a field,
 * with no checks.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_roaster extends SugarRecord {
    public String pid;
    public String nrp;
    public String name;
    public String district;
    /**
     * date is kept as a String, so no format is enforced and ordering by it is textual. shift and
     * ischecked are ints with no range check.
     */
    public String date;
    public int shift;
    public int ischecked;

    public String getDate(){
        return date;
    }
    public String getDistrict() {
        return district;
    }

    public int getIschecked() {
        return ischecked;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public int getShift() {
        return shift;
    }

    public void setDate(String date){
        this.date=date;
    }
    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }
}
