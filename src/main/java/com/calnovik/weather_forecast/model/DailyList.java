/*
 * Holds a summary row identified by pid_summary_4h, with station, date, temperature, category and
 * image URL as strings. It carries none of the totals found in Weather. Nothing here converts or
 * validates, and Gson binds JSON keys to these exact field names.
 */
package com.calnovik.weather_forecast.model;

public class DailyList {
    /**
     * The identifier is a String, so matching two rows needs equals rather than ==.
     */
    public String pid_summary_4h;
    public String station;
    public String date;
    public String temperature;
    public String category;
    public String url_img;

    public String getPid_summary_4h() {
        return pid_summary_4h;
    }

    public void setPid_summary_4h(String pid_summary_4h) {
        this.pid_summary_4h = pid_summary_4h;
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
