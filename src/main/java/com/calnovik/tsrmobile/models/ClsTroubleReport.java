/*
 * Holds trouble-report values in public fields with no Gson annotations, so default Gson
 * serialization uses the snake_case field names themselves as keys, and these names match keys in
 * ClsViewTsr. A Gson built to require @Expose would skip every field here.
 */
package com.calnovik.tsrmobile.models;

public class ClsTroubleReport {

    public String id_ticket;
    public String hours_meter;
    public String trouble;
    public String correction_date;
    public String parts_causing_failure;
    public String part_number;
    /**
     * Primitive int, so it reads 0 when never set and cannot hold null, unlike the nullable
     * Integer lifetimeSparepart in ClsViewTsr.
     */
    public int lifetime_sparepart;

    public String getCorrection_date() {
        return correction_date;
    }

    /**
     * hours_meter is kept as text; arithmetic needs parsing, and Integer.parseInt("12.5") throws
     * NumberFormatException.
     */
    public String getHours_meter() {
        return hours_meter;
    }

    public String getId_ticket() {
        return id_ticket;
    }

    public int getLifetime_sparepart() {
        return lifetime_sparepart;
    }

    public String getPart_number() {
        return part_number;
    }

    public String getParts_causing_failure() {
        return parts_causing_failure;
    }

    public String getTrouble() {
        return trouble;
    }

    public void setCorrection_date(String correction_date) {
        this.correction_date = correction_date;
    }

    public void setHours_meter(String hours_meter) {
        this.hours_meter = hours_meter;
    }

    public void setId_ticket(String id_ticket) {
        this.id_ticket = id_ticket;
    }

    public void setLifetime_sparepart(int lifetime_sparepart) {
        this.lifetime_sparepart = lifetime_sparepart;
    }

    public void setPart_number(String part_number) {
        this.part_number = part_number;
    }

    public void setParts_causing_failure(String parts_causing_failure) {
        this.parts_causing_failure = parts_causing_failure;
    }

    public void setTrouble(String trouble) {
        this.trouble = trouble;
    }
}
