/*
 * Holds one detail row for Sugar ORM. It carries several linking identifiers, a finding
 * description, two image slots each with its own status text, and one integer value. Every field
 * persists through SugarRecord. The getters and setters copy values unchanged, so the fields stay
 * mutually consistent only if callers keep them so.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tsmi_tbl_t_detail extends SugarRecord {

    /**
     * The only numeric column; it starts at 0 on an empty instance, the same as an explicit 0.
     */
    public int
            nilai;
    /**
     * Every identifier here is text. kode_resiko in particular is a String, while
     * tsmi_tbl_m_resiko stores kodeResiko as an int, so matching the two needs a conversion such
     * as Integer.parseInt, which throws on non-numeric text. image_1 and image_2 each have a
     * separate status field, and nothing here links a slot to its status.
     */
    public String
            id_tsmi_detail,
            id_tsmi_lokal,
            id_tsmi,
            kode_resiko,
            id_pemeriksaan,
            deskripsi_temuan,
            perbaiki_sendiri,
            pic_perbaikan,
            image_1,
            image2_status,
            image1_status,
            image_2,
            jenis,
            deskripsi,
            submit_status;

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getDeskripsi_temuan() {
        return deskripsi_temuan;
    }

    public String getId_pemeriksaan() {
        return id_pemeriksaan;
    }

    public String getId_tsmi() {
        return id_tsmi;
    }

    public String getId_tsmi_detail() {
        return id_tsmi_detail;
    }

    public String getId_tsmi_lokal() {
        return id_tsmi_lokal;
    }

    public String getImage1_status() {
        return image1_status;
    }

    public String getImage2_status() {
        return image2_status;
    }

    public String getImage_1() {
        return image_1;
    }

    public String getImage_2() {
        return image_2;
    }

    public String getJenis() {
        return jenis;
    }

    public String getKode_resiko() {
        return kode_resiko;
    }

    public int getNilai() {
        return nilai;
    }

    public String getPerbaiki_sendiri() {
        return perbaiki_sendiri;
    }

    public String getPic_perbaikan() {
        return pic_perbaikan;
    }

    public String getSubmit_status() {
        return submit_status;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setDeskripsi_temuan(String deskripsi_temuan) {
        this.deskripsi_temuan = deskripsi_temuan;
    }

    public void setId_pemeriksaan(String id_pemeriksaan) {
        this.id_pemeriksaan = id_pemeriksaan;
    }

    public void setId_tsmi(String id_tsmi) {
        this.id_tsmi = id_tsmi;
    }

    public void setId_tsmi_detail(String id_tsmi_detail) {
        this.id_tsmi_detail = id_tsmi_detail;
    }

    public void setId_tsmi_lokal(String id_tsmi_lokal) {
        this.id_tsmi_lokal = id_tsmi_lokal;
    }

    public void setImage1_status(String image1_status) {
        this.image1_status = image1_status;
    }

    public void setImage2_status(String image2_status) {
        this.image2_status = image2_status;
    }

    public void setImage_1(String image_1) {
        this.image_1 = image_1;
    }

    public void setImage_2(String image_2) {
        this.image_2 = image_2;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public void setKode_resiko(String kode_resiko) {
        this.kode_resiko = kode_resiko;
    }

    /**
     * Stores the value without a range check.
     */
    public void setNilai(int nilai) {
        this.nilai = nilai;
    }

    public void setPerbaiki_sendiri(String perbaiki_sendiri) {
        this.perbaiki_sendiri = perbaiki_sendiri;
    }

    public void setPic_perbaikan(String pic_perbaikan) {
        this.pic_perbaikan = pic_perbaikan;
    }

    public void setSubmit_status(String submit_status) {
        this.submit_status = submit_status;
    }

}
