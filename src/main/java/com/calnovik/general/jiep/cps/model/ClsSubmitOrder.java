package com.calnovik.general.jiep.cps.model;

/**
 * A CPS transport order as submitted.
 */
public class ClsSubmitOrder {
    public String nama;
    public String nrp;
    public String dept;
    public String order_date;
    public String order_start_time;
    public String est_finish_time;
    public int total_passenger;
    public String pickup_locations;
    public String destination;
    public int order_type;
    public String activities;
    public String submitDate;

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setOrder_start_time(String order_start_time) {
        this.order_start_time = order_start_time;
    }

    public void setEst_finish_time(String est_finish_time) {
        this.est_finish_time = est_finish_time;
    }

    public void setTotal_passenger(int total_passenger) {
        this.total_passenger = total_passenger;
    }

    public void setPickup_locations(String pickup_locations) {
        this.pickup_locations = pickup_locations;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setActivities(String activities) {
        this.activities = activities;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }
}
