package com.calnovik.cdo.model.icell;

import java.util.List;

/**
 * The I-Cell categories to pick from.
 */
public class KategoryIcell {
    public boolean status;
    public String remarks;
    public List<Data> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One category: its id and name.
     */
    public static class Data {
        public String PID_CATEGORY_ICELL;
        public String NAMA_CATEGORY;

        public String getPID_CATEGORY_ICELL() {
            return PID_CATEGORY_ICELL;
        }

        public String getNAMA_CATEGORY() {
            return NAMA_CATEGORY;
        }
    }
}
