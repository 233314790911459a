/*
 * Holds one lokasi record with pid, id_lokasi, distrik, lokasi, place, grp and upper-case audit
 * fields, each with pass-through accessors, and is Serializable for Java object serialization. The
 * inner ClsLokasiPelaksananR carries a list of these as sub_lokasi, together with an idHr String,
 * a boolean status and remarks. Nothing is validated or copied, and unset fields are null.
 */
package com.calnovik.plan_high_risk.model;

import java.io.Serializable;
import java.util.List;

public class ClsLokasiPelaksanaan implements Serializable {
    public String  pid;
    public String  id_lokasi;
    public String  distrik;
    public String  lokasi;
    public String  place;
    public String  grp;
    /**
     * Audit fields are upper-case, and their accessors copy that spelling (getCREATED_DATE,
     * setMODIFIED_BY), so anything matching by name must use it as is. Dates are raw Strings.
     */
    public String  CREATED_DATE;
    public String  CREATED_BY;
    public String  MODIFIED_DATE;
    public String  MODIFIED_BY;

    public ClsLokasiPelaksanaan() {
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getId_lokasi() {
        return id_lokasi;
    }

    public void setId_lokasi(String id_lokasi) {
        this.id_lokasi = id_lokasi;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getGrp() {
        return grp;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public String getMODIFIED_DATE() {
        return MODIFIED_DATE;
    }

    public void setMODIFIED_DATE(String MODIFIED_DATE) {
        this.MODIFIED_DATE = MODIFIED_DATE;
    }

    public String getMODIFIED_BY() {
        return MODIFIED_BY;
    }

    public void setMODIFIED_BY(String MODIFIED_BY) {
        this.MODIFIED_BY = MODIFIED_BY;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing ClsLokasiPelaksanaan
     * instance.
     */
    public class ClsLokasiPelaksananR{
        public boolean status;
        public String remarks;
        public List<ClsLokasiPelaksanaan> sub_lokasi;
        /**
         * idHr is a lone String beside the list; nothing here checks that the listed records
         * relate to it.
         */
        public String idHr;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the stored list itself, so edits show in this object; null until set.
         */
        public List<ClsLokasiPelaksanaan> getSub_lokasi() {
            return sub_lokasi;
        }

        public void setSub_lokasi(List<ClsLokasiPelaksanaan> sub_lokasi) {
            this.sub_lokasi = sub_lokasi;
        }

        public String getIdHr() {
            return idHr;
        }

        public void setIdHr(String idHr) {
            this.idHr = idHr;
        }
    }
}
