/*
 * Gathers the data for one task: the inputPenilaian list, the identifiers nO_SS and nRP, the
 * CATATAN_ATASAN note and an action string. Gson reads and writes the three annotated fields under
 * upper-case JSON keys, while inputPenilaian and action keep their field names. The outer list is
 * typed as ClsItemCategorySelect; InputPenilaian is a separate inner type that holds one item's
 * numbers and flags.
 */
package com.calnovik.general.jiep.new_points.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsTaskSS {

    public List<ClsItemCategorySelect> inputPenilaian;
    /**
     * The field starts lower-case, so the annotation supplies the NO_SS key; the accessors keep
     * that spelling, as getnO_SS and setnO_SS.
     */
    @SerializedName("NO_SS")
    public String nO_SS;
    @SerializedName("NRP")
    public String nRP;
    @SerializedName("CATATAN_ATASAN")
    public String cATATAN_ATASAN;
    public String action;

    public List<ClsItemCategorySelect> getInputPenilaian() {
        return inputPenilaian;
    }

    public String getAction() {
        return action;
    }

    public String getcATATAN_ATASAN() {
        return cATATAN_ATASAN;
    }

    public String getnO_SS() {
        return nO_SS;
    }

    public String getnRP() {
        return nRP;
    }

    public void setInputPenilaian(List<ClsItemCategorySelect> inputPenilaian) {
        this.inputPenilaian = inputPenilaian;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setcATATAN_ATASAN(String cATATAN_ATASAN) {
        this.cATATAN_ATASAN = cATATAN_ATASAN;
    }

    public void setnO_SS(String nO_SS) {
        this.nO_SS = nO_SS;
    }

    public void setnRP(String nRP) {
        this.nRP = nRP;
    }

    /**
     * Not static, so new InputPenilaian needs an enclosing ClsTaskSS; value, category_id, bobot
     * and items_id default to 0 and both booleans to false until set.
     */
    public class InputPenilaian{
        public int value, category_id, bobot, items_id;
        public boolean is_cbx_checked, can_deactived;

        public int getBobot() {
            return bobot;
        }

        public int getCategory_id() {
            return category_id;
        }

        public int getItems_id() {
            return items_id;
        }

        public int getValue() {
            return value;
        }

        public boolean isCan_deactived() {
            return can_deactived;
        }

        public boolean isIs_cbx_checked() {
            return is_cbx_checked;
        }

        public void setBobot(int bobot) {
            this.bobot = bobot;
        }

        public void setCan_deactived(boolean can_deactived) {
            this.can_deactived = can_deactived;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setIs_cbx_checked(boolean is_cbx_checked) {
            this.is_cbx_checked = is_cbx_checked;
        }

        public void setItems_id(int items_id) {
            this.items_id = items_id;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

}
