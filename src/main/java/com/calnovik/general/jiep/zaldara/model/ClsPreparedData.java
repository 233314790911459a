package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Dropdown and lookup data loaded together: damage types, damage details and spare parts already
 * taken.
 */
public class ClsPreparedData {
    /**
     * The get_ prefix belongs to the field names themselves, which is why the accessors read
     * getGet_. Renaming a field would change the mapped key.
     */
    public List<ClsZALDARADamage> get_drp_damage;
    public List<ClsbemmsDamageDetail> get_drp_damage_detail;
    public List<ClsZALDARATakenSparepart> get_taken_sparepart;

    public List<ClsZALDARADamage> getGet_drp_damage() {
        return get_drp_damage;
    }

    public void setGet_drp_damage(List<ClsZALDARADamage> get_drp_damage) {
        this.get_drp_damage = get_drp_damage;
    }

    public List<ClsbemmsDamageDetail> getGet_drp_damage_detail() {
        return get_drp_damage_detail;
    }

    public void setGet_drp_damage_detail(List<ClsbemmsDamageDetail> get_drp_damage_detail) {
        this.get_drp_damage_detail = get_drp_damage_detail;
    }

    public List<ClsZALDARATakenSparepart> getGet_taken_sparepart() {
        return get_taken_sparepart;
    }

    public void setGet_taken_sparepart(List<ClsZALDARATakenSparepart> get_taken_sparepart) {
        this.get_taken_sparepart = get_taken_sparepart;
    }
}
