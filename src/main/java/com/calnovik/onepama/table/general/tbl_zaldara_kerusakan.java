/*
 * Stores pairs of an int id and a description string through Sugar ORM, with accessors that only
 * read and write the fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_kerusakan extends SugarRecord {
    /**
     * Sugar names the column after the field, damge_detail_id, not after the accessor name
     * getDamage_detail_id.
     */
    public int damge_detail_id;
    public String damage_detail_desc;

    public int getDamage_detail_id() {
        return damge_detail_id;
    }

    public void setDamage_detail_id(int damge_detail_id) {
        this.damge_detail_id = damge_detail_id;
    }

    public String getDamage_detail_desc() {
        return damage_detail_desc;
    }

    public void setDamage_detail_desc(String damage_detail_desc) {
        this.damage_detail_desc = damage_detail_desc;
    }
}
