/*
 * Summarizes one measurement section: an id, the pid_ppm it belongs to, a title and two progress
 * counters.
 */
package com.calnovik.onepama.model;

public class ClsDetailMeasurement {
    public String id, pid_ppm, title;
    /**
     * Read as filled_data out of total_data, so 3 and 10 describe three of ten entries filled.
     * Nothing here keeps filled_data at or below total_data.
     */
    public int filled_data, total_data;

    public int getFilled_data() {
        return filled_data;
    }

    public String getId() {
        return id;
    }

    public String getPid_ppm() {
        return pid_ppm;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal_data() {
        return total_data;
    }

    public void setFilled_data(int filled_data) {
        this.filled_data = filled_data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid_ppm(String pid_ppm) {
        this.pid_ppm = pid_ppm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_data(int total_data) {
        this.total_data = total_data;
    }
}
