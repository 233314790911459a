/*
 * Holds one record of the listed fields as public fields whose getters and setters read and write
 * them directly, with no checks or conversion.
 */
package com.calnovik.reids.model;

/**
 * Under default Gson binding, JSON keys must match the field names exactly, for example
 * line_booster and sump_name. A missing key leaves a String null and jml at 0, and Gson sets the
 * fields directly without calling the setters.
 */
public class ClsBreakdown {
    public String codenumber;
    public String district;
    /**
     * An int, so a JSON value of 3 binds, but 3.5 or anything above 2147483647 makes Gson reject
     * the whole response.
     */
    public int jml;
    public String line_booster;
    public String line_code;
    /**
     * Kept as the raw text sent, so callers that compare dates must parse it themselves.
     */
    public String modified_date;
    public String pid;
    public String remarks;
    public String status;
    public String statusbd;
    public String sump_name;

    public String getCodenumber() {
        return codenumber;
    }

    public void setCodenumber(String codenumber) {
        this.codenumber = codenumber;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getJml() {
        return jml;
    }

    public void setJml(int jml) {
        this.jml = jml;
    }

    public String getLine_booster() {
        return line_booster;
    }

    public void setLine_booster(String line_booster) {
        this.line_booster = line_booster;
    }

    public String getLine_code() {
        return line_code;
    }

    public void setLine_code(String line_code) {
        this.line_code = line_code;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusbd() {
        return statusbd;
    }

    public void setStatusbd(String statusbd) {
        this.statusbd = statusbd;
    }

    public String getSump_name() {
        return sump_name;
    }

    public void setSump_name(String sump_name) {
        this.sump_name = sump_name;
    }
}
