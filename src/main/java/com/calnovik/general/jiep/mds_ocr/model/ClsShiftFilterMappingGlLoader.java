/*
 * One shift option per district: dstrct_code, a shift_galrito string and starttime and endtime
 * strings, with plain accessors. ClsFilterMappingGlLoader keeps a list of these as its shift
 * filter, and ClsShiftFilterMappingGlLoaderR wraps a list with remarks and a status flag.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import java.util.List;

public class ClsShiftFilterMappingGlLoader {
    public String dstrct_code;
    public String shift_galrito;
    /**
     * Times are kept as strings; nothing checks their format or that endtime falls after
     * starttime, so a window crossing midnight is stored as given.
     */
    public String starttime;
    public String endtime;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getShift_galrito() {
        return shift_galrito;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setShift_galrito(String shift_galrito) {
        this.shift_galrito = shift_galrito;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * Non-static inner class: create it from an existing ClsShiftFilterMappingGlLoader instance.
     */
    public class ClsShiftFilterMappingGlLoaderR{
        public List<ClsShiftFilterMappingGlLoader> data;
        public String remarks;
        public boolean status;

        public void setData(List<ClsShiftFilterMappingGlLoader> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsShiftFilterMappingGlLoader> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
