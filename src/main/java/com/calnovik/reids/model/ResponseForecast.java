/*
 * Wraps a list of ClsForecastData with a status flag and an error string. The accessors only read
 * and write the public fields, and data stays null until set.
 */
package com.calnovik.reids.model;

import java.util.List;

public class ResponseForecast {
    public boolean status;
    public String err;
    public List<ClsForecastData> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ClsForecastData> getData() {
        return data;
    }

    public void setData(List<ClsForecastData> data) {
        this.data = data;
    }
}
