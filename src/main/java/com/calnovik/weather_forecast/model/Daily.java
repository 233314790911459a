/*
 * Holds one weather summary as strings: station, date, temperature, category, the event, duration
 * and accumulation totals, and an image URL. Result uses it for its single summary_ entry. Gson
 * fills it by matching JSON keys to field names exactly, so keys such as event_total must keep
 * their underscores.
 */
package com.calnovik.weather_forecast.model;

public class Daily {
    public String station;
    public String date;
    /**
     * Temperature and the totals are text, so any number in them must be parsed by the caller, and
     * a missing key leaves the field null.
     */
    public String temperature;
    public String category;
    public String event_total;
    public String duration_total;
    public String acc_total;
    public String url_img;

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

    public String getEvent_total() {
        return event_total;
    }

    public void setEvent_total(String event_total) {
        this.event_total = event_total;
    }

    public String getDuration_total() {
        return duration_total;
    }

    public void setDuration_total(String duration_total) {
        this.duration_total = duration_total;
    }

    public String getAcc_total() {
        return acc_total;
    }

    public void setAcc_total(String acc_total) {
        this.acc_total = acc_total;
    }

    public String getUrl_img() {
        return url_img;
    }

    /**
     * Stores the image address as given, with no check that it forms a usable URL.
     */
    public void setUrl_img(String url_img) {
        this.url_img = url_img;
    }
}
