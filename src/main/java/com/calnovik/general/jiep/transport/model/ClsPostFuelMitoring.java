package com.calnovik.general.jiep.transport.model;

/**
 * Filter of the fuel monitoring list.
 */
public class ClsPostFuelMitoring {
    public int progress_type;
    public String start_date;
    public String end_date;
    public String search;
    public int task_status;

    public void setProgress_type(int progress_type) {
        this.progress_type = progress_type;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setTask_status(int task_status) {
        this.task_status = task_status;
    }
}
