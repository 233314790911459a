package com.calnovik.general.mtbu.wos.model;

/**
 * A work order waiting for approval: the work order fields of ClsWosListAll plus the operator,
 * the planned PA/UA, the month-to-date planned WH and whether the unit stands by.
 */
public class ClsWosListApprv extends ClsWosListAll {
    public String nrpoperator;
    public String namaoperator;
    public String planpa;
    public String planua;
    public String plan_wh_mtd;
    public Boolean isstandby;

    public String getNrpoperator() {
        return nrpoperator;
    }

    public String getNamaoperator() {
        return namaoperator;
    }

    public String getPlanpa() {
        return planpa;
    }

    public String getPlanua() {
        return planua;
    }

    public String getPlan_wh_mtd() {
        return plan_wh_mtd;
    }

    public Boolean getIsstandby() {
        return isstandby;
    }
}
