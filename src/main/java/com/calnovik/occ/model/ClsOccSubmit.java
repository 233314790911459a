/*
 * Carries the request body for SyncOCCNew, with one list per record kind, serialized by Gson under
 * the field names.
 */
package com.calnovik.occ.model;

import com.calnovik.onepama.table.occ.tbl_occdr;
import com.calnovik.onepama.table.occ.tbl_occdz;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_occgr;
import com.calnovik.onepama.table.occ.tbl_occhd;
import com.calnovik.onepama.table.occ.tbl_occio;

import java.util.List;

public class ClsOccSubmit
{
    /**
     * With the default Gson from GsonConverterFactory.create(), a null list is left out of the
     * JSON while an empty list is sent as [], so leaving a kind unset and sending none of it
     * differ on the wire.
     */
    public List<tbl_occdz> occdozer;
    public List<tbl_occdr> occdrilling;
    public List<tbl_occex> occex;
    public List<tbl_occgr> occgr;
    public List<tbl_occhd> occhd;
    public List<tbl_occio> occio;

    public List<tbl_occdz> getOccdozer() {
        return occdozer;
    }

    public List<tbl_occdr> getOccdrilling() {
        return occdrilling;
    }

    public List<tbl_occex> getOccex() {
        return occex;
    }

    public List<tbl_occgr> getOccgr() {
        return occgr;
    }

    public List<tbl_occhd> getOcchd() {
        return occhd;
    }

    public List<tbl_occio> getOccio() {
        return occio;
    }

    /**
     * Stores the given list by reference, so items added to it afterwards still go into the
     * request if it is serialized later.
     */
    public void setOccdozer(List<tbl_occdz> occdozer) {
        this.occdozer = occdozer;
    }

    public void setOccdrilling(List<tbl_occdr> occdrilling) {
        this.occdrilling = occdrilling;
    }

    public void setOccex(List<tbl_occex> occex) {
        this.occex = occex;
    }

    public void setOccgr(List<tbl_occgr> occgr) {
        this.occgr = occgr;
    }

    public void setOcchd(List<tbl_occhd> occhd) {
        this.occhd = occhd;
    }

    public void setOccio(List<tbl_occio> occio) {
        this.occio = occio;
    }
}
