/*
 * Holds one record in six public fields with a plain get/set pair for each and no other logic, so
 * every field starts null.
 */
package com.calnovik.general.model;

public class ClsFTWDownloadIPO {
    public String pid;
    public String periode;
    public String district;
    public String nrp;
    public String download_url;
    /**
     * download_count is a boxed Integer that starts null, so getDownload_count() + 1 throws
     * NullPointerException until a value is set; after setDownload_count(2), the same expression
     * gives 3.
     */
    public Integer download_count;
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public Integer getDownload_count() {
        return download_count;
    }

    public void setDownload_count(Integer download_count) {
        this.download_count = download_count;
    }

    public String getPeriode() {
        return periode;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }
}
