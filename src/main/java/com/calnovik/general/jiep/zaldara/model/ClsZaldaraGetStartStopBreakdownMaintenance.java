package com.calnovik.general.jiep.zaldara.model;

/**
 * Start or stop of a breakdown maintenance job by a technician, with time and position.
 */
public class ClsZaldaraGetStartStopBreakdownMaintenance {
    public String pid_job_task;
    public int action;
    public String technician_nrp;
    public int flag_status_maintenance;
    public String std_time;
    public String latitude;
    public String longitude;
    public String action_date;
    public String new_asset;

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setTechnician_nrp(String technician_nrp) {
        this.technician_nrp = technician_nrp;
    }

    public void setFlag_status_maintenance(int flag_status_maintenance) {
        this.flag_status_maintenance = flag_status_maintenance;
    }

    public void setStd_time(String std_time) {
        this.std_time = std_time;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAction_date(String action_date) {
        this.action_date = action_date;
    }

    public void setNew_asset(String new_asset) {
        this.new_asset = new_asset;
    }
}
