/*
 * Holds one record of thirteen strings, two flags and an int, plus a nested instance in data and a
 * list of further instances in data_keluarga. This lets one object carry a top-level record and
 * several related ones of the same shape. All accessors pass values through, and each flag is
 * exposed twice, as a get method and an is method that read the same field.
 */
package com.calnovik.onepama.aria.hrga.model;

import java.util.List;

public class ClsDataKaryawan {
    /**
     * distrik and dstrct_code are separate fields with separate accessors, so setting one leaves
     * the other unchanged. Every string is stored as given, with no trimming or checks.
     */
    public String nrp, nama, departemen, jabatan, status_keluarga, company, remarks, distrik, pid_keluarga, desc_keluarga, nama_keluarga, dstrct_code, tgl_lahir;
    /**
     * Both flags default to false. getBawa_keluarga and isBawa_keluarga return the same field, as
     * do getStatus and isStatus, so a tool that scans getters may find each flag under two names.
     */
    public boolean bawa_keluarga, status;
    /**
     * Defaults to 0 and is stored as given. Nothing here derives it from tgl_lahir.
     */
    public int umur;
    public ClsDataKaryawan data;
    /**
     * Keeps whatever List reference is passed, without copying, so later adds or removes by the
     * caller show through getData_keluarga. It is null until set, so callers that iterate it need
     * a null check.
     */
    public List<ClsDataKaryawan> data_keluarga;

    public boolean getBawa_keluarga() {
        return bawa_keluarga;
    }

    public String getCompany() {
        return company;
    }

    public ClsDataKaryawan getData() {
        return data;
    }

    public List<ClsDataKaryawan> getData_keluarga() {
        return data_keluarga;
    }

    public String getDepartemen() {
        return departemen;
    }

    public String getDesc_keluarga() {
        return desc_keluarga;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getNama() {
        return nama;
    }

    public String getNama_keluarga() {
        return nama_keluarga;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid_keluarga() {
        return pid_keluarga;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean getStatus() {
        return status;
    }

    public String getStatus_keluarga() {
        return status_keluarga;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public int getUmur() {
        return umur;
    }

    public boolean isBawa_keluarga() {
        return bawa_keluarga;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBawa_keluarga(boolean bawa_keluarga) {
        this.bawa_keluarga = bawa_keluarga;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setData(ClsDataKaryawan data) {
        this.data = data;
    }

    public void setData_keluarga(List<ClsDataKaryawan> data_keluarga) {
        this.data_keluarga = data_keluarga;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDesc_keluarga(String desc_keluarga) {
        this.desc_keluarga = desc_keluarga;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNama_keluarga(String nama_keluarga) {
        this.nama_keluarga = nama_keluarga;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid_keluarga(String pid_keluarga) {
        this.pid_keluarga = pid_keluarga;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatus_keluarga(String status_keluarga) {
        this.status_keluarga = status_keluarga;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public void setUmur(int umur) {
        this.umur = umur;
    }

    /**
     * Leaves the strings, data and data_keluarga null, both flags false and umur 0.
     */
    public ClsDataKaryawan() {
    }

    /**
     * Takes all eighteen fields by position in declaration order: the thirteen strings, then
     * bawa_keluarga, status, umur, data and data_keluarga. Swapping two String arguments, for
     * example nama and nama_keluarga, compiles and stores each in the other's field. The list is
     * kept by reference, not copied.
     */
    public ClsDataKaryawan(String nrp, String nama, String departemen, String jabatan, String status_keluarga, String company, String remarks, String distrik, String pid_keluarga, String desc_keluarga, String nama_keluarga, String dstrct_code, String tgl_lahir, boolean bawa_keluarga, boolean status, int umur, ClsDataKaryawan data, List<ClsDataKaryawan> data_keluarga) {
        this.nrp = nrp;
        this.nama = nama;
        this.departemen = departemen;
        this.jabatan = jabatan;
        this.status_keluarga = status_keluarga;
        this.company = company;
        this.remarks = remarks;
        this.distrik = distrik;
        this.pid_keluarga = pid_keluarga;
        this.desc_keluarga = desc_keluarga;
        this.nama_keluarga = nama_keluarga;
        this.dstrct_code = dstrct_code;
        this.tgl_lahir = tgl_lahir;
        this.bawa_keluarga = bawa_keluarga;
        this.status = status;
        this.umur = umur;
        this.data = data;
        this.data_keluarga = data_keluarga;
    }
}
