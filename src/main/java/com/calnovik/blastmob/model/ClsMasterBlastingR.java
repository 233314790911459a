/*
 * Groups several lists of blasting master records, one list per record type, with a status flag
 * and remarks text. Each list field is public, and its accessor returns or replaces the stored
 * reference as it is. Callers therefore share the same list objects, and any list left unset is
 * null rather than empty.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_blasting_blaster;
import com.calnovik.onepama.table.blastmob.tbl_blasting_cancel_reason;
import com.calnovik.onepama.table.blastmob.tbl_blasting_gl;
import com.calnovik.onepama.table.blastmob.tbl_blasting_item;
import com.calnovik.onepama.table.blastmob.tbl_blasting_iup;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_drill;
import com.calnovik.onepama.table.blastmob.tbl_blasting_location_pit;

import java.util.List;

/**
 * Declares no constructor, so every field starts as null or false until it is set.
 */
public class ClsMasterBlastingR {
    public String remarks;
    public List<tbl_blasting_blaster> blaster;
    public List<tbl_blasting_cancel_reason> cancel_reason;
    public List<tbl_blasting_iup> iup;
    public List<tbl_blasting_gl> gl;
    public List<tbl_blasting_item> item;
    /**
     * The drill list is reached through getLokasi_drill and setLokasi_drill, while the pit list
     * uses getLocation_pit. Accessor names follow the field names exactly.
     */
    public List<tbl_blasting_location_drill> lokasi_drill;
    public List<tbl_blasting_location_pit> location_pit;
    /**
     * Defaults to false when it is never set.
     */
    public boolean status;

    public List<tbl_blasting_blaster> getBlaster() {
        return blaster;
    }

    public List<tbl_blasting_cancel_reason> getCancel_reason() {
        return cancel_reason;
    }

    public List<tbl_blasting_gl> getGl() {
        return gl;
    }

    public List<tbl_blasting_item> getItem() {
        return item;
    }

    public List<tbl_blasting_iup> getIup() {
        return iup;
    }

    public List<tbl_blasting_location_pit> getLocation_pit() {
        return location_pit;
    }

    public List<tbl_blasting_location_drill> getLokasi_drill() {
        return lokasi_drill;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBlaster(List<tbl_blasting_blaster> blaster) {
        this.blaster = blaster;
    }

    public void setCancel_reason(List<tbl_blasting_cancel_reason> cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public void setGl(List<tbl_blasting_gl> gl) {
        this.gl = gl;
    }

    public void setItem(List<tbl_blasting_item> item) {
        this.item = item;
    }

    public void setIup(List<tbl_blasting_iup> iup) {
        this.iup = iup;
    }

    public void setLocation_pit(List<tbl_blasting_location_pit> location_pit) {
        this.location_pit = location_pit;
    }

    /**
     * Stores the list reference directly, and passing null clears it.
     */
    public void setLokasi_drill(List<tbl_blasting_location_drill> lokasi_drill) {
        this.lokasi_drill = lokasi_drill;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
