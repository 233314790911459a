package com.calnovik.cdo.model.registrasi;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the waterfall view (getPerformancev2): a district's performance losses, each a description and its hours.
 */
public class ClsResponseWaterfallV2 {
    public boolean status;
    public String remarks;
    public List<Performance> data = new ArrayList<>();

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<Performance> getData() {
        return data;
    }

    /** One loss of the waterfall. */
    public static class Performance {
        public String DESC;
        public double VALUE;

        public String getDESC() {
            return DESC;
        }

        public double getVALUE() {
            return VALUE;
        }
    }
}
