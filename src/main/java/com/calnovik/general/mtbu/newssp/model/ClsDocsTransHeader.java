/*
 * Data holder with the same fields as ClsDocsQuestion plus insertby and foto. Every field is
 * public and starts as null, and each accessor reads or writes one field with no checks. No
 * conversion between the two classes is defined here, so copying one into the other has to be done
 * field by field.
 */
package com.calnovik.general.mtbu.newssp.model;

public class ClsDocsTransHeader {
    public String tanggal, pid, pid_header;
    public String pic, pic_nrp, pic_nama, pic_posisi;
    /**
     * These match the ClsDocsQuestion fields of the same names in type, so values can be copied
     * across directly.
     */
    public String modul, submodul, pertanyaan, district, lokasi, panduan, pilihan1, pilihan2, pilihan3, pilihan4, pilihan5;
    public String target_nrp, target_nama, target_posisi, pilihan_manual, jawaban;
    /**
     * Boxed Booleans stay null until set; unboxing an unset one throws a NullPointerException.
     */
    public Boolean isessay, isaktif, isaktifother;
    public Integer nomor;
    /**
     * insertby and foto are the only fields absent from ClsDocsQuestion; nomor_urut is a String
     * here too.
     */
    public String nomor_urut,insertby,foto;

    /**
     * Creates an instance with all fields null, to be filled through the setters or public fields.
     */
    public ClsDocsTransHeader() {
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Returns the stored foto String unchanged, null if it was never set.
     */
    public String getFoto() {
        return foto;
    }

    /**
     * Returns insertby as stored; nothing here fills it automatically.
     */
    public String getInsertby() {
        return insertby;
    }

    /**
     * May return null, so conditions should test for null before unboxing.
     */
    public Boolean getIsaktif() {
        return isaktif;
    }

    public Boolean getIsaktifother() {
        return isaktifother;
    }

    public Boolean getIsessay() {
        return isessay;
    }

    public String getJawaban() {
        return jawaban;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getModul() {
        return modul;
    }

    /**
     * Integer, possibly null; unboxing an unset value throws.
     */
    public Integer getNomor() {
        return nomor;
    }

    public String getNomor_urut() {
        return nomor_urut;
    }

    public String getPanduan() {
        return panduan;
    }

    public String getPertanyaan() {
        return pertanyaan;
    }

    public String getPic() {
        return pic;
    }

    public String getPic_nama() {
        return pic_nama;
    }

    public String getPic_nrp() {
        return pic_nrp;
    }

    public String getPic_posisi() {
        return pic_posisi;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_header() {
        return pid_header;
    }

    /**
     * The five pilihan getters return separate fields, and no count of filled slots is kept.
     */
    public String getPilihan1() {
        return pilihan1;
    }

    public String getPilihan2() {
        return pilihan2;
    }

    public String getPilihan3() {
        return pilihan3;
    }

    public String getPilihan4() {
        return pilihan4;
    }

    public String getPilihan5() {
        return pilihan5;
    }

    public String getPilihan_manual() {
        return pilihan_manual;
    }

    public String getSubmodul() {
        return submodul;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTarget_nama() {
        return target_nama;
    }

    public String getTarget_nrp() {
        return target_nrp;
    }

    public String getTarget_posisi() {
        return target_posisi;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Stores the reference as given, accepting null or empty values.
     */
    public void setFoto(String foto) {
        this.foto = foto;
    }

    /**
     * Like every setter here, overwrites the previous value with no check.
     */
    public void setInsertby(String insertby) {
        this.insertby = insertby;
    }

    public void setIsaktif(Boolean isaktif) {
        this.isaktif = isaktif;
    }

    public void setIsaktifother(Boolean isaktifother) {
        this.isaktifother = isaktifother;
    }

    public void setIsessay(Boolean isessay) {
        this.isessay = isessay;
    }

    public void setJawaban(String jawaban) {
        this.jawaban = jawaban;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setModul(String modul) {
        this.modul = modul;
    }

    /**
     * Passing null clears the number.
     */
    public void setNomor(Integer nomor) {
        this.nomor = nomor;
    }

    public void setNomor_urut(String nomor_urut) {
        this.nomor_urut = nomor_urut;
    }

    public void setPanduan(String panduan) {
        this.panduan = panduan;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPic_nama(String pic_nama) {
        this.pic_nama = pic_nama;
    }

    public void setPic_nrp(String pic_nrp) {
        this.pic_nrp = pic_nrp;
    }

    public void setPic_posisi(String pic_posisi) {
        this.pic_posisi = pic_posisi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public void setPilihan1(String pilihan1) {
        this.pilihan1 = pilihan1;
    }

    public void setPilihan2(String pilihan2) {
        this.pilihan2 = pilihan2;
    }

    public void setPilihan3(String pilihan3) {
        this.pilihan3 = pilihan3;
    }

    public void setPilihan4(String pilihan4) {
        this.pilihan4 = pilihan4;
    }

    public void setPilihan5(String pilihan5) {
        this.pilihan5 = pilihan5;
    }

    public void setPilihan_manual(String pilihan_manual) {
        this.pilihan_manual = pilihan_manual;
    }

    public void setSubmodul(String submodul) {
        this.submodul = submodul;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTarget_nama(String target_nama) {
        this.target_nama = target_nama;
    }

    public void setTarget_nrp(String target_nrp) {
        this.target_nrp = target_nrp;
    }

    public void setTarget_posisi(String target_posisi) {
        this.target_posisi = target_posisi;
    }
}
