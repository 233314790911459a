/*
 * Carries a success flag, remarks, a count and a list of tbl_zaldara_repair_equip rows; it offers
 * only getters, though the public fields stay writable.
 */
package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_zaldara_repair_equip;

import java.util.List;

public class ClsZALDARARepairedEquipReturn {

    public boolean status;
    public String remarks;
    public int count;
    public List<tbl_zaldara_repair_equip> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getCount() {
        return count;
    }

    public List<tbl_zaldara_repair_equip> getData() {
        return data;
    }

}
