/*
 * Stores pairs of asset id and asset description strings through Sugar ORM, with accessors that
 * only read and write the two public fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_preventive_mep_assets extends SugarRecord {
    public String asset_id;
    public String asset_desc;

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
}
