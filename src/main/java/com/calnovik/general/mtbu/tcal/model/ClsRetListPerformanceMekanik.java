/*
 * Holds a per-person summary row with six text fields and one Integer, each passed through a plain
 * getter and setter. total_eksekusi_inseconds and performance are stored as text, so sorting or
 * summing them needs parsing first. Compared as strings, "120" sorts before "90" because '1' is
 * less than '9'.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsRetListPerformanceMekanik {
    public String nrp_mechanic, name, total_eksekusi_inseconds, distrik, pid, performance;
    /**
     * activity_date is an Integer rather than a Date or String, so its encoding is set by whoever
     * fills it, and a null value throws when unboxed to int.
     */
    public Integer activity_date;

    public String getNrp_mechanic() {
        return nrp_mechanic;
    }

    public String getName() {
        return name;
    }

    public String getTotal_eksekusi_inseconds() {
        return total_eksekusi_inseconds;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getPid() {
        return pid;
    }

    public String getPerformance() {
        return performance;
    }

    public Integer getActivity_date() {
        return activity_date;
    }

    public void setNrp_mechanic(String nrp_mechanic) {
        this.nrp_mechanic = nrp_mechanic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal_eksekusi_inseconds(String total_eksekusi_inseconds) {
        this.total_eksekusi_inseconds = total_eksekusi_inseconds;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public void setActivity_date(Integer activity_date) {
        this.activity_date = activity_date;
    }
}
