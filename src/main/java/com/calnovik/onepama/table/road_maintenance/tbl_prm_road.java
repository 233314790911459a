/*
 * Sugar ORM record with upper-case String fields HIVESITE and OBJECTNAME, an int GID, and a
 * lower-case int ischecked, each with plain accessors.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_road extends SugarRecord {

    //  Field Name  = HIVESITE, OBJECTNAME, GID

    public String HIVESITE;
    public String OBJECTNAME;
    /**
     * GID reads 0 until it is set, so a 0 cannot be told apart from an unset value; ischecked
     * behaves the same way.
     */
    public int GID;

    public int ischecked;

    public int getGID() {
        return GID;
    }

    public String getHIVESITE() {
        return HIVESITE;
    }

    public int getIschecked() {
        return ischecked;
    }

    public String getOBJECTNAME() {
        return OBJECTNAME;
    }

    public void setGID(int GID) {
        this.GID = GID;
    }

    public void setHIVESITE(String HIVESITE) {
        this.HIVESITE = HIVESITE;
    }

    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }

    public void setOBJECTNAME(String OBJECTNAME) {
        this.OBJECTNAME = OBJECTNAME;
    }
}
