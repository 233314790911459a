/*
 * Bundles what one load returns in a single object: an employee record, a status flag,
 * master_penilaian entries, two ClsParameter lists named biaya and manfaat, and kategorikriteria
 * entries. Every field is public and mutable with plain accessors, and the lists stay null until
 * set.
 */
package com.calnovik.general.jiep.new_points.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsLoadData {

    public ClsEmployeeSS data;
    public boolean status;
    public List<ClsMasterPenilaian> master_penilaian;
    /**
     * biaya and manfaat share one type, so only the field a list sits in tells them apart.
     */
    public List<ClsParameter> biaya, manfaat;
    public List<Kategorikriterium> kategorikriteria;

    public List<ClsParameter> getBiaya() {
        return biaya;
    }


    public ClsEmployeeSS getData() {
        return data;
    }

    public List<Kategorikriterium> getKategorikriteria() {
        return kategorikriteria;
    }

    public List<ClsParameter> getManfaat() {
        return manfaat;
    }

    public List<ClsMasterPenilaian> getMaster_penilaian() {
        return master_penilaian;
    }

    public boolean isStatus() {
        return status;
    }

    public void setBiaya(List<ClsParameter> biaya) {
        this.biaya = biaya;
    }

    public void setData(ClsEmployeeSS data) {
        this.data = data;
    }

    public void setKategorikriteria(List<Kategorikriterium> kategorikriteria) {
        this.kategorikriteria = kategorikriteria;
    }

    public void setManfaat(List<ClsParameter> manfaat) {
        this.manfaat = manfaat;
    }

    public void setMaster_penilaian(List<ClsMasterPenilaian> master_penilaian) {
        this.master_penilaian = master_penilaian;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Not static, so creating it with new needs an enclosing ClsLoadData; its single field is
     * bound by Gson to the JSON key KRITERIA_KATEGORI rather than to the field's own name.
     */
    public class Kategorikriterium{
        @SerializedName("KRITERIA_KATEGORI")
        public String kRITERIA_KATEGORI;

        public String getkRITERIA_KATEGORI() {
            return kRITERIA_KATEGORI;
        }

        public void setkRITERIA_KATEGORI(String kRITERIA_KATEGORI) {
            this.kRITERIA_KATEGORI = kRITERIA_KATEGORI;
        }
    }
}
