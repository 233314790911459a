/*
 * Mutable bean for one pic_perbaikan row with nama, jabatan, district and a count in
 * jml_tiket_closed; every field is public and has a plain getter and setter.
 */
package com.calnovik.onepama.indo.ro.model;

public class ClsListPicPerbaikan {

    public String pic_perbaikan,nama,jabatan,district;
    /**
     * Unlike the String fields, which stay null until set, this count defaults to 0.
     */
    public int jml_tiket_closed;

    public String getPic_perbaikan() {
        return pic_perbaikan;
    }

    public String getNama() {
        return nama;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getDistrict() {
        return district;
    }

    public int getJml_tiket_closed() {
        return jml_tiket_closed;
    }

    public void setPic_perbaikan(String pic_perbaikan) {
        this.pic_perbaikan = pic_perbaikan;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setJml_tiket_closed(int jml_tiket_closed) {
        this.jml_tiket_closed = jml_tiket_closed;
    }
}
