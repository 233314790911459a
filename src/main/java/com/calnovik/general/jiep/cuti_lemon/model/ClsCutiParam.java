/*
 * Carries one ClsLemonDetail as cuti and one ClsCutiDetail as detail in a single object. The
 * constructor accepts either argument as null.
 */
package com.calnovik.general.jiep.cuti_lemon.model;

public class ClsCutiParam {

    public ClsLemonDetail cuti;

    public ClsCutiDetail detail;

    public ClsCutiParam(ClsLemonDetail cuti, ClsCutiDetail detail) {
        this.cuti = cuti;
        this.detail = detail;
    }

    public ClsLemonDetail getCuti() {
        return cuti;
    }

    public ClsCutiDetail getDetail() {
        return detail;
    }

    public void setCuti(ClsLemonDetail cuti) {
        this.cuti = cuti;
    }

    public void setDetail(ClsCutiDetail detail) {
        this.detail = detail;
    }
}
