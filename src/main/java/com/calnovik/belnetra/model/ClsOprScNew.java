/*
 * Bundles a list of tbl_sc_new rows with a list of tbl_param_sc rows so both travel as one object;
 * the setters store the given list references, so later changes to those lists show through.
 */
package com.calnovik.belnetra.model;

import com.calnovik.onepama.table.belnetra.tbl_param_sc;
import com.calnovik.onepama.table.belnetra.tbl_sc_new;

import java.util.List;

public class ClsOprScNew {

    public List<tbl_sc_new> datasc;
    public List<tbl_param_sc> paramsc;

    public List<tbl_sc_new> getDatasc() {
        return datasc;
    }

    public void setDatasc(List<tbl_sc_new> datasc) {
        this.datasc = datasc;
    }

    public List<tbl_param_sc> getParamsc() {
        return paramsc;
    }

    public void setParamsc(List<tbl_param_sc> paramsc) {
        this.paramsc = paramsc;
    }
}
