package com.calnovik.onepama.table.general;

import h.v.f.e_2;
import h.v.f.f_2;

/**
 * The class carries the e_2 annotation from h.v.f and extends h.v.e_2, which is a different type
 * with the same simple name. That is why the superclass is written fully qualified.
 */
@e_2
public class tbl_m_zaldara_unit extends h.v.e_2 {
    public tbl_m_zaldara_unit() {
    }
    /**
     * Only equip_number carries the f_2 annotation. dstrct_code does not.
     */
    @f_2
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
     * Arguments are taken in the order equip_number, then dstrct_code. Both are Strings, so
     * swapping them still compiles.
     */
    public tbl_m_zaldara_unit(String equip_number, String dstrct_code) {
        this.equip_number = equip_number;
        this.dstrct_code = dstrct_code;
    }
}
