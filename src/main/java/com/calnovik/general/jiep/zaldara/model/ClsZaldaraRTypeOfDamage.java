/*
 * Describes one damage type: an int damage_id, the type_of_damage text, an active flag, and
 * creation and update stamps. ClsPreparedData carries lists of it in get_drp_damage.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraRTypeOfDamage {
    /**
     * Primitive int, so an unset id reads 0.
     */
    public int damage_id;
    public String create_by,update_by,type_of_damage;
    /**
     * Joda-Time DateTime stamps; the setters do not require update_date to follow create_date.
     */
    public DateTime create_date,update_date;
    /**
     * Read through isIs_active; an unset flag reads false.
     */
    public boolean is_active;

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public DateTime getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(DateTime update_date) {
        this.update_date = update_date;
    }

    public int getDamage_id() {
        return damage_id;
    }

    public void setDamage_id(int damage_id) {
        this.damage_id = damage_id;
    }

    public String getType_of_damage() {
        return type_of_damage;
    }

    public void setType_of_damage(String type_of_damage) {
        this.type_of_damage = type_of_damage;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }
}
