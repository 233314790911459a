/*
 * Bundles one ClsInfoSt with three lists, of ClsTiketSt, ClsVisitorSt and ClsTujuanDinas, into a
 * single object. The setters store the given references, and no code ties the list lengths to each
 * other, so an empty or null list is accepted.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

public class ClsSubmitSt {

    public ClsInfoSt sTBL_T_DOC;
    public List<ClsTiketSt> arr_TBL_T_DOC_TIKET;
    public List<ClsVisitorSt> arr_TBL_T_DOC_VISITOR;
    public List<ClsTujuanDinas> arr_TBL_T_DOC_TUJUAN;

    /**
     * The getter and setter names keep the lower-case s of sTBL_T_DOC, giving getsTBL_T_DOC and
     * setsTBL_T_DOC.
     */
    public ClsInfoSt getsTBL_T_DOC() {
        return sTBL_T_DOC;
    }

    public void setsTBL_T_DOC(ClsInfoSt sTBL_T_DOC) {
        this.sTBL_T_DOC = sTBL_T_DOC;
    }

    public List<ClsTiketSt> getArr_TBL_T_DOC_TIKET() {
        return arr_TBL_T_DOC_TIKET;
    }

    public void setArr_TBL_T_DOC_TIKET(List<ClsTiketSt> arr_TBL_T_DOC_TIKET) {
        this.arr_TBL_T_DOC_TIKET = arr_TBL_T_DOC_TIKET;
    }

    public List<ClsVisitorSt> getArr_TBL_T_DOC_VISITOR() {
        return arr_TBL_T_DOC_VISITOR;
    }

    public void setArr_TBL_T_DOC_VISITOR(List<ClsVisitorSt> arr_TBL_T_DOC_VISITOR) {
        this.arr_TBL_T_DOC_VISITOR = arr_TBL_T_DOC_VISITOR;
    }

    public List<ClsTujuanDinas> getArr_TBL_T_DOC_TUJUAN() {
        return arr_TBL_T_DOC_TUJUAN;
    }

    public void setArr_TBL_T_DOC_TUJUAN(List<ClsTujuanDinas> arr_TBL_T_DOC_TUJUAN) {
        this.arr_TBL_T_DOC_TUJUAN = arr_TBL_T_DOC_TUJUAN;
    }
}
