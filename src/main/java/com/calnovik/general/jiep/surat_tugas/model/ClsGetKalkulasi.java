/*
 * Wraps a single public list of ClsTujuanDinas. The setter stores the given list reference itself,
 * so later changes made through either side are shared.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

public class ClsGetKalkulasi {

    public List<ClsTujuanDinas> ClsKalkulasi;

    public List<ClsTujuanDinas> getClsKalkulasi() {
        return ClsKalkulasi;
    }

    public void setClsKalkulasi(List<ClsTujuanDinas> clsKalkulasi) {
        ClsKalkulasi = clsKalkulasi;
    }
}
