/*
 * Wraps a list of inner Data rows with status, remarks, error and total_data fields. All fields
 * are public with pass-through accessors; total_data is stored separately and nothing here keeps
 * it equal to data.size().
 */
package com.calnovik.cdo.model.qr;

import java.util.Date;
import java.util.List;

public class KategoriQR {

    public List<Data> data;
    public int total_data;
    public boolean status;
    public String remarks;
    public String error;

    /**
     * Returns the field as a raw List, so callers get Object elements and must cast each one to
     * Data.
     */
    public List getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getTotal_data() {
        return total_data;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Takes a raw List; assigning it to List<Data> compiles with only an unchecked warning, so
     * element types are not checked when set.
     */
    public void setData(List data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTotal_data(int total_data) {
        this.total_data = total_data;
    }

    /**
     * Inner class, so an instance needs an enclosing KategoriQR, as in kategori.new Data().
     */
    public class Data {

        public String CREATED_BY;
        /**
         * Held as java.util.Date, a mutable object returned by reference, so changing the returned
         * Date changes this row.
         */
        public Date CREATED_DATE;
        public boolean IS_ACTIVE;
        public String NAMA_CATEGORY_QR_INSIDEN;
        public String PID_CATEGORY_QR_INSIDEN;
        /**
         * Declared as Object, so any value type, including null, can be stored and callers must
         * check the type before use.
         */
        public Object UPDATED_BY;
        public Object UPDATED_DATE;

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public Date getCREATED_DATE() {
            return CREATED_DATE;
        }

        public String getNAMA_CATEGORY_QR_INSIDEN() {
            return NAMA_CATEGORY_QR_INSIDEN;
        }

        public String getPID_CATEGORY_QR_INSIDEN() {
            return PID_CATEGORY_QR_INSIDEN;
        }

        public Object getUPDATED_BY() {
            return UPDATED_BY;
        }

        public Object getUPDATED_DATE() {
            return UPDATED_DATE;
        }

        public boolean isIS_ACTIVE() {
            return IS_ACTIVE;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public void setCREATED_DATE(Date CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public void setIS_ACTIVE(boolean IS_ACTIVE) {
            this.IS_ACTIVE = IS_ACTIVE;
        }

        public void setNAMA_CATEGORY_QR_INSIDEN(String NAMA_CATEGORY_QR_INSIDEN) {
            this.NAMA_CATEGORY_QR_INSIDEN = NAMA_CATEGORY_QR_INSIDEN;
        }

        public void setPID_CATEGORY_QR_INSIDEN(String PID_CATEGORY_QR_INSIDEN) {
            this.PID_CATEGORY_QR_INSIDEN = PID_CATEGORY_QR_INSIDEN;
        }

        public void setUPDATED_BY(Object UPDATED_BY) {
            this.UPDATED_BY = UPDATED_BY;
        }

        public void setUPDATED_DATE(Object UPDATED_DATE) {
            this.UPDATED_DATE = UPDATED_DATE;
        }
    }
}
