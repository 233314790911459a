/*
 * Holds one record as a set of public String fields plus nine lists of this same class, each
 * starting as an empty ArrayList, so one instance can carry a single entry and several nested
 * collections of entries at once. Every getter returns its field as is and every setter stores its
 * argument as is, with no checks or conversion. Because the fields are also public, callers can
 * read or write them directly and bypass the accessors. The class keeps no other state and needs
 * no order of calls.
 */
package com.calnovik.melvarix.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every String field starts as null and every
 * list field starts empty until something is assigned.
 */
public class ClsTcallUserMelvarix {
    /**
     * Named in upper case, unlike most fields, and its accessors keep that spelling as getPID and
     * setPID; if an instance goes through convertToJson in GeneralFunctionMelvarix, Gson takes the
     * JSON key from this exact field name.
     */
    public String PID;
    /**
     * Two fields declared on one line; each still has its own getter and setter.
     */
    public String company_code,company_name;
    public String nrp;
    public String nama;
    public String jabatan;
    public String email;
    public String no_telepon;
    public String tempatlahir;
    public String tanggallahir;
    public String domisili;
    public String alamat;
    public String agama;
    public String pendidikan;
    public String tanggal;
    public String gender;
    public String dept;
    public String ktp;
    public String golongan_darah;
    public String status_keluarga;
    public String kabupaten;
    public String unit_no;
    public String wilayah_iup;
    public String lokasi;
    public String foto_profile;
    public String tanggal_masukkerja;
    public String mess;
    public String kelurahan;
    public String jabatan_level;
    public String karyawan_type;
    public String provinsi;
    public String kecamatan;
    public String jenis_unit;
    public String foto_ftw;
    public String foto_mcu;
    public String foto_vaksin;
    public String foto_sertifikat;
    /**
     * linq and txt_linq below are separate fields with separate accessors, so setting one leaves
     * the other untouched.
     */
    public String linq;
    /**
     * file_url and FILE_DOWNLOAD are distinct fields, so filling one leaves the other null.
     */
    public String file_url;

    /**
     * Each list is a fresh empty ArrayList per instance, so the list getters return a non-null
     * list unless a setter has stored null. The elements are instances of this same class, which
     * lets one object hold others that in turn hold more.
     */
    public List<ClsTcallUserMelvarix> listagama = new ArrayList<>();
    public List<ClsTcallUserMelvarix> listcompany = new ArrayList<>();
    public List<ClsTcallUserMelvarix> liststatuskeluarga = new ArrayList<>();
    public List<ClsTcallUserMelvarix> listjabatan = new ArrayList<>();
    public List<ClsTcallUserMelvarix> listdept = new ArrayList<>();
    public List<ClsTcallUserMelvarix> listpendidikan = new ArrayList<>();
    public List<ClsTcallUserMelvarix> listmess = new ArrayList<>();
    public List<ClsTcallUserMelvarix> listiup = new ArrayList<>();
    public List<ClsTcallUserMelvarix> listjenisunit = new ArrayList<>();

    public String txt_linq;
    public String foto_sim_a;
    public String foto_sim_b;

    /**
     * Like PID, this field is named in upper case, and its accessors keep that casing as
     * getFILE_DOWNLOAD and setFILE_DOWNLOAD.
     */
    public String FILE_DOWNLOAD;

