/*
 * Describes one piece of equipment with four strings, and the nested getData wraps a list of these
 * with a status flag and remarks. The fields start with capitals while the accessors use the usual
 * bean names. Every accessor only reads or writes its field, with no checks.
 */
package com.calnovik.blastmob.model;

import java.util.List;

public class ClsUnit {
    public String DstrctCode, EquipClass, UnitEgi, UnitEqNum;

    public String getDstrctCode() {
        return DstrctCode;
    }

    public String getEquipClass() {
        return EquipClass;
    }

    public String getUnitEgi() {
        return UnitEgi;
    }

    public String getUnitEqNum() {
        return UnitEqNum;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment targets the field. Renaming the parameter to match the field would make the line
     * assign the parameter to itself.
     */
    public void setDstrctCode(String dstrctCode) {
        DstrctCode = dstrctCode;
    }

    public void setEquipClass(String equipClass) {
        EquipClass = equipClass;
    }

    public void setUnitEgi(String unitEgi) {
        UnitEgi = unitEgi;
    }

    public void setUnitEqNum(String unitEqNum) {
        UnitEqNum = unitEqNum;
    }

    public static class getData {
        public String remarks;
        public boolean status;
        public List<ClsUnit> unit;

        public String getRemarks() {
            return remarks;
        }

        public List<ClsUnit> getUnit() {
            return unit;
        }

        public boolean isStatus() {
            return status;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setUnit(List<ClsUnit> unit) {
            this.unit = unit;
        }
    }
}
