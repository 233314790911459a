/*
 * Pairs a remark String with an int field jml. jml reads 0 and remark reads null until set.
 */
package com.calnovik.general.model;

public class ClsChartReject {
    public String remark;
    public int jml;

    public ClsChartReject() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getJml() {
        return jml;
    }

    public void setJml(int jml) {
        this.jml = jml;
    }
}
