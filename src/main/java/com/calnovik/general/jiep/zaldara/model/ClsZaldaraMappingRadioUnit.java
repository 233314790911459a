/*
 * Mapping row that links an equip_number to an assets_number under a mapping_id, with a radio
 * status code and creation audit fields. Accessors read and write the public fields directly.
 */
package com.calnovik.general.jiep.zaldara.model;

import org.joda.time.DateTime;

public class ClsZaldaraMappingRadioUnit {
    public String mapping_id;
    /**
     * Both numbers are Strings, so leading zeros or any other formatting are kept exactly as
     * given.
     */
    public String equip_number;
    public String assets_number;
    /**
     * This is an int code with no range check; a new instance holds 0 until setStatus_radio is
     * called.
     */
    public int status_radio;
    public String create_by;
    public DateTime create_date;

    public String getAssets_number() {
        return assets_number;
    }

    public String getCreate_by() {
        return create_by;
    }

    public DateTime getCreate_date() {
        return create_date;
    }

    public String getEquip_number() {
        return equip_number;
    }

    public String getMapping_id() {
        return mapping_id;
    }

    public int getStatus_radio() {
        return status_radio;
    }

    public void setAssets_number(String assets_number) {
        this.assets_number = assets_number;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    public void setCreate_date(DateTime create_date) {
        this.create_date = create_date;
    }

    public void setEquip_number(String equip_number) {
        this.equip_number = equip_number;
    }

    public void setMapping_id(String mapping_id) {
        this.mapping_id = mapping_id;
    }

    public void setStatus_radio(int status_radio) {
        this.status_radio = status_radio;
    }
}
