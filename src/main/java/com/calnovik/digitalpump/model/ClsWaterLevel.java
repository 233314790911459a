/*
 * Data holder for one water-level reading with district, pit location, sump name, equipment id,
 * elevation and audit fields, all public Strings behind plain accessors. A non-static inner
 * ClsWaterLevelReturn envelope carries a list of readings together with a status flag and remarks.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

public class ClsWaterLevel {
    public String created_at;
    public String created_by;
    public String district;
    /**
     * The elevation is kept as a string, so comparing or plotting readings requires parsing it
     * first.
     */
    public String elevasi;
    public String equipment_id;
    public String lokasi_pit;
    public String nama_sump;
    public String pid;

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getDistrict() {
        return district;
    }

    public String getElevasi() {
        return elevasi;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public String getLokasi_pit() {
        return lokasi_pit;
    }

    public String getNama_sump() {
        return nama_sump;
    }

    public String getPid() {
        return pid;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setElevasi(String elevasi) {
        this.elevasi = elevasi;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public void setLokasi_pit(String lokasi_pit) {
        this.lokasi_pit = lokasi_pit;
    }

    public void setNama_sump(String nama_sump) {
        this.nama_sump = nama_sump;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * As a non-static inner class, it needs an enclosing ClsWaterLevel instance to be created with
     * outer.new.
     */
    public class ClsWaterLevelReturn{
        public ArrayList<ClsWaterLevel> data;
        public String remarks;
        /**
         * Unlike the boxed Boolean in the timesheet Return, this is a primitive boolean, so an
         * unset status reads as false instead of null.
         */
        public boolean status;

        public ArrayList<ClsWaterLevel> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ArrayList<ClsWaterLevel> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
