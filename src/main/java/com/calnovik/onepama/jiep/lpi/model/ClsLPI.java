/*
 * Groups six plain data holders for incident reports as non-static inner classes of ClsLPI: a user
 * profile, a summary row with its approval step, a full incident record, damage and equipment
 * detail rows, and a month entry. None of them calls another; they only carry values between
 * whatever fills them and whatever reads them. ClsProfile and ClsDataLPI route every String getter
 * through ApiContainer.textOrEmpty, while the other classes return their fields as stored, so the
 * same kind of field can read differently depending on which class holds it. Building any of them
 * needs an enclosing ClsLPI instance.
 */
package com.calnovik.onepama.jiep.lpi.model;

import app.util.ApiContainer;

public class ClsLPI
{
    public class ClsProfile
    {
        /**
         * GP_ID is a primitive int, so it reads 0 until it is set and passes through getGP_ID
         * untouched, unlike the String fields beside it.
         */
        public int GP_ID;
        /**
         * These fields are public, so code that reads NRP or NAME directly gets the raw value and
         * skips the ApiContainer.textOrEmpty step the getters apply.
         */
        public String NRP, NAME, POS_TITLE, DESKRIPSI, DEPT_DESC;

        public int getGP_ID() {
            return GP_ID;
        }

        public String getNRP() {
            // Returns whatever ApiContainer.textOrEmpty yields for the raw field rather than the
            // field itself, so the getter and the public field can disagree; the conversion runs
            // on every read, not on write.
            return ApiContainer.textOrEmpty(NRP);
        }

        public String getNAME() {
            return ApiContainer.textOrEmpty(NAME);
        }

        public String getPOS_TITLE() {
            return ApiContainer.textOrEmpty(POS_TITLE);
        }

        public String getDESKRIPSI() {
            return ApiContainer.textOrEmpty(DESKRIPSI);
        }

        public String getDEPT_DESC() {
            return ApiContainer.textOrEmpty(DEPT_DESC);
        }

        public void setGP_ID(int GP_ID) {
            this.GP_ID = GP_ID;
        }

        /**
         * Stores the argument as given, null included; the textOrEmpty step runs only on read, so
         * the field itself can still hold null.
         */
        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setPOS_TITLE(String POS_TITLE) {
            this.POS_TITLE = POS_TITLE;
        }

        public void setDESKRIPSI(String DESKRIPSI) {
            this.DESKRIPSI = DESKRIPSI;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }
    }

    /**
     * One row of an incident summary: identifier, district, date, time, hazard code, creator and
     * approval status as text, plus the last step reached as a number.
     */
    public class ClsDataLPI
    {
        public String no_insiden, dstrct_code, tgl, jam, kode_bahaya, created_by, approval_status;
        /**
         * A primitive int, so a row whose step was never set reports 0; the setter applies no
         * range check, so negative or large values are stored as given.
         */
        public int last_step;

        public String getNo_insiden() {
            // Uses the same read-time pass through ApiContainer.textOrEmpty as ClsProfile;
            // getLast_step is the one getter in this class that returns its field directly.
            return ApiContainer.textOrEmpty(no_insiden);
        }

        public String getDstrct_code() {
            return ApiContainer.textOrEmpty(dstrct_code);
        }

        public String getTgl() {
            return ApiContainer.textOrEmpty(tgl);
        }

        public String getJam() {
            return ApiContainer.textOrEmpty(jam);
        }

        public String getKode_bahaya() {
            return ApiContainer.textOrEmpty(kode_bahaya);
        }

        public String getCreated_by() {
            return ApiContainer.textOrEmpty(created_by);
        }

        public String getApproval_status() {
            return ApiContainer.textOrEmpty(approval_status);
        }

