/*
 * Stores one record of text fields, from name and nrp through shift_2 and shift_3, as a
 * SugarRecord row. Each value is kept exactly as given: the getters return the field and the
 * setters overwrite it, with no parsing, trimming or checks. Callers fill the fields through the
 * setters or directly, since the fields are public, and then persist with the inherited save;
 * loaded rows come back with the same fields filled in.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * No constructor is declared, so Java provides the public no-argument one that the ORM uses when
 * it builds objects from stored rows.
 */
public class tbl_FciCoal extends SugarRecord {
    /**
     * Unlike most of the other tables here, this one has no pid field; rows are told apart only by
     * the id SugarRecord keeps.
     */
    public String name;
    public String nrp;
    public String distrik;
    /**
     * total_shift, shift_2 and shift_3 are plain strings, so any count they hold must be parsed by
     * the caller, and nothing here ties the three together.
     */
    public String total_shift;
    public String material;
    public String lebar_jenjang;
    public String batas_penggalian;
    public String drainase;
    public String permukaan_front;
    public String penerangan;
    public String kontaminasi;
    public String lebar_front;
    public String spontaneous_combustion;
    public String surface;
    public String pengamatan;
    public String visibilitas;
    public String shift_2;
    public String shift_3;

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getTotal_shift() {
        return total_shift;
    }

    public String getMaterial() {
        return material;
    }

    public String getLebar_jenjang() {
        return lebar_jenjang;
    }

    public String getBatas_penggalian() {
        return batas_penggalian;
    }

    public String getDrainase() {
        return drainase;
    }

    public String getPermukaan_front() {
        return permukaan_front;
    }

    public String getPenerangan() {
        return penerangan;
    }

    public String getKontaminasi() {
        return kontaminasi;
    }

    public String getLebar_front() {
        return lebar_front;
    }

    public String getSpontaneous_combustion() {
        return spontaneous_combustion;
    }

    public String getSurface() {
        return surface;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getVisibilitas() {
        return visibilitas;
    }

    public String getShift_2() {
        return shift_2;
    }

    public String getShift_3() {
        return shift_3;
    }

    /**
     * Every setter accepts null, which simply clears the field; this. is needed because the
     * parameter hides the field of the same name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setTotal_shift(String total_shift) {
        this.total_shift = total_shift;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setLebar_jenjang(String lebar_jenjang) {
        this.lebar_jenjang = lebar_jenjang;
    }

    public void setBatas_penggalian(String batas_penggalian) {
        this.batas_penggalian = batas_penggalian;
    }

    public void setDrainase(String drainase) {
        this.drainase = drainase;
    }

    public void setPermukaan_front(String permukaan_front) {
        this.permukaan_front = permukaan_front;
    }

    public void setPenerangan(String penerangan) {
        this.penerangan = penerangan;
    }

    public void setKontaminasi(String kontaminasi) {
        this.kontaminasi = kontaminasi;
    }

    public void setLebar_front(String lebar_front) {
        this.lebar_front = lebar_front;
    }

    public void setSpontaneous_combustion(String spontaneous_combustion) {
        this.spontaneous_combustion = spontaneous_combustion;
    }

    public void setSurface(String surface) {
        this.surface = surface;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setVisibilitas(String visibilitas) {
        this.visibilitas = visibilitas;
    }

    public void setShift_2(String shift_2) {
        this.shift_2 = shift_2;
    }

    public void setShift_3(String shift_3) {
        this.shift_3 = shift_3;
    }
}
