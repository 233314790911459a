/*
 * Sugar ORM record with twelve String columns and two int columns, keyed by the SugarRecord id
 * rather than by pid. Callers fill it through the plain setters or the public fields, then persist
 * it with SugarRecord's save; no accessor validates, trims or converts a value. Column names come
 * from the field names, so renaming a field points it at a different column and leaves rows stored
 * under the old name unread.
 */
package com.calnovik.onepama.table.belnetra;

import com.orm.SugarRecord;

public class tbl_dckk_detail extends SugarRecord {
    public String pid;
    /**
     * pid_p2h has the same name as a column in tbl_input_p2h, but no relation is declared, so a
     * value stored here need not match any row there.
     */
    public String pid_p2h;
    public String modified_by;
    /**
     * Both dates are plain Strings whose format the caller chooses, and SQL ordering on them is
     * textual: "9" sorts after "10", so only fixed-width formats sort in time order.
     */
    public String created_date;
    public String modified_date;
    public String pemeriksaan;
    public String pemeriksaan_detail;
    public String kondisi;
    public String temuan_deskripsi;
    public String pic_dept;
    public String nrp;
    public String image;
    /**
     * An int, so a new instance holds 0 until setJumlah is called, and the stored value cannot be
     * told apart from a real count of 0.
     */
    public int jumlah;
    /**
     * An int flag rather than a boolean: setIsUploaded accepts any int, and a freshly built record
     * reads 0 until it is set.
     */
    public int isUploaded;

    /**
     * Each getter returns the field as it is, with null for a String that was never set.
     */
    public String getCreated_date() {
        return created_date;
    }

    public String getImage() {
        return image;
    }

    public int getIsUploaded() {
        return isUploaded;
    }

    public int getJumlah() {
        return jumlah;
    }

    public String getKondisi() {
        return kondisi;
    }

    public String getModified_by() {
        return modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPemeriksaan() {
        return pemeriksaan;
    }

    public String getPemeriksaan_detail() {
        return pemeriksaan_detail;
    }

    public String getPic_dept() {
        return pic_dept;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_p2h() {
        return pid_p2h;
    }

    public String getTemuan_deskripsi() {
        return temuan_deskripsi;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsUploaded(int isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setJumlah(int jumlah) {
        this.jumlah = jumlah;
    }

    public void setKondisi(String kondisi) {
        this.kondisi = kondisi;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPemeriksaan(String pemeriksaan) {
        this.pemeriksaan = pemeriksaan;
    }

    public void setPemeriksaan_detail(String pemeriksaan_detail) {
        this.pemeriksaan_detail = pemeriksaan_detail;
    }

    public void setPic_dept(String pic_dept) {
        this.pic_dept = pic_dept;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_p2h(String pid_p2h) {
        this.pid_p2h = pid_p2h;
    }

    public void setTemuan_deskripsi(String temuan_deskripsi) {
        this.temuan_deskripsi = temuan_deskripsi;
    }
}
