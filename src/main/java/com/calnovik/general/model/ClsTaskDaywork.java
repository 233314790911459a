/*
 * Holds one record as nine public string fields, each with a getter and setter. There is no logic,
 * and every field starts as null.
 */
package com.calnovik.general.model;

public class ClsTaskDaywork {

    public String id_dw;
    /**
     * Kept as a raw string, so sorting by it is chronological only if the stored format also sorts
     * that way as text.
     */
    public String created_date;
    public String unit_cn;
    public String lokasi;
    public String district;
    public String desk_pekerjaan;
    public String jenis_pekerjaan;
    /**
     * Any string is accepted here and no list of valid states is enforced, so callers comparing it
     * should not assume a fixed set.
     */
    public String status_dw;
    /**
     * A plain string reference; nothing here links it to any other record.
     */
    public String pic_nrp;

    public String getId_dw() {
        return id_dw;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getUnit_cn() {
        return unit_cn;
    }

    public void setUnit_cn(String unit_cn) {
        this.unit_cn = unit_cn;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDesk_pekerjaan() {
        return desk_pekerjaan;
    }

    public void setDesk_pekerjaan(String desk_pekerjaan) {
        this.desk_pekerjaan = desk_pekerjaan;
    }

    public String getJenis_pekerjaan() {
        return jenis_pekerjaan;
    }

    public void setJenis_pekerjaan(String jenis_pekerjaan) {
        this.jenis_pekerjaan = jenis_pekerjaan;
    }

    public String getStatus_dw() {
        return status_dw;
    }

    public void setStatus_dw(String status_dw) {
        this.status_dw = status_dw;
    }

    public String getPic_nrp() {
        return pic_nrp;
    }

    public void setPic_nrp(String pic_nrp) {
        this.pic_nrp = pic_nrp;
    }
}
