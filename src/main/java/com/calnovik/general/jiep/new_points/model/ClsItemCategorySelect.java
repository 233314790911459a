package com.calnovik.general.jiep.new_points.model;

import com.google.gson.annotations.SerializedName;

/**
 * One chosen assessment item of a suggestion (SS): the item, its weight and flags as the master
 * gives them, the value picked for it and the category it belongs to. Sent in the inputPenilaian
 * list under the same keys as ClsTaskSS.InputPenilaian.
 */
public class ClsItemCategorySelect {
    public int items_id;
    public boolean can_deactived;
    public boolean is_cbx_checked;
    public int bobot;
    public int value;
    @SerializedName("category_id")
    public int categoryId;

    public int getItems_id() {
        return items_id;
    }

    public void setItems_id(int items_id) {
        this.items_id = items_id;
    }

    public void setCan_deactived(boolean can_deactived) {
        this.can_deactived = can_deactived;
    }

    public void setIs_cbx_checked(boolean is_cbx_checked) {
        this.is_cbx_checked = is_cbx_checked;
    }

    public void setBobot(int bobot) {
        this.bobot = bobot;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
