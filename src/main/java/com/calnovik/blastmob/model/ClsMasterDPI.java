/*
 * Pairs a list of shift strings and a list of blasting header records with a status flag and
 * remarks. The accessors hand back and replace the stored lists directly, and unset lists are
 * null.
 */
package com.calnovik.blastmob.model;

import com.calnovik.onepama.table.blastmob.tbl_blasting_header;

import java.util.List;

public class ClsMasterDPI {
    public String remarks;
    public List<String> shift;
    /**
     * Holds the header objects themselves, not their identifiers.
     */
    public List<tbl_blasting_header> blast_ref;
    public boolean status;

    public List<tbl_blasting_header> getBlast_ref() {
        return blast_ref;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<String> getShift() {
        return shift;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBlast_ref(List<tbl_blasting_header> blast_ref) {
        this.blast_ref = blast_ref;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShift(List<String> shift) {
        this.shift = shift;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
