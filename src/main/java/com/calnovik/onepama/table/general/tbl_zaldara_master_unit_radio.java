/*
 * Stores a radio record as six strings through Sugar ORM: an equipment number and description, an
 * asset id and description, a radio number and a type. The accessors only read and write the
 * public fields, and nothing checks or parses the values.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_master_unit_radio extends SugarRecord {
    public String equip_no;
    public String equip_no_desc;
    public String asset_id;
    public String asset_desc;
    /**
     * radio_number is a String, so a value such as "007" is kept with its leading zeros instead of
     * becoming 7.
     */
    public String radio_number;
    /**
     * type is a plain String column; getType and setType do not limit it to any set of values.
     */
    public String type;

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getEquip_no_desc() {
        return equip_no_desc;
    }

    public void setEquip_no_desc(String equip_no_desc) {
        this.equip_no_desc = equip_no_desc;
    }

    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getAsset_desc() {
        return asset_desc;
    }

    public void setAsset_desc(String asset_desc) {
        this.asset_desc = asset_desc;
    }

    public String getRadio_number() {
        return radio_number;
    }

    public void setRadio_number(String radio_number) {
        this.radio_number = radio_number;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
