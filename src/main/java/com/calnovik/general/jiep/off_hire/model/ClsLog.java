/*
 * Records one log entry with six text values and one integer code, each a public field with a
 * matching getter and setter that neither validate nor convert.
 */
package com.calnovik.general.jiep.off_hire.model;

public class ClsLog {
    public String ba;
    /**
     * Primitive int, so an entry whose code was never set reads 0 rather than null.
     */
    public int status_id;
    public String pid;
    public String status_desc;
    public String pic;
    public String pic_name;
    /**
     * Stored as raw text; no date parsing or format check happens in this class.
     */
    public String action_date;

    public String getAction_date() {
        return action_date;
    }

    public String getBa() {
        return ba;
    }

    public String getPic() {
        return pic;
    }

    public String getPic_name() {
        return pic_name;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public int getStatus_id() {
        return status_id;
    }

    public void setAction_date(String action_date) {
        this.action_date = action_date;
    }

    public void setBa(String ba) {
        this.ba = ba;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setStatus_id(int status_id) {
        this.status_id = status_id;
    }
}
