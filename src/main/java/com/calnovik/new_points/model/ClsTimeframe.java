package com.calnovik.new_points.model;

import java.io.Serializable;

/**
 * One step of a QC's project time frame (QC sheet step 1): the step's text and its planned start and end
 * (yyyy-MM-dd), which TimeframeAdapter's date listeners set.
 */
public class ClsTimeframe implements Serializable {
    public String langkah, start, end;

    public String getLangkah() {
        return langkah;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
