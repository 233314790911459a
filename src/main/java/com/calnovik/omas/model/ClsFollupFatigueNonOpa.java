/*
 * Holds one record as 27 public String fields, each with a getter and a setter that read or write
 * the field directly with no checks, conversion or side effects. The fields are public, so code
 * can also read and assign them without the accessors, and both routes reach the same value. No
 * constructor is declared, so a new instance starts with every field null. Nothing ties one field
 * to another, so any order of setter calls gives the same object.
 */
package com.calnovik.omas.model;

/**
 * No equals, hashCode or toString is overridden, so two records with identical field values are
 * still unequal under equals and are matched by identity in sets and maps.
 */
public class ClsFollupFatigueNonOpa {
    /**
     * Every field, identifiers included, is a String that starts null; no setter rejects null or
     * empty text, so a caller that needs a value must check for it itself.
     */
    public String pid_follow_up_wo;
    public String nrp;
    public String nama;
    public String shift;
    public String nrp_gl;
    /**
     * Date-like fields such as this one, created_date and updated_date are kept as raw text and
     * nothing here parses them; comparing two of them compares strings, so lexical order matches
     * time order only when both use the same fixed, zero-padded layout.
     */
    public String tanggal;
    public String pemeriksaan_fitness;
    public String hasil_pemeriksaan;
    public String alasan_tidur_kurang;
    public String alasan_operator;
    public String distrik;
    /**
     * The created_by/created_date and updated_by/updated_date pairs are set independently; nothing
     * here fills one from the other or stamps the current time.
     */
    public String created_by;
    public String created_date;
    public String updated_by;
    public String updated_date;
    public String kategori;
    public String wo_number;
    public String desc;
    public String alasan_wo;
    public String followup;
    public String cara_follow_up;
    public String action;
    /**
     * img_fu, img_cnc and img_doc hold only whatever text is assigned; this class reads no file or
     * resource from them.
     */
    public String img_fu;
    public String img_cnc;
    public String status;
    public String catatan;
    public String img_doc;

    /**
     * Each getter returns its field as stored, so a field that was never set comes back null.
     */
    public String getAction() {
        return action;
    }

    public String getAlasan_operator() {
        return alasan_operator;
    }

    public String getAlasan_tidur_kurang() {
        return alasan_tidur_kurang;
    }

    public String getAlasan_wo() {
        return alasan_wo;
    }

    public String getCara_follow_up() {
        return cara_follow_up;
    }

    public String getCatatan() {
        return catatan;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDesc() {
        return desc;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getFollowup() {
        return followup;
    }

    public String getHasil_pemeriksaan() {
        return hasil_pemeriksaan;
    }

    public String getImg_cnc() {
        return img_cnc;
    }

    public String getImg_doc() {
        return img_doc;
    }

    public String getImg_fu() {
        return img_fu;
    }

    public String getKategori() {
        return kategori;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public String getPemeriksaan_fitness() {
        return pemeriksaan_fitness;
    }

    public String getPid_follow_up_wo() {
        return pid_follow_up_wo;
    }

    public String getShift() {
        return shift;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public String getWo_number() {
        return wo_number;
    }

    /**
     * Each setter stores its argument unchanged and replaces any earlier value, with no
     * validation, trimming or change notification.
     */
    public void setAction(String action) {
        this.action = action;
    }

    public void setAlasan_operator(String alasan_operator) {
        this.alasan_operator = alasan_operator;
    }

    public void setAlasan_tidur_kurang(String alasan_tidur_kurang) {
        this.alasan_tidur_kurang = alasan_tidur_kurang;
    }

    public void setAlasan_wo(String alasan_wo) {
        this.alasan_wo = alasan_wo;
    }

    public void setCara_follow_up(String cara_follow_up) {
        this.cara_follow_up = cara_follow_up;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setFollowup(String followup) {
        this.followup = followup;
    }

    public void setHasil_pemeriksaan(String hasil_pemeriksaan) {
        this.hasil_pemeriksaan = hasil_pemeriksaan;
    }

    public void setImg_cnc(String img_cnc) {
        this.img_cnc = img_cnc;
    }

    public void setImg_doc(String img_doc) {
        this.img_doc = img_doc;
    }

    public void setImg_fu(String img_fu) {
        this.img_fu = img_fu;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public void setPemeriksaan_fitness(String pemeriksaan_fitness) {
        this.pemeriksaan_fitness = pemeriksaan_fitness;
    }

    public void setPid_follow_up_wo(String pid_follow_up_wo) {
        this.pid_follow_up_wo = pid_follow_up_wo;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }
}
