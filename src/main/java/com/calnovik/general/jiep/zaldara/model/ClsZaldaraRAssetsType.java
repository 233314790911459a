/*
 * Describes one asset type: an int id, a description, an active flag and who created it and when.
 * The accessors only read or assign fields; is_active gets the isIs_active getter because the
 * field name already starts with is.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraRAssetsType {
    public int asset_type_id;
    public String assets_desc,create_by;
    public DateTime create_date;
    /**
     * Defaults to false, so an object whose flag was never set reads as inactive.
     */
    public boolean is_active;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public int getAsset_type_id() {
        return asset_type_id;
    }

    public void setAsset_type_id(int asset_type_id) {
        this.asset_type_id = asset_type_id;
    }

    public String getAssets_desc() {
        return assets_desc;
    }

    public void setAssets_desc(String assets_desc) {
        this.assets_desc = assets_desc;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }
}