        public int getLast_step() {
            return last_step;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public void setJam(String jam) {
            this.jam = jam;
        }

        public void setKode_bahaya(String kode_bahaya) {
            this.kode_bahaya = kode_bahaya;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }

        public void setApproval_status(String approval_status) {
            this.approval_status = approval_status;
        }

        public void setLast_step(int last_step) {
            this.last_step = last_step;
        }
    }

    /**
     * Full incident record with reporter and employee details, location, chronology, hazard code,
     * the approved_* fields, classification and supervisor data. Unlike ClsDataLPI, its getters
     * return the fields as stored, so a field that was never set comes back as null.
     */
    public class ClsInsiden
    {
        /**
         * Date and time values such as tgl, waktu, approved_date and approved_time are held as
         * Strings, so their format is whatever the producer supplied; nothing here checks or
         * converts them.
         */
        public String no_insiden, approval_status, dstrct_code, dept_code, approved_date, approved_time, approved_district, approved_deptcode, nrp, name, jabatan, lama_jabatan, lama_kerja, tgl, waktu, perusahaan, lokasi_detail, keterangan_lokasi, approved_nrp, approved_nama, approved_posisi, kronologis, kode_bahaya;
        public String rincian_cidera, fakta, klasifikasi, kategori, jenis, hr_nonHR, pola_shift, atasan_nama, atasan_nrp, fokus_program;
        /**
         * umur is the only numeric field in this class and reads 0 when it was never set.
         */
        public int umur;

        /**
         * Free text, kept apart from ClsDataLPI.approval_status; nothing in these classes keeps
         * the two in step.
         */
        public String getApproval_status() {
            return approval_status;
        }

        public String getApproved_date() {
            return approved_date;
        }

        public String getApproved_time() {
            return approved_time;
        }

        public String getApproved_district() {
            return approved_district;
        }

        public String getApproved_deptcode() {
            return approved_deptcode;
        }

        public String getApproved_nrp() {
            return approved_nrp;
        }

        public String getApproved_nama() {
            return approved_nama;
        }

        public String getApproved_posisi() {
            return approved_posisi;
        }

