/*
 * Describes one image entry: path_img, its own pid, a pid_header and remarks, all plain strings
 * with getters and setters.
 */
package com.calnovik.general.jiep.mon_unit_standby.model;

public class ClsListImages {
    /**
     * All four fields are null until set.
     */
    public String path_img, pid, pid_header, remarks;

    public String getPath_img() {
        return path_img;
    }

    public void setPath_img(String path_img) {
        this.path_img = path_img;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPid_header() {
        return pid_header;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
