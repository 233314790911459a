/*
 * Holds a summary row identified by pid_summary_3d, with the same station, date, temperature,
 * category and image fields as DailyList and Monthly. Values stay as the strings Gson reads under
 * identically named keys.
 */
package com.calnovik.weather_forecast.model;

public class Weekly {
    /**
     * The identifier is kept as text, and no method here checks that it is present or unique
     * across rows.
     */
    public String pid_summary_3d;
    public String station;
    public String date;
    public String temperature;
    public String category;
    public String url_img;

    public String getPid_summary_3d() {
        return pid_summary_3d;
    }

    public void setPid_summary_3d(String pid_summary_3d) {
        this.pid_summary_3d = pid_summary_3d;
    }

    public String getStation() {
        return station;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getUrl_img() {
        return url_img;
    }

    public void setUrl_img(String url_img) {
        this.url_img = url_img;
    }
}
