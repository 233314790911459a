/*
 * Gathers one user record and several reference lists into a single response object, on top of
 * whatever ClsReturnValue holds. Every field is public and has a getter and a setter that only
 * read or replace the reference, so using the field or the accessor has the same effect. Nothing
 * is filled by default: the lists and the user start null, count starts at 0 and both flags start
 * false. A reader must therefore handle lists that were never set.
 */
package com.calnovik.general.jiep.zaldara.model;

import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.general.tbl_zaldara_data_emp;
import com.calnovik.onepama.table.general.tbl_zaldara_kerusakan;
import com.calnovik.onepama.table.general.tbl_zaldara_master_isian_radiorig;
import com.calnovik.onepama.table.general.tbl_zaldara_master_mep;
import com.calnovik.onepama.table.general.tbl_zaldara_master_unit_radio;
import com.calnovik.onepama.table.general.tbl_zaldara_menu;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_mep_assets;
import com.calnovik.onepama.table.general.tbl_zaldara_preventive_type;
import com.calnovik.onepama.table.general.tbl_zaldara_repair_task;
import com.calnovik.onepama.table.general.tbl_zaldara_sparepart;

import java.util.List;

/**
 * Inherits from ClsReturnValue, so an instance can be passed wherever that type is expected.
 */
public class ClsMainMenuReturn extends ClsReturnValue {
    public tbl_zaldara_data_emp user;
    /**
     * Its element type is tbl_zaldara_master_mep, not a master_isian type as with the radiorig
     * list below.
     */
    public List<tbl_zaldara_master_mep> master_isian_mep;
    public List<tbl_zaldara_master_isian_radiorig> master_isian_radiorig;
    public List<tbl_zaldara_master_unit_radio> master_unit_radio;
    public List<tbl_zaldara_kerusakan> damage_detail;
    public List<tbl_zaldara_sparepart> sparepart;
    public List<tbl_zaldara_repair_task> repair_task;
    public List<tbl_zaldara_preventive_type> preventive_type;
    public List<tbl_zaldara_preventive_mep_assets> preventive_mep_assets;
    /**
     * The tbl_zaldara_menu rows; unlike the other lists it has the generic name data, which
     * getData and setData expose.
     */
    public List<tbl_zaldara_menu> data;
    /**
     * Stored on its own and never computed from data or any list here, so setting a list leaves
     * count unchanged. For example, after setData with three rows, count stays 0 until setCount is
     * called.
     */
    public int count;
    /**
     * Flag carried next to the repair_task list; nothing in this class reads or acts on it, and it
     * reads false unless set.
     */
    public boolean repair_task_remove;
    /**
     * Same as repair_task_remove, but for the sparepart list.
     */
    public boolean sparepart_remove;

    public tbl_zaldara_data_emp getUser() {
        return user;
    }

    public void setUser(tbl_zaldara_data_emp user) {
        this.user = user;
    }

    public List<tbl_zaldara_master_mep> getMaster_isian_mep() {
        return master_isian_mep;
    }

    public void setMaster_isian_mep(List<tbl_zaldara_master_mep> master_isian_mep) {
        this.master_isian_mep = master_isian_mep;
    }

    public void setMaster_isian_radiorig(List<tbl_zaldara_master_isian_radiorig> master_isian_radiorig) {
        this.master_isian_radiorig = master_isian_radiorig;
    }

    public List<tbl_zaldara_master_isian_radiorig> getMaster_isian_radiorig() {
        return master_isian_radiorig;
    }

    public List<tbl_zaldara_master_unit_radio> getMaster_unit_radio() {
        return master_unit_radio;
    }

    public void setMaster_unit_radio(List<tbl_zaldara_master_unit_radio> master_unit_radio) {
        this.master_unit_radio = master_unit_radio;
    }

    public List<tbl_zaldara_kerusakan> getDamage_detail() {
        return damage_detail;
    }

    public void setDamage_detail(List<tbl_zaldara_kerusakan> damage_detail) {
        this.damage_detail = damage_detail;
    }

    public List<tbl_zaldara_sparepart> getSparepart() {
        return sparepart;
    }

    public void setSparepart(List<tbl_zaldara_sparepart> sparepart) {
        this.sparepart = sparepart;
    }

    public List<tbl_zaldara_repair_task> getRepair_task() {
        return repair_task;
    }

    public void setRepair_task(List<tbl_zaldara_repair_task> repair_task) {
        this.repair_task = repair_task;
    }


    public List<tbl_zaldara_preventive_type> getPreventive_type() {
        return preventive_type;
    }

    public void setPreventive_type(List<tbl_zaldara_preventive_type> preventive_type) {
        this.preventive_type = preventive_type;
    }

    public List<tbl_zaldara_preventive_mep_assets> getPreventive_mep_assets() {
        return preventive_mep_assets;
    }

    public void setPreventive_mep_assets(List<tbl_zaldara_preventive_mep_assets> preventive_mep_assets) {
        this.preventive_mep_assets = preventive_mep_assets;
    }

    public List<tbl_zaldara_menu> getData() {
        return data;
    }

    public void setData(List<tbl_zaldara_menu> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    /**
     * The is prefix follows the JavaBean rule for boolean getters, so tools that resolve
     * properties by accessor name see repair_task_remove as a property.
     */
    public boolean isRepair_task_remove() {
        return repair_task_remove;
    }

    public void setRepair_task_remove(boolean repair_task_remove) {
        this.repair_task_remove = repair_task_remove;
    }

    public boolean isSparepart_remove() {
        return sparepart_remove;
    }

    public void setSparepart_remove(boolean sparepart_remove) {
        this.sparepart_remove = sparepart_remove;
    }
}