        public String getNo_insiden() {
            return no_insiden;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getDept_code() {
            return dept_code;
        }

        public String getNrp() {
            return nrp;
        }

        public String getName() {
            return name;
        }

        public String getJabatan() {
            return jabatan;
        }

        public String getLama_jabatan() {
            return lama_jabatan;
        }

        public String getTgl() {
            return tgl;
        }

        public String getPerusahaan() {
            return perusahaan;
        }

        public String getLokasi_detail() {
            return lokasi_detail;
        }

        public String getKeterangan_lokasi() {
            return keterangan_lokasi;
        }

        public String getKronologis() {
            return kronologis;
        }

        public String getKode_bahaya() {
            return kode_bahaya;
        }

        public String getRincian_cidera() {
            return rincian_cidera;
        }

        public String getFakta() {
            return fakta;
        }

        public String getWaktu() {
            return waktu;
        }

        public String getLama_kerja() {
            return lama_kerja;
        }

        public String getKlasifikasi() {
            return klasifikasi;
        }

        public String getKategori() {
            return kategori;
        }

        public String getJenis() {
            return jenis;
        }

        public String getHr_nonHR() {
            return hr_nonHR;
        }

        public int getUmur() {
            return umur;
        }

        public String getPola_shift() {
            return pola_shift;
        }

        public String getAtasan_nama() {
            return atasan_nama;
        }

        public String getAtasan_nrp() {
            return atasan_nrp;
        }

        public String getFokus_program() {
            return fokus_program;
        }

        public void setApproval_status(String approval_status) {
            this.approval_status = approval_status;
        }

        public void setApproved_date(String approved_date) {
            this.approved_date = approved_date;
        }

        public void setApproved_time(String approved_time) {
            this.approved_time = approved_time;
        }

        public void setApproved_district(String approved_district) {
            this.approved_district = approved_district;
        }

        public void setApproved_deptcode(String approved_deptcode) {
            this.approved_deptcode = approved_deptcode;
        }

        public void setApproved_nrp(String approved_nrp) {
            this.approved_nrp = approved_nrp;
        }

        public void setApproved_nama(String approved_nama) {
            this.approved_nama = approved_nama;
        }

        public void setApproved_posisi(String approved_posisi) {
            this.approved_posisi = approved_posisi;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setJabatan(String jabatan) {
            this.jabatan = jabatan;
        }

        public void setLama_jabatan(String lama_jabatan) {
            this.lama_jabatan = lama_jabatan;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public void setPerusahaan(String perusahaan) {
            this.perusahaan = perusahaan;
        }

        public void setLokasi_detail(String lokasi_detail) {
            this.lokasi_detail = lokasi_detail;
        }

        public void setKeterangan_lokasi(String keterangan_lokasi) {
            this.keterangan_lokasi = keterangan_lokasi;
        }

        public void setKronologis(String kronologis) {
            this.kronologis = kronologis;
        }

        public void setKode_bahaya(String kode_bahaya) {
            this.kode_bahaya = kode_bahaya;
        }

        public void setRincian_cidera(String rincian_cidera) {
            this.rincian_cidera = rincian_cidera;
        }

        public void setFakta(String fakta) {
            this.fakta = fakta;
        }

        public void setWaktu(String waktu) {
            this.waktu = waktu;
        }

        public void setLama_kerja(String lama_kerja) {
            this.lama_kerja = lama_kerja;
        }

        public void setKlasifikasi(String klasifikasi) {
            this.klasifikasi = klasifikasi;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public void setHr_nonHR(String hr_nonHR) {
            this.hr_nonHR = hr_nonHR;
        }

        public void setUmur(int umur) {
            this.umur = umur;
        }

        public void setPola_shift(String pola_shift) {
            this.pola_shift = pola_shift;
        }

        public void setAtasan_nama(String atasan_nama) {
            this.atasan_nama = atasan_nama;
        }

        public void setAtasan_nrp(String atasan_nrp) {
            this.atasan_nrp = atasan_nrp;
        }

        public void setFokus_program(String fokus_program) {
            this.fokus_program = fokus_program;
        }
    }

    /**
     * Pairs a component with its damage description. ClsResponseCreate imports a different
     * ClsInsidenKerusakan nested in ClsCreateLPI, so the two share a simple name but are not the
     * same type.
     */
    public class ClsInsidenKerusakan
    {
        public String komponen, kerusakan;

        public String getKomponen() {
            return komponen;
        }

        public String getKerusakan() {
            return kerusakan;
        }

        public void setKomponen(String komponen) {
            this.komponen = komponen;
        }

        public void setKerusakan(String kerusakan) {
            this.kerusakan = kerusakan;
        }
    }

    /**
     * Holds equipment class and number as text. Like ClsInsidenKerusakan, it shares its simple
     * name with a type nested in ClsCreateLPI that cannot be used in its place.
     */
    public class ClsInsidenAlat
    {
        public String equip_class, equip_no;

        public String getEquip_class() {
            return equip_class;
        }

        public String getEquip_no() {
            return equip_no;
        }

        public void setEquip_class(String equip_class) {
            this.equip_class = equip_class;
        }

        public void setEquip_no(String equip_no) {
            this.equip_no = equip_no;
        }
    }

    /**
     * A month entry pairing a description with a numeric id; bulan_id reads 0 when unset, and its
     * setter applies no range check.
     */
    public class ClsBulan
    {
        public String bulan_desc;
        public int bulan_id;

        public String getBulan_desc() {
            return bulan_desc;
        }

        public int getBulan_id() {
            return bulan_id;
        }

        public void setBulan_desc(String bulan_desc) {
            this.bulan_desc = bulan_desc;
        }

        public void setBulan_id(int bulan_id) {
            this.bulan_id = bulan_id;
        }
    }
}
