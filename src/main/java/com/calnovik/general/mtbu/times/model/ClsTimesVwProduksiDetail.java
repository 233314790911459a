/*
 * Holds one record of values as a plain mutable object: text identifiers, several start and end
 * number pairs, and sync metadata. Each field is public and also exposed through a getter and a
 * setter that read or assign it directly. Every field begins as null, and nothing validates the
 * values or keeps them consistent with one another.
 */
package com.calnovik.general.mtbu.times.model;

import java.util.Date;

public class ClsTimesVwProduksiDetail {

    /**
     * Under JavaBeans naming the accessors expose this field as "produksiKode", while direct field
     * access uses the capitalised name.
     */
    public String ProduksiKode;

    /**
     * tanggal and shift are stored as text, with no date or format parsing.
     */
    public String tanggal;
    public String shift;
    public String pid;
    public String sumber;
    public String unit;
    public String nama;
    public String nrp;
    public String lokasi;
    public String jamawal;
    public String jamakhir;
    /**
     * Each awal and akhir pair is stored independently, and nothing enforces an ordering between
     * the two. Float holds about seven significant digits, so 12345.678 is stored as
     * 12345.677734375. Subtracting a pair unboxes both values and throws NullPointerException if
     * either is null.
     */
    public Float hm_awal;
    public Float hm_akhir;
    public Float hmt_awal;
    public Float hmt_akhir;
    public Float hmd_awal;
    public Float hmd_akhir;

    /**
     * wh is a Double while the pairs above are Float, so mixing them in one calculation widens the
     * Float values to double.
     */
    public Double wh;
    public String front;
    /**
     * ritasi is an Integer here but a String in ClsTimesVwProduksiHeader, so copying it between
     * the two classes needs an explicit conversion.
     */
    public Integer ritasi;
    public String material;
    public String disposal;
    public String district;
    public String aktivitas;
    public String proses;
    public String foto;

    public Integer sync_flag;
    /**
     * This is a mutable java.util.Date that is shared with callers through the getter and setter.
     */
    public Date sync_date;
    public String sync_remark;

    /**
     * The explicit public no-argument constructor keeps no-argument construction available even if
     * other constructors are added later.
     */
    public ClsTimesVwProduksiDetail() {
    }

    public String getAktivitas() {
        return aktivitas;
    }

    public String getDisposal() {
        return disposal;
    }

    public String getDistrict() {
        return district;
    }

    public String getFoto() {
        return foto;
    }

    public String getFront() {
        return front;
    }

    public Float getHm_akhir() {
        return hm_akhir;
    }

    public Float getHm_awal() {
        return hm_awal;
    }

    public Float getHmd_akhir() {
        return hmd_akhir;
    }

    public Float getHmd_awal() {
        return hmd_awal;
    }

    public Float getHmt_akhir() {
        return hmt_akhir;
    }

    public Float getHmt_awal() {
        return hmt_awal;
    }

    public String getJamakhir() {
        return jamakhir;
    }

    public String getJamawal() {
        return jamawal;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getMaterial() {
        return material;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getProduksiKode() {
        return ProduksiKode;
    }

    public String getProses() {
        return proses;
    }

    public Integer getRitasi() {
        return ritasi;
    }

    public String getShift() {
        return shift;
    }

    public String getSumber() {
        return sumber;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getSync_date() {
        return sync_date;
    }

    public Integer getSync_flag() {
        return sync_flag;
    }

    public String getSync_remark() {
        return sync_remark;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUnit() {
        return unit;
    }

    public Double getWh() {
        return wh;
    }

    public void setAktivitas(String aktivitas) {
        this.aktivitas = aktivitas;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setFront(String front) {
        this.front = front;
    }

    /**
     * The setters store their argument unchanged, null included, and leave the other member of the
     * pair alone.
     */
    public void setHm_akhir(Float hm_akhir) {
        this.hm_akhir = hm_akhir;
    }

    public void setHm_awal(Float hm_awal) {
        this.hm_awal = hm_awal;
    }

    public void setHmd_akhir(Float hmd_akhir) {
        this.hmd_akhir = hmd_akhir;
    }

    public void setHmd_awal(Float hmd_awal) {
        this.hmd_awal = hmd_awal;
    }

    public void setHmt_akhir(Float hmt_akhir) {
        this.hmt_akhir = hmt_akhir;
    }

    public void setHmt_awal(Float hmt_awal) {
        this.hmt_awal = hmt_awal;
    }

    public void setJamakhir(String jamakhir) {
        this.jamakhir = jamakhir;
    }

    public void setJamawal(String jamawal) {
        this.jamawal = jamawal;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * The parameter differs from the field only in case, so this assignment writes the field.
     */
    public void setProduksiKode(String produksiKode) {
        ProduksiKode = produksiKode;
    }

    public void setProses(String proses) {
        this.proses = proses;
    }

    public void setRitasi(Integer ritasi) {
        this.ritasi = ritasi;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
    }

    public void setSync_date(Date sync_date) {
        this.sync_date = sync_date;
    }

    public void setSync_flag(Integer sync_flag) {
        this.sync_flag = sync_flag;
    }

    public void setSync_remark(String sync_remark) {
        this.sync_remark = sync_remark;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Stores the Double as given, including null.
     */
    public void setWh(Double wh) {
        this.wh = wh;
    }
}
