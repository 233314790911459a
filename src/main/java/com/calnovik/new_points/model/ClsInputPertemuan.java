/*
 * Pairs a list of ClsEmployee entries with one ClsPertemuan.ClsPertemuanDetail, each held in a
 * public field whose getter and setter store and return the same reference.
 */
package com.calnovik.new_points.model;

import java.util.List;

public class ClsInputPertemuan{
    public List<ClsEmployee> Array_data;

    public List<ClsEmployee> getArray_data() {
        return Array_data;
    }

    public void setArray_data(List<ClsEmployee> array_data) {
        Array_data = array_data;
    }

    public ClsPertemuan.ClsPertemuanDetail getS_vw_qc_pertemuan() {
        return s_vw_qc_pertemuan;
    }

    public void setS_vw_qc_pertemuan(ClsPertemuan.ClsPertemuanDetail s_vw_qc_pertemuan) {
        this.s_vw_qc_pertemuan = s_vw_qc_pertemuan;
    }

    public ClsPertemuan.ClsPertemuanDetail s_vw_qc_pertemuan;
}
