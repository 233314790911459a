/*
 * Bundles three lists into one object: ClsZaldaraRTypeOfDamage entries, tbl_zaldara_kerusakan rows
 * and ClsZaldaraGetTakenSparepart entries. Each list starts null, and its setter stores the given
 * reference as it is.
 */
package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.table.general.tbl_zaldara_kerusakan;

import java.util.List;

public class ClsPreparedData {
    /**
     * The get_ prefix is part of the field name, so its accessors come out doubled as
     * getGet_drp_damage and setGet_drp_damage.
     */
    public List<ClsZaldaraRTypeOfDamage> get_drp_damage;
    public List<tbl_zaldara_kerusakan> get_drp_damage_detail;
    public List<ClsZaldaraGetTakenSparepart> get_taken_sparepart;

    public List<ClsZaldaraRTypeOfDamage> getGet_drp_damage() {
        return get_drp_damage;
    }

    public void setGet_drp_damage(List<ClsZaldaraRTypeOfDamage> get_drp_damage) {
        this.get_drp_damage = get_drp_damage;
    }

    public List<tbl_zaldara_kerusakan> getGet_drp_damage_detail() {
        return get_drp_damage_detail;
    }

    public void setGet_drp_damage_detail(List<tbl_zaldara_kerusakan> get_drp_damage_detail) {
        this.get_drp_damage_detail = get_drp_damage_detail;
    }

    public List<ClsZaldaraGetTakenSparepart> getGet_taken_sparepart() {
        return get_taken_sparepart;
    }

    public void setGet_taken_sparepart(List<ClsZaldaraGetTakenSparepart> get_taken_sparepart) {
        this.get_taken_sparepart = get_taken_sparepart;
    }
}