    /**
     * Getters from here on return the stored field directly, so a value never set comes back as
     * null rather than an empty string. ReturnValueMelvarix, by contrast, wraps some of its
     * getters in handleNullValue.
     */
    public String getAgama() {
        return agama;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getCompany_code() {
        return company_code;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getDept() {
        return dept;
    }

    public String getDomisili() {
        return domisili;
    }

    public String getEmail() {
        return email;
    }

    public String getFILE_DOWNLOAD() {
        return FILE_DOWNLOAD;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getFoto_ftw() {
        return foto_ftw;
    }

    public String getFoto_mcu() {
        return foto_mcu;
    }

    public String getFoto_profile() {
        return foto_profile;
    }

    public String getFoto_sertifikat() {
        return foto_sertifikat;
    }

    public String getFoto_sim_a() {
        return foto_sim_a;
    }

    public String getFoto_sim_b() {
        return foto_sim_b;
    }

    public String getFoto_vaksin() {
        return foto_vaksin;
    }

    public String getGender() {
        return gender;
    }

    public String getGolongan_darah() {
        return golongan_darah;
    }

    public String getJabatan() {
        return jabatan;
    }

    public String getJabatan_level() {
        return jabatan_level;
    }

    public String getJenis_unit() {
        return jenis_unit;
    }

    public String getKabupaten() {
        return kabupaten;
    }

    public String getKaryawan_type() {
        return karyawan_type;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public String getKtp() {
        return ktp;
    }

    public String getLinq() {
        return linq;
    }

    /**
     * Returns the live list, not a copy, so adding or removing elements through the result changes
     * this object's list as well.
     */
    public List<ClsTcallUserMelvarix> getListagama() {
        return listagama;
    }

    public List<ClsTcallUserMelvarix> getListcompany() {
        return listcompany;
    }

    public List<ClsTcallUserMelvarix> getListdept() {
        return listdept;
    }

    public List<ClsTcallUserMelvarix> getListiup() {
        return listiup;
    }

    public List<ClsTcallUserMelvarix> getListjabatan() {
        return listjabatan;
    }

    /**
     * Like the other list getters, this never returns null unless setListjenisunit was given null.
     */
    public List<ClsTcallUserMelvarix> getListjenisunit() {
        return listjenisunit;
    }

    public List<ClsTcallUserMelvarix> getListmess() {
        return listmess;
    }

    public List<ClsTcallUserMelvarix> getListpendidikan() {
        return listpendidikan;
    }

    public List<ClsTcallUserMelvarix> getListstatuskeluarga() {
        return liststatuskeluarga;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getMess() {
        return mess;
    }

    public String getNama() {
        return nama;
    }

    public String getNo_telepon() {
        return no_telepon;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPID() {
        return PID;
    }

    public String getPendidikan() {
        return pendidikan;
    }

    public String getProvinsi() {
        return provinsi;
    }

    public String getStatus_keluarga() {
        return status_keluarga;
    }

    public String getTanggal() {
        return tanggal;
    }

    /**
     * Reads tanggal_induksi, which is declared at the very end of the class; Java resolves
     * instance fields wherever they appear in the class body, so this behaves like the other
     * getters.
     */
    public String getTanggal_induksi() {
        return tanggal_induksi;
    }

    public String getTanggal_masukkerja() {
        return tanggal_masukkerja;
    }

    public String getTanggallahir() {
        return tanggallahir;
    }

    public String getTempatlahir() {
        return tempatlahir;
    }

    public String getTxt_linq() {
        return txt_linq;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public String getWilayah_iup() {
        return wilayah_iup;
    }

    /**
     * Setters assign the argument as given, including null or an empty string, with no trimming or
     * validation.
     */
    public void setAgama(String agama) {
        this.agama = agama;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDomisili(String domisili) {
        this.domisili = domisili;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFILE_DOWNLOAD(String FILE_DOWNLOAD) {
        this.FILE_DOWNLOAD = FILE_DOWNLOAD;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public void setFoto_ftw(String foto_ftw) {
        this.foto_ftw = foto_ftw;
    }

    public void setFoto_mcu(String foto_mcu) {
        this.foto_mcu = foto_mcu;
    }

    public void setFoto_profile(String foto_profile) {
        this.foto_profile = foto_profile;
    }

    public void setFoto_sertifikat(String foto_sertifikat) {
        this.foto_sertifikat = foto_sertifikat;
    }

    public void setFoto_sim_a(String foto_sim_a) {
        this.foto_sim_a = foto_sim_a;
    }

    public void setFoto_sim_b(String foto_sim_b) {
        this.foto_sim_b = foto_sim_b;
    }

    public void setFoto_vaksin(String foto_vaksin) {
        this.foto_vaksin = foto_vaksin;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGolongan_darah(String golongan_darah) {
        this.golongan_darah = golongan_darah;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public void setJabatan_level(String jabatan_level) {
        this.jabatan_level = jabatan_level;
    }

    public void setJenis_unit(String jenis_unit) {
        this.jenis_unit = jenis_unit;
    }

    public void setKabupaten(String kabupaten) {
        this.kabupaten = kabupaten;
    }

    public void setKaryawan_type(String karyawan_type) {
        this.karyawan_type = karyawan_type;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public void setKelurahan(String kelurahan) {
        this.kelurahan = kelurahan;
    }

    public void setKtp(String ktp) {
        this.ktp = ktp;
    }

    public void setLinq(String linq) {
        this.linq = linq;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through this object, and passing null makes getListagama return null.
     */
    public void setListagama(List<ClsTcallUserMelvarix> listagama) {
        this.listagama = listagama;
    }

    public void setListcompany(List<ClsTcallUserMelvarix> listcompany) {
        this.listcompany = listcompany;
    }

    public void setListdept(List<ClsTcallUserMelvarix> listdept) {
        this.listdept = listdept;
    }

    public void setListiup(List<ClsTcallUserMelvarix> listiup) {
        this.listiup = listiup;
    }

    public void setListjabatan(List<ClsTcallUserMelvarix> listjabatan) {
        this.listjabatan = listjabatan;
    }

    public void setListjenisunit(List<ClsTcallUserMelvarix> listjenisunit) {
        this.listjenisunit = listjenisunit;
    }

    public void setListmess(List<ClsTcallUserMelvarix> listmess) {
        this.listmess = listmess;
    }

    public void setListpendidikan(List<ClsTcallUserMelvarix> listpendidikan) {
        this.listpendidikan = listpendidikan;
    }

    /**
     * Same reference-storing behaviour as the other list setters; no element is copied or checked.
     */
    public void setListstatuskeluarga(List<ClsTcallUserMelvarix> liststatuskeluarga) {
        this.liststatuskeluarga = liststatuskeluarga;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNo_telepon(String no_telepon) {
        this.no_telepon = no_telepon;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPendidikan(String pendidikan) {
        this.pendidikan = pendidikan;
    }

    public void setProvinsi(String provinsi) {
        this.provinsi = provinsi;
    }

    public void setStatus_keluarga(String status_keluarga) {
        this.status_keluarga = status_keluarga;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    /**
     * Writes the field declared at the end of the class; where that declaration sits in the class
     * body does not change this method.
     */
    public void setTanggal_induksi(String tanggal_induksi) {
        this.tanggal_induksi = tanggal_induksi;
    }

    public void setTanggal_masukkerja(String tanggal_masukkerja) {
        this.tanggal_masukkerja = tanggal_masukkerja;
    }

    public void setTanggallahir(String tanggallahir) {
        this.tanggallahir = tanggallahir;
    }

    public void setTempatlahir(String tempatlahir) {
        this.tempatlahir = tempatlahir;
    }

    public void setTxt_linq(String txt_linq) {
        this.txt_linq = txt_linq;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public void setWilayah_iup(String wilayah_iup) {
        this.wilayah_iup = wilayah_iup;
    }

    /**
     * Declared last but used by getTanggal_induksi and setTanggal_induksi above; as a public field
     * it can also be set directly, like every other field here.
     */
    public String tanggal_induksi;
}
