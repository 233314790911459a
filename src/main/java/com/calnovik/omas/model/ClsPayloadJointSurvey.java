/*
 * Holds one joint-survey row as public String fields and is Serializable, so an instance can pass
 * through Java serialization as one object. Thirteen fields are declared. The eleven on the first
 * line each have a getter and a setter, while id_payload and id_lcj_muat have getters only and are
 * set by assigning the public fields.
 */
package com.calnovik.omas.model;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field therefore makes instances serialized before the change fail to
 * deserialize with InvalidClassException.
 */
public class ClsPayloadJointSurvey implements java.io.Serializable {

    /**
     * persentase is stored as text, so percentage arithmetic needs a parse first, and a value with
     * a trailing percent sign would make Double.parseDouble throw.
     */
    public String joint_survey, lokasi, payload, period, persentase,pid,status,tanggal,unit,updateat,updateby;

    /** The payload's and the loading point's ids, which ListPayloadJointSurvey hands to DetailPayloadSurvey. */
    public String id_payload, id_lcj_muat;

    public String getId_payload() {
        return id_payload;
    }

    public String getId_lcj_muat() {
        return id_lcj_muat;
    }

    public String getJoint_survey() {
        return joint_survey;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getPayload() {
        return payload;
    }

    public String getPeriod() {
        return period;
    }

    public String getPersentase() {
        return persentase;
    }

    public String getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setJoint_survey(String joint_survey) {
        this.joint_survey = joint_survey;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPersentase(String persentase) {
        this.persentase = persentase;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
