/*
 * Record of fourteen String fields plus a nested data field of the same class, each with a getter
 * and setter. Only data carries Gson annotations. @SerializedName fixes its JSON key as "data",
 * and @Expose matters when a Gson instance is built with excludeFieldsWithoutExposeAnnotation, in
 * which case the unannotated String fields are skipped. A response shaped as {"data": {...}} fills
 * the outer object's data with the record, while the inner object's own data stays null.
 */
package com.calnovik.omas.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsFollowupNonOpa {
    public String pid_follow_up_wo;
    public String wo_number;
    public String nrp_gl;
    public String alasan_operator;
    public String alasan_tidur_kurang;
    public String cara_follow_up;
    public String pemeriksaan_fitness;
    public String hasil_pemeriksaan;
    public String catatan;
    /**
     * The three img_ fields hold text only, and no image bytes live in this class.
     */
    public String img_fu;
    public String img_cnc;
    public String img_doc;
    public String followup;
    public String kategori;
    /**
     * The field has the class's own type, so the nesting goes one level deeper for each "data" key
     * in the JSON.
     */
    @Expose
    @SerializedName("data")
    public ClsFollowupNonOpa data;

    public String getPid_follow_up_wo() {
        return pid_follow_up_wo;
    }

    public String getWo_number() {
        return wo_number;
    }

    public String getNrp_gl() {
        return nrp_gl;
    }

    public String getAlasan_operator() {
        return alasan_operator;
    }

    public String getAlasan_tidur_kurang() {
        return alasan_tidur_kurang;
    }

    public String getCara_follow_up() {
        return cara_follow_up;
    }

    public String getPemeriksaan_fitness() {
        return pemeriksaan_fitness;
    }

    public String getHasil_pemeriksaan() {
        return hasil_pemeriksaan;
    }

    public String getCatatan() {
        return catatan;
    }

    public String getImg_fu() {
        return img_fu;
    }

    public String getImg_cnc() {
        return img_cnc;
    }

    public String getImg_doc() {
        return img_doc;
    }

    public String getFollowup() {
        return followup;
    }

    /**
     * Returns the nested object itself, so changes made through it show in the outer object.
     */
    public ClsFollowupNonOpa getData() {
        return data;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    /**
     * Stores the reference as given, and passing null removes the nesting.
     */
    public void setData(ClsFollowupNonOpa data) {
        this.data = data;
    }

    public void setPid_follow_up_wo(String pid_follow_up_wo) {
        this.pid_follow_up_wo = pid_follow_up_wo;
    }

    public void setWo_number(String wo_number) {
        this.wo_number = wo_number;
    }

    public void setNrp_gl(String nrp_gl) {
        this.nrp_gl = nrp_gl;
    }

    public void setAlasan_operator(String alasan_operator) {
        this.alasan_operator = alasan_operator;
    }

    public void setAlasan_tidur_kurang(String alasan_tidur_kurang) {
        this.alasan_tidur_kurang = alasan_tidur_kurang;
    }

    public void setCara_follow_up(String cara_follow_up) {
        this.cara_follow_up = cara_follow_up;
    }

    public void setPemeriksaan_fitness(String pemeriksaan_fitness) {
        this.pemeriksaan_fitness = pemeriksaan_fitness;
    }

    public void setHasil_pemeriksaan(String hasil_pemeriksaan) {
        this.hasil_pemeriksaan = hasil_pemeriksaan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public void setImg_fu(String img_fu) {
        this.img_fu = img_fu;
    }

    public void setImg_cnc(String img_cnc) {
        this.img_cnc = img_cnc;
    }

    public void setImg_doc(String img_doc) {
        this.img_doc = img_doc;
    }

    public void setFollowup(String followup) {
        this.followup = followup;
    }
}
