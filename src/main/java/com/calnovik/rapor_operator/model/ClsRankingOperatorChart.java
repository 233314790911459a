/*
 * Row of eight fields with a nested Return that wraps a list of rows by extending ClsReturnValue.
 * Unlike ClsRankingOperator it does not implement Serializable, and it carries pid and val in
 * place of rowno, equipno, loader and profile_picture.
 */
package com.calnovik.rapor_operator.model;

import com.calnovik.onepama.model.ClsReturnValue;

import java.util.List;

public class ClsRankingOperatorChart {
    public String pid;
    /**
     * val and ach are separate doubles defaulting to 0.0; neither is derived from the other here.
     */
    public double val;
    public String opr_nrp;
    public String opr_name;
    public double ach;
    public String dstrct_code;
    public String hiveperiod;
    public String opr_nrp_name;

    public double getAch() {
        return ach;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getOpr_name() {
        return opr_name;
    }

    public String getOpr_nrp() {
        return opr_nrp;
    }

    public String getOpr_nrp_name() {
        return opr_nrp_name;
    }

    public String getPid() {
        return pid;
    }

    public double getVal() {
        return val;
    }

    public void setAch(double ach) {
        this.ach = ach;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setOpr_name(String opr_name) {
        this.opr_name = opr_name;
    }

    public void setOpr_nrp(String opr_nrp) {
        this.opr_nrp = opr_nrp;
    }

    public void setOpr_nrp_name(String opr_nrp_name) {
        this.opr_nrp_name = opr_nrp_name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setVal(double val) {
        this.val = val;
    }

    /**
     * As in ClsRankingOperator.Return, data starts null and the getter returns the same list the
     * setter stored, not a copy.
     */
    public static class Return extends ClsReturnValue {
        public List<ClsRankingOperatorChart> data;

        public List<ClsRankingOperatorChart> getData() {
            return data;
        }

        public void setData(List<ClsRankingOperatorChart> data) {
            this.data = data;
        }
    }
}
