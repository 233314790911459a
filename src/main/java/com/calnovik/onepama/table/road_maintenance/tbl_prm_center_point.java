/*
 * Sugar ORM record holding four String columns, pid, position, dstrctcode and nrp, with plain
 * getters and setters; every field is text, so nothing is parsed or checked here.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_center_point extends SugarRecord {

    //  Field Name  = pid, position, dstrctcode, nrp

    public String pid;
    public String position;
    /**
     * dstrctcode is a String, so a code with leading zeros keeps them; any field never set stays
     * null.
     */
    public String dstrctcode;
    public String nrp;

    public String getDstrctcode() {
        return dstrctcode;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPosition() {
        return position;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
