package com.calnovik.ocel_lsp.model;

/** The personal data of a candidate (FR.APL.01). */
public class ClsPersonalData {
    public String nrp, nama, ktp, tgl_lahir, gender, kebangsaan, alamat, phone, email, sekolah, perusahaan, alamat_kantor, jabatan;

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getKtp() {
        return ktp;
    }

    public String getTgl_lahir() {
        return tgl_lahir;
    }

    public String getGender() {
        return gender;
    }

    public String getKebangsaan() {
        return kebangsaan;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getSekolah() {
        return sekolah;
    }

    public String getPerusahaan() {
        return perusahaan;
    }

    public String getAlamat_kantor() {
        return alamat_kantor;
    }

    public String getJabatan() {
        return jabatan;
    }
}
