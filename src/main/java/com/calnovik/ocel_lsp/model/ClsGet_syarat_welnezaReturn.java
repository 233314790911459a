/*
 * Carries a result made of a success flag, a remarks string and two lists of ClsSyaratKompetensi,
 * each paired with its own count field. The counts are separate ints that nothing here derives
 * from the lists. After setSyarat_dasar or setSyarat_lain, the matching count keeps its old value
 * until its own setter is called.
 */
package com.calnovik.ocel_lsp.model;

import java.util.List;

public class ClsGet_syarat_welnezaReturn {
    public List<ClsSyaratKompetensi> syarat_dasar, syarat_lain;
    /**
     * Both flags are primitives and start false, so an object that was never filled in reports
     * status as false.
     */
    public boolean need_syarat_lain, status;
    public String remarks;
    public int syarat_dasar_count, syarat_lain_count;

    public String getRemarks() {
        return remarks;
    }

    public List<ClsSyaratKompetensi> getSyarat_dasar() {
        return syarat_dasar;
    }

    public int getSyarat_dasar_count() {
        return syarat_dasar_count;
    }

    public List<ClsSyaratKompetensi> getSyarat_lain() {
        return syarat_lain;
    }

    public int getSyarat_lain_count() {
        return syarat_lain_count;
    }

    public boolean isNeed_syarat_lain() {
        return need_syarat_lain;
    }

    public boolean isStatus() {
        return status;
    }

    public void setNeed_syarat_lain(boolean need_syarat_lain) {
        this.need_syarat_lain = need_syarat_lain;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSyarat_dasar(List<ClsSyaratKompetensi> syarat_dasar) {
        this.syarat_dasar = syarat_dasar;
    }

    public void setSyarat_dasar_count(int syarat_dasar_count) {
        this.syarat_dasar_count = syarat_dasar_count;
    }

    public void setSyarat_lain(List<ClsSyaratKompetensi> syarat_lain) {
        this.syarat_lain = syarat_lain;
    }

    public void setSyarat_lain_count(int syarat_lain_count) {
        this.syarat_lain_count = syarat_lain_count;
    }
}
