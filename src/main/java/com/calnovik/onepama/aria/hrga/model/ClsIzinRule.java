/*
 * Holds a date, a district and three pairs of Integer start and end minute values, named ipc, pkb
 * and skd, plus a nested ClsIzinRule. The class declares only getters, so values get in through
 * the public fields.
 */
package com.calnovik.onepama.aria.hrga.model;

public class ClsIzinRule {

    public String date;
    public String district;
    /**
     * The minute values are Integer and may be null when absent. Nothing here checks that a start
     * is below its matching end.
     */
    public Integer ipc_startMin;
    public Integer ipc_endMin;
    public Integer pkb_startMin;
    public Integer pkb_endMin;
    public Integer skd_startMin;
    public Integer skd_endMin;
    public ClsIzinRule clsIzinRule;

    public String getDate() {
        return date;
    }

    public String getDistrict() {
        return district;
    }

    public Integer getIpc_startMin() {
        return ipc_startMin;
    }

    public Integer getIpc_endMin() {
        return ipc_endMin;
    }

    public Integer getPkb_startMin() {
        return pkb_startMin;
    }

    public Integer getPkb_endMin() {
        return pkb_endMin;
    }

    public Integer getSkd_startMin() {
        return skd_startMin;
    }

    public Integer getSkd_endMin() {
        return skd_endMin;
    }

    /**
     * This accessor is named geClsIzinRule, so callers must use that exact spelling. It returns
     * the nested instance, which is null unless the field was written.
     */
    public ClsIzinRule geClsIzinRule() {
        return clsIzinRule;
    }
}
