/*
 * Sugar ORM record with String columns dstrctcode, egi, equipclass and equipclassdesc and an int
 * ischecked, each exposed through plain accessors that store whatever they are given.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_egi extends SugarRecord {

    //  Field Name  = dstrctcode, egi, equipclass, equipclassdesc, ischecked

    public String dstrctcode;
    public String egi;
    public String equipclass;
    public String equipclassdesc;
    /**
     * ischecked is an int, so a new record reads 0 until it is set; setIschecked accepts any
     * integer, not only 0 or 1, so readers must decide which values count as checked.
     */
    public int ischecked;

    public String getDstrctcode() {
        return dstrctcode;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquipclass() {
        return equipclass;
    }

    public String getEquipclassdesc() {
        return equipclassdesc;
    }

    public int getIschecked() {
        return ischecked;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquipclass(String equipclass) {
        this.equipclass = equipclass;
    }

    public void setEquipclassdesc(String equipclassdesc) {
        this.equipclassdesc = equipclassdesc;
    }

    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }
}
