/*
 * Persists rows of pid, item_isian, tipe_isian, asset id, asset description and the need_na flag
 * through Sugar ORM. Each public field becomes a column of this class's own table, and the
 * accessors only read and write those fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Same fields as tbl_zaldara_master_isian_radiorig. A change here does not carry over to that class.
 */
public class tbl_zaldara_master_mep extends SugarRecord {

    public String pid;
    public String item_isian;
    public String tipe_isian;
    public String asset_id;
    public String asset_desc;
    public boolean need_na;

    public String getPid() {
        return pid;
    }

    /**
     * The parameter is named source, but the setter assigns it to pid, so the stored column is
     * still pid.
     */
    public void setPid(String source) {
        this.pid = source;
    }

    public String getItem_isian() {
        return item_isian;
    }

    public void setItem_isian(String item_isian) {
        this.item_isian = item_isian;
    }

    public String getTipe_isian() {
        return tipe_isian;
    }

    public void setTipe_isian(String tipe_isian) {
        this.tipe_isian = tipe_isian;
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

    public boolean isNeed_na() {
        return need_na;
    }

    public void setNeed_na(boolean need_na) {
        this.need_na = need_na;
    }
}
