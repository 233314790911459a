/*
 * Wraps one Data record with a count, a status flag, remarks and a trayek_code, all settable
 * through public fields or setters.
 */
package com.calnovik.general.jiep.transport.model;

public class returnRoasterTrayek {
    /**
     * count is a float, so whole numbers above 16,777,216 (2^24) lose precision; for example,
     * storing 16,777,217 reads back as 16,777,216.
     */
    public float count;
    public boolean status;
    public String remarks;
    public String trayek_code;
    public Data data;

    public void setCount(float count) {
        this.count = count;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public float getCount() {
        return count;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTrayek_code() {
        return trayek_code;
    }

    public void setTrayek_code(String trayek_code) {
        this.trayek_code = trayek_code;
    }
}
