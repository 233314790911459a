/*
 * Models the weather summary response: a status and remarks, three lists of Weather entries, and
 * one Daily object. GsonConverterFactory in ApiWeather fills it by matching JSON keys to these
 * field names exactly.
 */
package com.calnovik.weather_forecast.model;

import java.util.List;

public class Result{
    public String remarks;
    /**
     * This is a Boolean, so a response without status leaves it null, and unboxing it in a
     * condition throws NullPointerException.
     */
    public Boolean status;
    /**
     * Each list is null rather than empty when its key is missing, so callers iterating it must
     * check first.
     */
    public List<Weather> summary_4h;
    public List<Weather> summary_3d;
    public List<Weather> summary_3m;
    /**
     * The trailing underscore is part of the key Gson expects, so the JSON must name it summary_
     * for this field to be filled.
     */
    public Daily summary_;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public List<Weather> getSummary_4h() {
        return summary_4h;
    }

    public void setSummary_4h(List<Weather> summary_4h) {
        this.summary_4h = summary_4h;
    }

    public List<Weather> getSummary_3d() {
        return summary_3d;
    }

    public void setSummary_3d(List<Weather> summary_3d) {
        this.summary_3d = summary_3d;
    }

    public List<Weather> getSummary_3m() {
        return summary_3m;
    }

    public void setSummary_3m(List<Weather> summary_3m) {
        this.summary_3m = summary_3m;
    }

    public Daily getSummary_() {
        return summary_;
    }

    public void setSummary_(Daily summary_) {
        this.summary_ = summary_;
    }
}
