/*
 * Serializable row of ten fields plus a nested Return type that wraps a list of such rows by
 * extending ClsReturnValue. rowno and ach are not computed here, so any order or position among
 * rows is whatever the producer assigned.
 */
package com.calnovik.rapor_operator.model;

import com.calnovik.onepama.model.ClsReturnValue;

import java.io.Serializable;
import java.util.List;

public class ClsRankingOperator implements Serializable {
    public String opr_nrp;
    public String opr_name;
    /**
     * rowno and ach are primitives defaulting to 0 and 0.0, so a row never given a position reads
     * as position 0.
     */
    public int rowno;
    public double ach;
    public String equipno;
    public String dstrct_code;
    public String hiveperiod;
    public String loader;
    /**
     * opr_nrp_name is its own field, not built from opr_nrp and opr_name; setting either of those
     * leaves it as before, so all three must be set together to stay consistent.
     */
    public String opr_nrp_name;
    public String profile_picture;

    public double getAch() {
        return ach;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getLoader() {
        return loader;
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

    public String getProfile_picture() {
        return profile_picture;
    }

    public int getRowno() {
        return rowno;
    }

    public void setAch(double ach) {
        this.ach = ach;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setLoader(String loader) {
        this.loader = loader;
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

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public void setRowno(int rowno) {
        this.rowno = rowno;
    }

    /**
     * Return is static, so it needs no outer instance; data starts null, and getData hands back
     * the very list stored by setData, so changes through either reference show in both.
     */
    public static class Return extends ClsReturnValue {
        public List<ClsRankingOperator> data;

        public List<ClsRankingOperator> getData() {
            return data;
        }

        public void setData(List<ClsRankingOperator> data) {
            this.data = data;
        }
    }
}
