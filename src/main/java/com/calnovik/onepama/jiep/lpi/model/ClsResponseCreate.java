/*
 * Bundles everything one incident-creation response can carry: the incident itself, one employee's
 * details, many lookup and detail lists, and the outcome fields status, remarks, err and
 * noInsiden. Every element type is a nested class of ClsCreateLPI, not the same-named classes in
 * ClsLPI. The class holds no logic: each field is public, with a getter and setter that store and
 * return the value as is, so reading a field directly or through its accessor gives the same
 * result. Any field that is not filled stays null, 0 or false.
 */
package com.calnovik.onepama.jiep.lpi.model;

import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.CLsInsidenAMPL;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.CLsInsidenFokusProgram;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.CLsUnit;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsAlatTerlibat;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsCidera;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsCompany;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsDataTraining;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsDept;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsDivisi;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsFokusProgram;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsiden;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenAlat;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenAlatTerlibat;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenCidera;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenJenis;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenKerusakan;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenKlasifikasi;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsInsidenSketsa;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsJabatan;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsJenisInsiden;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsKaryawan;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsLokasi;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsPicArea;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsRefJenisInsiden;
import com.calnovik.onepama.jiep.lpi.model.ClsCreateLPI.ClsStatusKaryawan;

import java.util.List;

public class ClsResponseCreate
{
    /**
     * Lists are kept by reference: a setter stores the caller's list without copying it, and a
     * getter returns that same list, so changing a returned list changes what this response holds.
     */
    public List<ClsPicArea> picArea;
    /**
     * jenisInsidenPage2 holds ClsInsidenJenis rows, a different element type from jenisInsiden
     * (ClsJenisInsiden) and refJenisInsiden (ClsRefJenisInsiden); the three are separate lists,
     * and nothing here relates them.
     */
    public List<ClsInsidenJenis> jenisInsidenPage2;
    public List<ClsLokasi> lokasi;
    public List<ClsInsidenKerusakan> penjelasanKerusakan;
    public List<ClsInsidenAlat> insidenAlat;
    public List<ClsInsidenCidera> insidenCidera;
    public List<ClsDataTraining> dataTraining;
    public List<ClsInsidenSketsa> sketsa;
    public List<ClsJenisInsiden> jenisInsiden;
    /**
     * A single ClsKaryawan, separate from listKaryawan below; it stays null when not set, so a
     * reader needs a null check before using it.
     */
    public ClsKaryawan karyawanDetail;
    public List<ClsAlatTerlibat> alatTerlibat;
    public List<ClsInsidenAlatTerlibat> insidenAlatTerlibat;
    /**
     * The one incident object in the response; it is null unless set, and nothing here keeps it in
     * step with the noInsiden string further down.
     */
    public ClsInsiden insiden;
    public List<ClsKaryawan> listKaryawan;
    public List<ClsCidera> cidera;
    public List<ClsRefJenisInsiden> refJenisInsiden;
    public List<ClsInsidenKlasifikasi> insidenKlasifikasi;
    public List<ClsCompany> company;
    /**
     * rincianKerusakan is typed CLsInsidenAMPL, while penjelasanKerusakan uses
     * ClsInsidenKerusakan, so the two damage-related lists hold different element types and cannot
     * be swapped.
     */
    public List<CLsInsidenAMPL> rincianKerusakan;
    public List<ClsDept> listDept;
    public List<ClsDivisi> listDivisi;
    public List<CLsUnit> listUnit;
    public List<ClsStatusKaryawan> statusKaryawan;
    public List<ClsJabatan> jabatan;
    public List<ClsFokusProgram> fokusProgram;
    public List<CLsInsidenFokusProgram> insidenFokusProgram;
    /**
     * An int rather than a boolean, so it reads 0 when unset and its setter accepts any value; a
     * reader comparing it cannot assume that only 0 and 1 occur.
     */
    public int enableRincian;

    /**
     * A primitive boolean, so a response with no status set reads as false, the same as an
     * explicitly set false.
     */
    public boolean status;
    /**
     * These are plain Strings that start as null; nothing here ties err being set to status being
     * false, or noInsiden to the insiden object.
     */
    public String remarks, err, noInsiden;

    public List<ClsPicArea> getPicArea() {
        return picArea;
    }

    public List<ClsInsidenJenis> getJenisInsidenPage2() {
        return jenisInsidenPage2;
    }

    public List<ClsLokasi> getLokasi() {
        return lokasi;
    }

    public List<ClsInsidenKerusakan> getPenjelasanKerusakan() {
        return penjelasanKerusakan;
    }

    public List<ClsInsidenAlat> getInsidenAlat() {
        return insidenAlat;
    }

    public List<ClsInsidenCidera> getInsidenCidera() {
        return insidenCidera;
    }

    public List<ClsDataTraining> getDataTraining() {
        return dataTraining;
    }

    public List<ClsInsidenSketsa> getSketsa() {
        return sketsa;
    }

    public List<ClsJenisInsiden> getJenisInsiden() {
        return jenisInsiden;
    }

    public ClsKaryawan getKaryawanDetail() {
        return karyawanDetail;
    }

    public List<ClsAlatTerlibat> getAlatTerlibat() {
        return alatTerlibat;
    }

    public List<ClsInsidenAlatTerlibat> getInsidenAlatTerlibat() {
        return insidenAlatTerlibat;
    }

    public ClsInsiden getInsiden() {
        return insiden;
    }

