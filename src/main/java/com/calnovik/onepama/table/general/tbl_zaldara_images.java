/*
 * Stores one image row with a path, an int position and two string keys, pid_job_task and
 * pid_maintenance, through Sugar ORM. The accessors only read and write the public fields.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_zaldara_images extends SugarRecord {
    public String pid_job_task;
    public String pid_maintenance;
    public String path;
    /**
     * position is an int that reads 0 on a new instance; nothing here checks that two rows under
     * one key use different positions.
     */
    public int position;

    public String getPid_job_task() {
        return pid_job_task;
    }

    public void setPid_job_task(String pid_job_task) {
        this.pid_job_task = pid_job_task;
    }

    public String getPid_maintenance() {
        return pid_maintenance;
    }

    public void setPid_maintenance(String pid_maintenance) {
        this.pid_maintenance = pid_maintenance;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
