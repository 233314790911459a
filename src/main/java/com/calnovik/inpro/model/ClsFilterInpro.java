/*
 * Reply type of GetDeptFault, GetPeriodeFault and GetOperatorFault in ServiceInpro; Gson fills the
 * three lists from the JSON keys of the same names.
 */
package com.calnovik.inpro.model;

import java.util.List;

public class ClsFilterInpro {
    /**
     * Stays null if the reply has no such key, so check for null before iterating any of the
     * lists.
     */
    public List<String> dataOperator;
    public List<String> dataDept;
    public List<String> dataPeriode;

    public ClsFilterInpro(){}

    public List<String> getDataOperator() {
        return dataOperator;
    }

    public List<String> getDataDept() {
        return dataDept;
    }

    public List<String> getDataPeriode() {
        return dataPeriode;
    }

    public void setDataOperator(List<String> dataOperator) {
        this.dataOperator = dataOperator;
    }

    public void setDataDept(List<String> dataDept) {
        this.dataDept = dataDept;
    }

    public void setDataPeriode(List<String> dataPeriode) {
        this.dataPeriode = dataPeriode;
    }
}
