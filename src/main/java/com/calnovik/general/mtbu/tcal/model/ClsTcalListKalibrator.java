/*
 * Holds twelve String values as public fields, each with a get/set accessor that only stores or
 * returns the field. A new instance starts with all of them null and accepts any text, including
 * null. Every field has a field of the same name and type in ClsTcalListAlat, so values can be
 * moved between the two by matching names, though no such copying is done here.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsTcalListKalibrator {
    public String pid;
    public String district_standard;
    /**
     * kapasitas_standard is one String. Unlike the kapasitas_min and kapasitas_max pair in
     * ClsTcalListAlat, any range it holds stays inside the text.
     */
    public String kapasitas_standard;
    /**
     * This sertifikat_no matches sertifikat_no in ClsTcalListAlat by name, not that class's
     * separate nosertifikat field.
     */
    public String sertifikat_no;
    public String code_no_standard;
    public String standard;
    public String ketelusuran_standard;
    public String sn_standard;
    public String merk_standard;
    public String resolusi_standard;
    public String toleransi_standard;
    /**
     * tanggal_kalibrasi_standard is raw text, so any ordering by date depends on the format the
     * caller stored.
     */
    public String tanggal_kalibrasi_standard;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict_standard() {
        return district_standard;
    }

    public void setDistrict_standard(String district_standard) {
        this.district_standard = district_standard;
    }

    public String getKapasitas_standard() {
        return kapasitas_standard;
    }

    public void setKapasitas_standard(String kapasitas_standard) {
        this.kapasitas_standard = kapasitas_standard;
    }

    public String getSertifikat_no() {
        return sertifikat_no;
    }

    public void setSertifikat_no(String sertifikat_no) {
        this.sertifikat_no = sertifikat_no;
    }

    public String getCode_no_standard() {
        return code_no_standard;
    }

    public void setCode_no_standard(String code_no_standard) {
        this.code_no_standard = code_no_standard;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getKetelusuran_standard() {
        return ketelusuran_standard;
    }

    public void setKetelusuran_standard(String ketelusuran_standard) {
        this.ketelusuran_standard = ketelusuran_standard;
    }

    public String getSn_standard() {
        return sn_standard;
    }

    public void setSn_standard(String sn_standard) {
        this.sn_standard = sn_standard;
    }

    public String getMerk_standard() {
        return merk_standard;
    }

    public void setMerk_standard(String merk_standard) {
        this.merk_standard = merk_standard;
    }

    public String getResolusi_standard() {
        return resolusi_standard;
    }

    public void setResolusi_standard(String resolusi_standard) {
        this.resolusi_standard = resolusi_standard;
    }

    public String getToleransi_standard() {
        return toleransi_standard;
    }

    public void setToleransi_standard(String toleransi_standard) {
        this.toleransi_standard = toleransi_standard;
    }

    public String getTanggal_kalibrasi_standard() {
        return tanggal_kalibrasi_standard;
    }

    public void setTanggal_kalibrasi_standard(String tanggal_kalibrasi_standard) {
        this.tanggal_kalibrasi_standard = tanggal_kalibrasi_standard;
    }
}
