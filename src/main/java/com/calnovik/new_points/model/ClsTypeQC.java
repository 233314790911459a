package com.calnovik.new_points.model;

import java.io.Serializable;

/**
 * One QC type that getBaseCreateQc offers (code and description).
 */
public class ClsTypeQC implements Serializable {
    public String JENIS_QC_CODE;

    public String getJENIS_QC_CODE() {
        return JENIS_QC_CODE;
    }

    public void setJENIS_QC_CODE(String JENIS_QC_CODE) {
        this.JENIS_QC_CODE = JENIS_QC_CODE;
    }

    public String JENIS_QC_DESC;

    public String getJENIS_QC_DESC() {
        return JENIS_QC_DESC;
    }

    public void setJENIS_QC_DESC(String JENIS_QC_DESC) {
        this.JENIS_QC_DESC = JENIS_QC_DESC;
    }
}
