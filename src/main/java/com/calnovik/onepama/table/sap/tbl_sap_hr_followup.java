/*
 * Maps one row of a Sugar ORM table and also implements Serializable, so an instance can go
 * through Java object serialization as well as be saved by SugarRecord. Most columns are text,
 * while UPLOAD and STATUS are ints. Accessors pass values straight through, except getIsStop,
 * which returns ApiContainer.textOrEmpty applied to the field.
 */
package com.calnovik.onepama.table.sap;

import com.orm.SugarRecord;
import app.util.ApiContainer;

import java.io.Serializable;

/**
 * None of the fields is transient, so every field below is written when an instance is serialized.
 */
public class tbl_sap_hr_followup extends SugarRecord implements Serializable {
    /**
     * PID, PID_HR, PID_HEADER and ID_TICKET are separate text columns with no link declared in the
     * class. Keeping them consistent with the rows they name is up to the callers that set them.
     */
    public String PID;
    public String PID_HR;
    public String PID_HEADER;
    public String ID_TICKET;
    public String LOKASI_HR;
    public String LOKASI_PELAKSANAAN;
    public String JENIS;
    public String ID_LOKASI;
    public String ID_KATEGORI;
    public String PIC_DEPT;
    public String NRP_PIC;
    public String PIC_DEPT_DESC;
    public String LOKASI;
    public String JENIS_TEMUAN;
    public String KATEGORI_TEMUAN;
    /**
     * MANDATORY_GPS is text rather than a boolean, so callers compare its string value. It is
     * stored as null if it is never set.
     */
    public String MANDATORY_GPS;
    /**
     * UPLOAD and STATUS start at 0, so an unset record reads 0 from getUPLOAD and getSTATUS.
     */
    public int UPLOAD;
    public int STATUS;
    /**
     * Reading isStop directly skips the ApiContainer.textOrEmpty call that getIsStop applies. Code
     * that uses the field and code that uses the getter may therefore see different values.
     */
    public String isStop;
    /**
     * These three String columns are distinct from KATEGORI_TEMUAN and JENIS_TEMUAN above, so
     * setting one does not update the other.
     */
    public String hr_kategori, hr_jenis_temuan, hr_id;

    public String getHr_id() {
        return hr_id;
    }

    public String getHr_jenis_temuan() {
        return hr_jenis_temuan;
    }

    public String getHr_kategori() {
        return hr_kategori;
    }

    public String getID_KATEGORI() {
        return ID_KATEGORI;
    }

    public String getID_LOKASI() {
        return ID_LOKASI;
    }

    public String getID_TICKET() {
        return ID_TICKET;
    }

    /**
     * setIsStop stores its argument unchanged, so the helper call runs on every read rather than
     * once on write.
     */
    public String getIsStop() {
        return ApiContainer.textOrEmpty(isStop);
    }

    public String getJENIS() {
        return JENIS;
    }

    public String getJENIS_TEMUAN() {
        return JENIS_TEMUAN;
    }

    public String getKATEGORI_TEMUAN() {
        return KATEGORI_TEMUAN;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public String getLOKASI_HR() {
        return LOKASI_HR;
    }

    public String getLOKASI_PELAKSANAAN() {
        return LOKASI_PELAKSANAAN;
    }

    public String getMANDATORY_GPS() {
        return MANDATORY_GPS;
    }

    public String getNRP_PIC() {
        return NRP_PIC;
    }

    public String getPIC_DEPT() {
        return PIC_DEPT;
    }

    public String getPIC_DEPT_DESC() {
        return PIC_DEPT_DESC;
    }

    public String getPID() {
        return PID;
    }

    public String getPID_HEADER() {
        return PID_HEADER;
    }

    public String getPID_HR() {
        return PID_HR;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public int getUPLOAD() {
        return UPLOAD;
    }

    public void setHr_id(String hr_id) {
        this.hr_id = hr_id;
    }

    public void setHr_jenis_temuan(String hr_jenis_temuan) {
        this.hr_jenis_temuan = hr_jenis_temuan;
    }

    public void setHr_kategori(String hr_kategori) {
        this.hr_kategori = hr_kategori;
    }

    public void setID_KATEGORI(String ID_KATEGORI) {
        this.ID_KATEGORI = ID_KATEGORI;
    }

    public void setID_LOKASI(String ID_LOKASI) {
        this.ID_LOKASI = ID_LOKASI;
    }

    public void setID_TICKET(String ID_TICKET) {
        this.ID_TICKET = ID_TICKET;
    }

    public void setIsStop(String isStop) {
        this.isStop = isStop;
    }

    public void setJENIS(String JENIS) {
        this.JENIS = JENIS;
    }

    public void setJENIS_TEMUAN(String JENIS_TEMUAN) {
        this.JENIS_TEMUAN = JENIS_TEMUAN;
    }

    public void setKATEGORI_TEMUAN(String KATEGORI_TEMUAN) {
        this.KATEGORI_TEMUAN = KATEGORI_TEMUAN;
    }

    public void setLOKASI(String LOKASI) {
        this.LOKASI = LOKASI;
    }

    public void setLOKASI_HR(String LOKASI_HR) {
        this.LOKASI_HR = LOKASI_HR;
    }

    public void setLOKASI_PELAKSANAAN(String LOKASI_PELAKSANAAN) {
        this.LOKASI_PELAKSANAAN = LOKASI_PELAKSANAAN;
    }

    public void setMANDATORY_GPS(String MANDATORY_GPS) {
        this.MANDATORY_GPS = MANDATORY_GPS;
    }

    public void setNRP_PIC(String NRP_PIC) {
        this.NRP_PIC = NRP_PIC;
    }

    public void setPIC_DEPT(String PIC_DEPT) {
        this.PIC_DEPT = PIC_DEPT;
    }

    public void setPIC_DEPT_DESC(String PIC_DEPT_DESC) {
        this.PIC_DEPT_DESC = PIC_DEPT_DESC;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPID_HEADER(String PID_HEADER) {
        this.PID_HEADER = PID_HEADER;
    }

    public void setPID_HR(String PID_HR) {
        this.PID_HR = PID_HR;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public void setUPLOAD(int UPLOAD) {
        this.UPLOAD = UPLOAD;
    }
}
