/*
 * Holds one status record as eight public string fields, each with a plain get/set pair. Only the
 * implicit empty constructor exists, so every field is null until set.
 */
package com.calnovik.hcnoi.model;

public class ClsStatusDeklarasi {

    /**
     * tanggal is text and is never parsed here. pic and pic_nama are set separately, as are
     * status_noi and status_desc, so nothing keeps either pair consistent.
     */
    public String pid, district, status_noi, kode_noi, status_desc, tanggal, pic, pic_nama;

    public String getDistrict() {
        return district;
    }

    public String getKode_noi() {
        return kode_noi;
    }

    public String getPic() {
        return pic;
    }

    public String getPic_nama() {
        return pic_nama;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getStatus_noi() {
        return status_noi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setKode_noi(String kode_noi) {
        this.kode_noi = kode_noi;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPic_nama(String pic_nama) {
        this.pic_nama = pic_nama;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setStatus_noi(String status_noi) {
        this.status_noi = status_noi;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }


}
