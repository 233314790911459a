package com.calnovik.general.jiep.mds_ocr.model;

/**
 * One department's row of the CNM summary: the done and not-yet percentages drawn in its pie chart.
 * The percentages are boxed and may be null.
 */
public class ClsCNCSummaryData {
    public String gl_dept_code;
    public Double percentage_done;
    public Double percentage_notyet;

    public String getGl_dept_code() {
        return gl_dept_code;
    }

    public Double getPercentage_done() {
        return percentage_done;
    }

    public Double getPercentage_notyet() {
        return percentage_notyet;
    }
}
