/*
 * Holds one unit row for Sugar ORM, with capitalised String fields and an int ischecked. The
 * accessors only read or assign.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_unit  extends SugarRecord {
    public String UnitEgi;
    public String UnitEqNum;
    public String DstrctCode;
    public String EquipClass;
    public int ischecked;

    public String getDstrctCode() {
        return DstrctCode;
    }
    public String getEquipClass() {
        return EquipClass;
    }
    public int getIschecked() {
        return ischecked;
    }
    public String getUnitEgi() {
        return UnitEgi;
    }
    public String getUnitEqNum() {
        return UnitEqNum;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment reaches the field. Renaming the parameter to DstrctCode would make it assign to
     * itself.
     */
    public void setDstrctCode(String dstrctCode) {
        DstrctCode = dstrctCode;
    }
    public void setEquipClass(String equipClass) {
        EquipClass = equipClass;
    }
    public void setIschecked(int ischecked) {
        this.ischecked = ischecked;
    }
    public void setUnitEgi(String unitEgi) {
        UnitEgi = unitEgi;
    }
    public void setUnitEqNum(String unitEqNum) {
        UnitEqNum = unitEqNum;
    }
}