    public List<ClsKaryawan> getListKaryawan() {
        return listKaryawan;
    }

    public List<ClsCidera> getCidera() {
        return cidera;
    }

    public List<ClsRefJenisInsiden> getRefJenisInsiden() {
        return refJenisInsiden;
    }

    public List<ClsInsidenKlasifikasi> getInsidenKlasifikasi() {
        return insidenKlasifikasi;
    }

    public List<ClsCompany> getCompany() {
        return company;
    }

    public List<CLsInsidenAMPL> getRincianKerusakan() {
        return rincianKerusakan;
    }

    public List<ClsDept> getListDept() {
        return listDept;
    }

    public List<ClsDivisi> getListDivisi() {
        return listDivisi;
    }

    public List<CLsUnit> getListUnit() {
        return listUnit;
    }

    public List<ClsStatusKaryawan> getStatusKaryawan() {
        return statusKaryawan;
    }

    public List<ClsJabatan> getJabatan() {
        return jabatan;
    }

    public List<ClsFokusProgram> getFokusProgram() {
        return fokusProgram;
    }

    public List<CLsInsidenFokusProgram> getInsidenFokusProgram() {
        return insidenFokusProgram;
    }

    public int getEnableRincian() {
        return enableRincian;
    }

    /**
     * Named with the is-prefix for a boolean getter; it reads the same value as the public status
     * field.
     */
    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getErr() {
        return err;
    }

    public String getNoInsiden() {
        return noInsiden;
    }

    public void setPicArea(List<ClsPicArea> picArea) {
        this.picArea = picArea;
    }

    public void setJenisInsidenPage2(List<ClsInsidenJenis> jenisInsidenPage2) {
        this.jenisInsidenPage2 = jenisInsidenPage2;
    }

    public void setLokasi(List<ClsLokasi> lokasi) {
        this.lokasi = lokasi;
    }

    public void setPenjelasanKerusakan(List<ClsInsidenKerusakan> penjelasanKerusakan) {
        this.penjelasanKerusakan = penjelasanKerusakan;
    }

    public void setInsidenAlat(List<ClsInsidenAlat> insidenAlat) {
        this.insidenAlat = insidenAlat;
    }

    public void setInsidenCidera(List<ClsInsidenCidera> insidenCidera) {
        this.insidenCidera = insidenCidera;
    }

    public void setDataTraining(List<ClsDataTraining> dataTraining) {
        this.dataTraining = dataTraining;
    }

    public void setSketsa(List<ClsInsidenSketsa> sketsa) {
        this.sketsa = sketsa;
    }

    public void setJenisInsiden(List<ClsJenisInsiden> jenisInsiden) {
        this.jenisInsiden = jenisInsiden;
    }

    public void setKaryawanDetail(ClsKaryawan karyawanDetail) {
        this.karyawanDetail = karyawanDetail;
    }

    public void setAlatTerlibat(List<ClsAlatTerlibat> alatTerlibat) {
        this.alatTerlibat = alatTerlibat;
    }

    public void setInsidenAlatTerlibat(List<ClsInsidenAlatTerlibat> insidenAlatTerlibat) {
        this.insidenAlatTerlibat = insidenAlatTerlibat;
    }

    /**
     * Replaces the held incident reference outright; passing null clears it, and the list fields
     * are left unchanged.
     */
    public void setInsiden(ClsInsiden insiden) {
        this.insiden = insiden;
    }

    public void setListKaryawan(List<ClsKaryawan> listKaryawan) {
        this.listKaryawan = listKaryawan;
    }

    public void setCidera(List<ClsCidera> cidera) {
        this.cidera = cidera;
    }

    public void setRefJenisInsiden(List<ClsRefJenisInsiden> refJenisInsiden) {
        this.refJenisInsiden = refJenisInsiden;
    }

    public void setInsidenKlasifikasi(List<ClsInsidenKlasifikasi> insidenKlasifikasi) {
        this.insidenKlasifikasi = insidenKlasifikasi;
    }

    public void setCompany(List<ClsCompany> company) {
        this.company = company;
    }

    public void setRincianKerusakan(List<CLsInsidenAMPL> rincianKerusakan) {
        this.rincianKerusakan = rincianKerusakan;
    }

    public void setListDept(List<ClsDept> listDept) {
        this.listDept = listDept;
    }

    public void setListDivisi(List<ClsDivisi> listDivisi) {
        this.listDivisi = listDivisi;
    }

    public void setListUnit(List<CLsUnit> listUnit) {
        this.listUnit = listUnit;
    }

    public void setStatusKaryawan(List<ClsStatusKaryawan> statusKaryawan) {
        this.statusKaryawan = statusKaryawan;
    }

    public void setJabatan(List<ClsJabatan> jabatan) {
        this.jabatan = jabatan;
    }

    public void setFokusProgram(List<ClsFokusProgram> fokusProgram) {
        this.fokusProgram = fokusProgram;
    }

    public void setInsidenFokusProgram(List<CLsInsidenFokusProgram> insidenFokusProgram) {
        this.insidenFokusProgram = insidenFokusProgram;
    }

    /**
     * Stores any int as given, with no clamping to 0 or 1.
     */
    public void setEnableRincian(int enableRincian) {
        this.enableRincian = enableRincian;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setErr(String err) {
        this.err = err;
    }

    /**
     * Stores the identifier as given; it is not derived from or checked against insiden.
     */
    public void setNoInsiden(String noInsiden) {
        this.noInsiden = noInsiden;
    }
}
