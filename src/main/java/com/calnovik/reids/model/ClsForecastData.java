/*
 * Holds one record as public fields with plain getters and setters. Only ach_debit_pompa, rainfall
 * and time are numeric, and the rest are Strings.
 */
package com.calnovik.reids.model;

public class ClsForecastData {
    public double ach_debit_pompa;
    /**
     * color and image_weather are kept as raw text; nothing here parses a color value or loads an
     * image.
     */
    public String color;
    public String district;
    /**
     * forecast_date is not parsed, so sorting these objects by it compares text, which matches
     * date order only if the server sends a fixed-width, year-first format.
     */
    public String forecast_date;
    public String image_weather;
    public String pid;
    public double rainfall;
    /**
     * time is an int, while time_desc and waktu are separate Strings that this class does not
     * derive from it. A fractional JSON time such as 1.5 makes Gson reject the response.
     */
    public int time;
    public String time_desc;
    public String waktu;
    public String weather_desc;

    public double getAch_debit_pompa() {
        return ach_debit_pompa;
    }

    public void setAch_debit_pompa(double ach_debit_pompa) {
        this.ach_debit_pompa = ach_debit_pompa;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getForecast_date() {
        return forecast_date;
    }

    public void setForecast_date(String forecast_date) {
        this.forecast_date = forecast_date;
    }

    public String getImage_weather() {
        return image_weather;
    }

    public void setImage_weather(String image_weather) {
        this.image_weather = image_weather;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public double getRainfall() {
        return rainfall;
    }

    public void setRainfall(double rainfall) {
        this.rainfall = rainfall;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getTime_desc() {
        return time_desc;
    }

    public void setTime_desc(String time_desc) {
        this.time_desc = time_desc;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public String getWeather_desc() {
        return weather_desc;
    }

    public void setWeather_desc(String weather_desc) {
        this.weather_desc = weather_desc;
    }
}
