/*
 * Holds one status entry from GetStatusNoi, which is queried by kode_noi. Gson keeps the JSON
 * array order, so the list reaches callers in the order the server sent it. Every field is a
 * String, and keys absent from the reply leave null.
 */
package com.calnovik.onepama.brcb.gardanor.model;

public class ClsHistoryStatus {
    public String district;
    public String kode_noi;
    public String pic;
    public String pic_nama;
    public String pid;
    public String status_desc;
    public String status_noi;
    /**
     * The date stays as the server's text. Sorting by this field as a string orders entries
     * correctly only if the server uses a fixed-width format.
     */
    public String tanggal;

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
