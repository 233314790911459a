/*
 * Composite response decoded by InterfaceBrcb.getTangrat and getDataAssMasterHarian: each field
 * holds one JSON array from the response, which Gson turns into a list of row objects. Six of the
 * seven element types are table classes from com.calnovik.onepama.table.tangrat, and Gson builds
 * them the same way, from their own field names. A key the response leaves out stays null, so
 * callers check a list for null before iterating it.
 */
package com.calnovik.tangrat.model;

import com.calnovik.onepama.table.tangrat.tangrat_r_data_karyawan;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_master_question;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_ref_answer;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_get_ref_question;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_r_atasan;
import com.calnovik.onepama.table.tangrat.tangrat_tbl_r_penerbangan;

import java.util.List;

public class ClsGetDataTangrat {
    public List<tangrat_tbl_get_master_question> question_m;
    public List<tangrat_tbl_get_ref_question> question_r;
    public List<tangrat_tbl_get_ref_answer> answer_r;
    public List<tangrat_r_data_karyawan> list_karyawan;
    public List<tangrat_tbl_r_atasan> list_atasan;
    /**
     * list_atasan and listatasan are separate JSON keys with different element types; renaming
     * either field changes which key Gson reads into it.
     */
    public List<ClsListAtasan> listatasan;
    /**
     * Read from the JSON key lisKota exactly as it is spelled here.
     */
    public List<tangrat_tbl_r_penerbangan> lisKota;

    public List<tangrat_tbl_get_ref_answer> getAnswer_r() {
        return answer_r;
    }

    public List<tangrat_tbl_get_master_question> getQuestion_m() {
        return question_m;
    }

    public List<tangrat_tbl_get_ref_question> getQuestion_r() {
        return question_r;
    }

    public void setAnswer_r(List<tangrat_tbl_get_ref_answer> answer_r) {
        this.answer_r = answer_r;
    }

    public void setQuestion_m(List<tangrat_tbl_get_master_question> question_m) {
        this.question_m = question_m;
    }

    public void setQuestion_r(List<tangrat_tbl_get_ref_question> question_r) {
        this.question_r = question_r;
    }

    public void setList_karyawan(List<tangrat_r_data_karyawan> list_karyawan) {
        this.list_karyawan = list_karyawan;
    }

    public List<tangrat_r_data_karyawan> getList_karyawan() {
        return list_karyawan;
    }

    public void setList_atasan(List<tangrat_tbl_r_atasan> list_atasan) {
        this.list_atasan = list_atasan;
    }

    public List<tangrat_tbl_r_atasan> getList_atasan() {
        return list_atasan;
    }

    public void setLisKota(List<tangrat_tbl_r_penerbangan> lisKota) {
        this.lisKota = lisKota;
    }

    public List<tangrat_tbl_r_penerbangan> getLisKota() {
        return lisKota;
    }

    public void setListatasan(List<ClsListAtasan> listatasan) {
        this.listatasan = listatasan;
    }

    public List<ClsListAtasan> getListatasan() {
        return listatasan;
    }
}
