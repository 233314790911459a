/*
 * Sugar ORM record of an equip_number string and a dstrct_code string, where equip_number is
 * declared unique.
 */
package com.calnovik.onepama.table.general;

import com.orm.dsl.Table;
import com.orm.dsl.Unique;

/**
 * The class carries Sugar's Table annotation and extends SugarRecord.
 */
@Table
public class tbl_m_zaldara_unit extends com.orm.SugarRecord {
    public tbl_m_zaldara_unit() {
    }
    @Unique
    public String equip_number;
    public String dstrct_code;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getEquip_number() {
        return equip_number;
    }

    public void setEquip_number(String equip_number) {
        this.equip_number = equip_number;
    }

    /**
     * Sets both columns without saving; call save() afterwards to write the row.
     */
    public tbl_m_zaldara_unit(String equip_number, String dstrct_code) {
        this.equip_number = equip_number;
        this.dstrct_code = dstrct_code;
    }
}
