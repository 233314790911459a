/*
 * Carries the getDataDetail response as two lists of belnetra table rows; a list stays null when
 * its JSON key is absent.
 */
package com.calnovik.onepama.brcb.dckk.model;

import com.calnovik.onepama.table.belnetra.tbl_dckk_data_unit;
import com.calnovik.onepama.table.belnetra.tbl_dckk_lokasi;

import java.util.List;

public class GetDataDetail {
    public List<tbl_dckk_lokasi> lokasi;
    public List<tbl_dckk_data_unit> unitdetail;

    public List<tbl_dckk_lokasi> getLokasi() {
        return lokasi;
    }

    public List<tbl_dckk_data_unit> getUnitdetail() {
        return unitdetail;
    }

    public void setLokasi(List<tbl_dckk_lokasi> lokasi) {
        this.lokasi = lokasi;
    }

    public void setUnitdetail(List<tbl_dckk_data_unit> unitdetail) {
        this.unitdetail = unitdetail;
    }
}
