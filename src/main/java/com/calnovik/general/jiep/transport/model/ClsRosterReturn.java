/*
 * Holds a roster reply: status and remarks, roster_id with roster_desc, session and transit ids,
 * shift and day_work_at numbers, an ada_pending flag, nomor_lambung, and both a trayek_id string
 * and a list of ClsTrayek entries. Only getters are provided, and the two int fields read 0 until
 * set.
 */
package com.calnovik.general.jiep.transport.model;

import java.util.List;

public class ClsRosterReturn {
    public boolean ada_pending;
    public String current_transit_id;
    public int day_work_at;
    public String nomor_lambung;
    public String remarks;
    public String roster_desc;
    public String roster_id;
    public String session_id;
    public int shift;
    /**
     * Separate from trayek_id; nothing here links that single id to an entry in this list.
     */
    public List<ClsTrayek> trayek;
    public String trayek_id;
    public boolean status;

    public String getCurrent_transit_id() {
        return current_transit_id;
    }

    public int getDay_work_at() {
        return day_work_at;
    }

    public String getNomor_lambung() {
        return nomor_lambung;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRoster_desc() {
        return roster_desc;
    }

    public String getRoster_id() {
        return roster_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public int getShift() {
        return shift;
    }

    public List<ClsTrayek> getTrayek() {
        return trayek;
    }

    public String getTrayek_id() {
        return trayek_id;
    }

    public boolean isAda_pending() {
        return ada_pending;
    }

    public boolean isStatus() {
        return status;
    }
}
