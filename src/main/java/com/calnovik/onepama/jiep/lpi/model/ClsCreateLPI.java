/*
 * Holds nested data holders: each inner class of ClsCreateLPI keeps values in public fields
 * mirrored by getter and setter pairs, and stores or returns them with no other behaviour.
 * ClsInsiden is the widest record. ClsKaryawan, ClsDivisi, ClsDept and CLsUnit carry
 * organisational codes, many small types pair a kode with a label, and most of the rest are rows
 * carrying a no_insiden field, often with a pid. Nothing here links those rows to a ClsInsiden;
 * callers keep the no_insiden values consistent. Four getters pass their field through
 * ApiContainer.textOrEmpty, so for those fields the getter and the public field can differ.
 */
package com.calnovik.onepama.jiep.lpi.model;

import app.util.ApiContainer;

/**
 * Declares no fields or methods of its own and serves only as the enclosing instance. Every inner
 * class is non-static, so building one takes an outer object, e.g. new ClsCreateLPI().new
 * ClsKaryawan(), and each inner object keeps a hidden reference to that outer instance.
 */
public class ClsCreateLPI {

    /**
     * Profile holder combining NRP and NAME with division and department codes, each paired with a
     * _DESC text, plus position fields; lama_jabatan and lama_kerja are stored as text, so any
     * arithmetic on them needs parsing by the caller.
     */
    public class ClsKaryawan{
        /**
         * All ten fields are public and start as null, and the setters add no checks, so assigning
         * a field directly has exactly the same effect as calling its setter.
         */
        public String NRP, NAME, DIV_CODE, DEPT_CODE, POSITION_ID, POS_TITLE, DIV_CODE_DESC, DEPT_DESC,lama_jabatan,lama_kerja;
        /**
         * age is a primitive int, so a profile whose age was never set reads 0, and a caller
         * cannot tell a missing age from a real zero.
         */
        public int age;

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getNRP() {
            return NRP;
        }

        public String getNAME() {
            return NAME;
        }

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public String getPOSITION_ID() {
            return POSITION_ID;
        }

        public String getPOS_TITLE() {
            return POS_TITLE;
        }

        public String getDIV_CODE_DESC() {
            return DIV_CODE_DESC;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        /**
         * Accessor names copy each field's spelling, underscores and capitals included, so the
         * pair for lama_jabatan is getLama_jabatan and setLama_jabatan rather than a camel-case
         * form.
         */
        public String getLama_jabatan() {
            return lama_jabatan;
        }

        public void setLama_jabatan(String lama_jabatan) {
            this.lama_jabatan = lama_jabatan;
        }

        public String getLama_kerja() {
            return lama_kerja;
        }

        public void setLama_kerja(String lama_kerja) {
            this.lama_kerja = lama_kerja;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public void setPOSITION_ID(String POSITION_ID) {
            this.POSITION_ID = POSITION_ID;
        }

        public void setPOS_TITLE(String POS_TITLE) {
            this.POS_TITLE = POS_TITLE;
        }

        public void setDIV_CODE_DESC(String DIV_CODE_DESC) {
            this.DIV_CODE_DESC = DIV_CODE_DESC;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }
    }

    /**
     * Pairs an alat_terlibat value with a free-text keterangan; it has no no_insiden field, so
     * which record it belongs to is known only from whatever collection holds it.
     */
    public class ClsInsidenAlatTerlibat{
        public String alat_terlibat, keterangan;

        public String getAlat_terlibat() {
            return alat_terlibat;
        }

        public void setAlat_terlibat(String alat_terlibat) {
            this.alat_terlibat = alat_terlibat;
        }

        public String getKeterangan() {
            return keterangan;
        }

        public void setKeterangan(String keterangan) {
            this.keterangan = keterangan;
        }
    }

    /**
     * Holds a cidera value and a created_by string; like ClsInsidenAlatTerlibat it has no
     * no_insiden, so its owner comes from the containing structure.
     */
    public class ClsInsidenCidera{
        public String cidera, created_by;

        public String getCidera() {
            return cidera;
        }

        public void setCidera(String cidera) {
            this.cidera = cidera;
        }

        public String getCreated_by() {
            return created_by;
        }

        public void setCreated_by(String created_by) {
            this.created_by = created_by;
        }
    }

    /**
     * Row keyed by no_insiden and klasifikasi with a count; unlike most no_insiden rows in this
     * class it has no pid.
     */
    public class ClsInsidenKlasifikasi{
        public String no_insiden, klasifikasi;
        /**
         * jumlah is a 32-bit int that starts at 0, so an unset row reads the same as a zero count,
         * and values above 2147483647 cannot be held.
         */
        public int jumlah;

        public int getJumlah() {
            return jumlah;
        }

        public void setJumlah(int jumlah) {
            this.jumlah = jumlah;
        }

        public String getKlasifikasi() {
            return klasifikasi;
        }

        public void setKlasifikasi(String klasifikasi) {
            this.klasifikasi = klasifikasi;
        }

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }
    }

    /**
     * Widest record in the class; most other holders carry a field also named no_insiden, and
     * equal values there are the only thing in this code that lines them up with this record.
     */
    public class ClsInsiden{
        /**
         * Person slots come in _nrp and _nama pairs (atasan, she_dh, pm, saksi_mata,
         * ketua_investigasi, kepala_dept_k3lh) plus nrp and name; setting one half of a pair never
         * fills the other. The organisational fields dept_code, div_code and dstrct_code hold
         * String values, which are immutable, so later changes to a ClsKaryawan, ClsDivisi or
         * ClsDept they were copied from do not reach this record.
         */
        public String no_insiden,tgl,jam,perusahaan,jenis,nrp,name,hari_ke,shift_ke,jabatan,jabatan_detail,lokasi_detail,lokasi_kategori,lokasi_keterangan,
                kronologis,fakta,kategori,kode_bahaya,rujukan,rujukan_dokter,rujukan_catatan,isKorban,data_training,atasan_nrp,atasan_nama,she_dh_nrp,she_dh_nama,pm_nrp,pm_nama,
                alat_keterangan,cidera_keterangan, lama_kerja,lama_jabatan, status_karyawan, shift_tipe,
                saksi_mata_nrp,saksi_mata_nama,ketua_investigasi_nrp,ketua_investigasi_nama,kepala_dept_k3lh_nrp,kepala_dept_k3lh_nama,
                dept_code,div_code,dstrct_code,
                dept_desc,div_desc,kategori_non_pama, status, status_pama;
        /**
         * A float keeps about seven significant digits: 12345678.9f is stored as 12345679.0, so
         * large amounts lose their fraction. CLsInsidenAMPL keeps its estimasi_biaya as a double,
         * so copying between the two widens or narrows the value.
         */
        public float estimasi_biaya;
        /**
         * Both ints start at 0, so a never-set hari_hilang or umur is indistinguishable from a
         * real zero; umur here and age in ClsKaryawan are separate fields with no link between
         * them.
         */
        public int hari_hilang,umur;

        /**
         * tgl and jam are separate strings with no parsing or format check, so combining them into
         * one point in time, and rejecting bad input, is left to callers.
         */
        public String getTgl() {
            return tgl;
        }

        public void setTgl(String tgl) {
            this.tgl = tgl;
        }

        public String getJam() {
            return jam;
        }

        public void setJam(String jam) {
            this.jam = jam;
        }

        /**
         * status_pama, status_karyawan and status are three independent strings; setting one never
         * changes or checks the others.
         */
        public String getStatus_pama() {
            return status_pama;
        }

        public void setStatus_pama(String status_pama) {
            this.status_pama = status_pama;
        }

        public String getStatus_karyawan() {
            return status_karyawan;
        }

        public void setStatus_karyawan(String status_karyawan) {
            this.status_karyawan = status_karyawan;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getShe_dh_nrp() {
            return she_dh_nrp;
        }

        public void setShe_dh_nrp(String she_dh_nrp) {
            this.she_dh_nrp = she_dh_nrp;
        }

        public String getShe_dh_nama() {
            return she_dh_nama;
        }

        public void setShe_dh_nama(String she_dh_nama) {
            this.she_dh_nama = she_dh_nama;
        }

        /**
         * These share names with ClsKaryawan's fields but are separate storage; filling this
         * record from a ClsKaryawan needs each value copied across explicitly.
         */
        public String getLama_jabatan() {
            return lama_jabatan;
        }

        public void setLama_jabatan(String lama_jabatan) {
            this.lama_jabatan = lama_jabatan;
        }

        public String getLama_kerja() {
            return lama_kerja;
        }

        public void setLama_kerja(String lama_kerja) {
            this.lama_kerja = lama_kerja;
        }

        public String getKepala_dept_k3lh_nrp() {
            return kepala_dept_k3lh_nrp;
        }

        public void setKepala_dept_k3lh_nrp(String kepala_dept_k3lh_nrp) {
            this.kepala_dept_k3lh_nrp = kepala_dept_k3lh_nrp;
        }

        public String getKepala_dept_k3lh_nama() {
            return kepala_dept_k3lh_nama;
        }

        public void setKepala_dept_k3lh_nama(String kepala_dept_k3lh_nama) {
            this.kepala_dept_k3lh_nama = kepala_dept_k3lh_nama;
        }

        /**
         * Code and description pairs (dept_code with dept_desc, div_code with div_desc) are set
         * independently, so nothing stops a code and a description that do not match.
         */
        public String getDept_code() {
            return dept_code;
        }

        public void setDept_code(String dept_code) {
            this.dept_code = dept_code;
        }

        public String getDiv_code() {
            return div_code;
        }

        public void setDiv_code(String div_code) {
            this.div_code = div_code;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public void setDstrct_code(String dstrct_code) {
            this.dstrct_code = dstrct_code;
        }

        public String getDept_desc() {
            return dept_desc;
        }

        public void setDept_desc(String dept_desc) {
            this.dept_desc = dept_desc;
        }

        public String getDiv_desc() {
            return div_desc;
        }

        public void setDiv_desc(String div_desc) {
            this.div_desc = div_desc;
        }

        public String getSaksi_mata_nrp() {
            return saksi_mata_nrp;
        }

        public void setSaksi_mata_nrp(String saksi_mata_nrp) {
            this.saksi_mata_nrp = saksi_mata_nrp;
        }

        public String getSaksi_mata_nama() {
            return saksi_mata_nama;
        }

        public void setSaksi_mata_nama(String saksi_mata_nama) {
            this.saksi_mata_nama = saksi_mata_nama;
        }

        public String getKetua_investigasi_nrp() {
            return ketua_investigasi_nrp;
        }

        public void setKetua_investigasi_nrp(String ketua_investigasi_nrp) {
            this.ketua_investigasi_nrp = ketua_investigasi_nrp;
        }

        public String getKetua_investigasi_nama() {
            return ketua_investigasi_nama;
        }

        public void setKetua_investigasi_nama(String ketua_investigasi_nama) {
            this.ketua_investigasi_nama = ketua_investigasi_nama;
        }

        public String getPerusahaan() {
            return perusahaan;
        }

        public void setPerusahaan(String perusahaan) {
            this.perusahaan = perusahaan;
        }

        /**
         * Returns the float as stored; assigning it to a double exposes the float rounding, e.g.
         * 0.1f widens to 0.10000000149011612.
         */
        public float getEstimasi_biaya() {
            return estimasi_biaya;
        }

        public void setEstimasi_biaya(float estimasi_biaya) {
            this.estimasi_biaya = estimasi_biaya;
        }

        public int getHari_hilang() {
            return hari_hilang;
        }

        public void setHari_hilang(int hari_hilang) {
            this.hari_hilang = hari_hilang;
        }

        public int getUmur() {
            return umur;
        }

        public void setUmur(int umur) {
            this.umur = umur;
        }

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        /**
         * jenis here is one string, while ClsInsidenJenis holds separate rows with a penjelasan
         * each; this code keeps the two in step nowhere.
         */
        public String getJenis() {
            return jenis;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHari_ke() {
            return hari_ke;
        }

        public void setHari_ke(String hari_ke) {
            this.hari_ke = hari_ke;
        }

        /**
         * hari_ke, shift_ke and shift_tipe are strings, so String.equals treats "2" and "02" as
         * different and sorting them is lexical, placing "10" before "2".
         */
        public String getShift_ke() {
            return shift_ke;
        }

        public void setShift_ke(String shift_ke) {
            this.shift_ke = shift_ke;
        }

        public String getShift_tipe() {
            return shift_tipe;
        }

        public void setShift_tipe(String shift_tipe) {
            this.shift_tipe = shift_tipe;
        }

        public String getJabatan() {
            return jabatan;
        }

        public void setJabatan(String jabatan) {
            this.jabatan = jabatan;
        }

        public String getJabatan_detail() {
            return jabatan_detail;
        }

        public void setJabatan_detail(String jabatan_detail) {
            this.jabatan_detail = jabatan_detail;
        }

        public String getLokasi_detail() {
            return lokasi_detail;
        }

        public void setLokasi_detail(String lokasi_detail) {
            this.lokasi_detail = lokasi_detail;
        }

        public String getLokasi_kategori() {
            return lokasi_kategori;
        }

        public void setLokasi_kategori(String lokasi_kategori) {
            this.lokasi_kategori = lokasi_kategori;
        }

        public String getLokasi_keterangan() {
            return lokasi_keterangan;
        }

        public void setLokasi_keterangan(String lokasi_keterangan) {
            this.lokasi_keterangan = lokasi_keterangan;
        }

        public String getKronologis() {
            return kronologis;
        }

        public void setKronologis(String kronologis) {
            this.kronologis = kronologis;
        }

        public String getFakta() {
            return fakta;
        }

        public void setFakta(String fakta) {
            this.fakta = fakta;
        }

        public String getKategori() {
            return kategori;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        public String getKode_bahaya() {
            return kode_bahaya;
        }

        public void setKode_bahaya(String kode_bahaya) {
            this.kode_bahaya = kode_bahaya;
        }

        /**
         * rujukan, rujukan_dokter and rujukan_catatan are independent; setting rujukan does not
         * clear or require the other two.
         */
        public String getRujukan() {
            return rujukan;
        }

        public void setRujukan(String rujukan) {
            this.rujukan = rujukan;
        }

        public String getRujukan_dokter() {
            return rujukan_dokter;
        }

        public void setRujukan_dokter(String rujukan_dokter) {
            this.rujukan_dokter = rujukan_dokter;
        }

        public String getRujukan_catatan() {
            return rujukan_catatan;
        }

        public void setRujukan_catatan(String rujukan_catatan) {
            this.rujukan_catatan = rujukan_catatan;
        }

        /**
         * isKorban is a String, not a boolean, and its getter is getIsKorban, so a JavaBeans-style
         * reader sees a property named isKorban rather than korban.
         */
        public String getIsKorban() {
            return isKorban;
        }

        public void setIsKorban(String isKorban) {
            this.isKorban = isKorban;
        }

        /**
         * Unlike the neighbouring getters, this returns ApiContainer.textOrEmpty(data_training)
         * rather than the raw field, so reading the public data_training field directly can give a
         * different result from this getter.
         */
        public String getData_training() {
            return ApiContainer.textOrEmpty(data_training);
        }

        public void setData_training(String data_training) {
            this.data_training = data_training;
        }

        public String getAtasan_nrp() {
            return atasan_nrp;
        }

        /**
         * The parameter is spelled atasan_NRP, but the assignment targets the field atasan_nrp, so
         * renaming the parameter changes nothing outside this method.
         */
        public void setAtasan_nrp(String atasan_NRP) {
            this.atasan_nrp = atasan_NRP;
        }

        public String getAtasan_nama() {
            return atasan_nama;
        }

        public void setAtasan_nama(String atasan_nama) {
            this.atasan_nama = atasan_nama;
        }

        public String getPm_nrp() {
            return pm_nrp;
        }

        public void setPm_nrp(String pm_nrp) {
            this.pm_nrp = pm_nrp;
        }

        public String getPm_nama() {
            return pm_nama;
        }

        public void setPm_nama(String pm_nama) {
            this.pm_nama = pm_nama;
        }

        /**
         * These summary strings are separate from the keterangan in each ClsInsidenAlatTerlibat
         * and from ClsInsidenCidera values; nothing here keeps them consistent.
         */
        public String getAlat_keterangan() {
            return alat_keterangan;
        }

        public void setAlat_keterangan(String alat_keterangan) {
            this.alat_keterangan = alat_keterangan;
        }

        public String getCidera_keterangan() {
            return cidera_keterangan;
        }

        public void setCidera_keterangan(String cidera_keterangan) {
            this.cidera_keterangan = cidera_keterangan;
        }

        /**
         * Routed through ApiContainer.textOrEmpty like getData_training, while the setter stores
         * its raw argument, so after setKategori_non_pama(null) the public field still reads null.
         */
        public String getKategori_non_pama() {
            return ApiContainer.textOrEmpty(kategori_non_pama);
        }

        public void setKategori_non_pama(String kategori_non_pama) {
            this.kategori_non_pama = kategori_non_pama;
        }
    }

    /**
     * The class name is spelled CLsUnit, so references must match that casing exactly. Its four
     * uppercase fields have no defaults beyond null and no validation.
     */
    public class CLsUnit{
        public String DSTRCT_CODE, EQUIP_CLASS, EQUIP_GRP_ID, EQUIP_NO;

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public String getEQUIP_CLASS() {
            return EQUIP_CLASS;
        }

        public void setEQUIP_CLASS(String EQUIP_CLASS) {
            this.EQUIP_CLASS = EQUIP_CLASS;
        }

        public String getEQUIP_GRP_ID() {
            return EQUIP_GRP_ID;
        }

        public void setEQUIP_GRP_ID(String EQUIP_GRP_ID) {
            this.EQUIP_GRP_ID = EQUIP_GRP_ID;
        }

        public String getEQUIP_NO() {
            return EQUIP_NO;
        }

        public void setEQUIP_NO(String EQUIP_NO) {
            this.EQUIP_NO = EQUIP_NO;
        }
    }

    /**
     * Nothing here makes DIV_CODE unique; two rows can share it under different DSTRCT_CODE
     * values, so a lookup meant to find one row needs both codes.
     */
    public class ClsDivisi{
        public String DSTRCT_CODE,DIV_CODE,DIV_DESC;

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public String getDIV_DESC() {
            return DIV_DESC;
        }

        public void setDIV_DESC(String DIV_DESC) {
            this.DIV_DESC = DIV_DESC;
        }
    }

    /**
     * Same shape as ClsDivisi: DEPT_CODE alone can repeat across DSTRCT_CODE values, so a lookup
     * meant to find one row should match both.
     */
    public class ClsDept{
        public String DSTRCT_CODE,DEPT_CODE,DEPT_DESC;

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public String getDEPT_DESC() {
            return DEPT_DESC;
        }

        public void setDEPT_DESC(String DEPT_DESC) {
            this.DEPT_DESC = DEPT_DESC;
        }
    }

    /**
     * Row tied to a record by no_insiden with its own pid; pic_area and pic_nama are set
     * independently and not checked against each other.
     */
    public class ClsPicArea{
        public String no_insiden,pic_area,pic_nama,pid;

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public String getPic_area() {
            return pic_area;
        }

        public void setPic_area(String pic_area) {
            this.pic_area = pic_area;
        }

        public String getPic_nama() {
            return pic_nama;
        }

        public void setPic_nama(String pic_nama) {
            this.pic_nama = pic_nama;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * A kode-and-label pair kept apart from ClsJenisInsiden, which has the same kode role but adds
     * kode_threshold; converting between them drops or needs that extra field.
     */
    public class ClsRefJenisInsiden{
        public String kode, jenis_insiden;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getJenis_insiden() {
            return jenis_insiden;
        }

        public void setJenis_insiden(String jenis_insiden) {
            this.jenis_insiden = jenis_insiden;
        }
    }

    /**
     * Reference pair of kode and cidera; ClsInsidenCidera carries only the cidera text without a
     * kode, so going from one to the other means matching on that text.
     */
    public class ClsCidera{
        public String kode, cidera;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getCidera() {
            return cidera;
        }

        public void setCidera(String cidera) {
            this.cidera = cidera;
        }
    }

    /**
     * Reference pair of kode and alat; ClsInsidenAlatTerlibat stores alat_terlibat as a string
     * with no kode, so the two are joined only by matching values.
     */
    public class ClsAlatTerlibat{
        public String kode, alat;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getAlat() {
            return alat;
        }

        public void setAlat(String alat) {
            this.alat = alat;
        }
    }

    /**
     * Reference row with kode, kategori, lokasi, status and keterangan_lokasi; two of its getters
     * pass the field through ApiContainer.textOrEmpty, the other three return raw values.
     */
    public class ClsLokasi{
        public String kode,kategori,lokasi,status,keterangan_lokasi;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getKategori() {
            return kategori;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        /**
         * Returns ApiContainer.textOrEmpty(lokasi), so the getter and the public lokasi field can
         * differ; getKeterangan_lokasi below does the same for its field.
         */
        public String getLokasi() {
            return ApiContainer.textOrEmpty(lokasi);
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getKeterangan_lokasi() {
            return ApiContainer.textOrEmpty(keterangan_lokasi);
        }

        public void setKeterangan_lokasi(String keterangan_lokasi) {
            this.keterangan_lokasi = keterangan_lokasi;
        }
    }

    /**
     * Reference pair of kode and training; ClsInsiden stores its data_training as a single string,
     * so several selections have to be packed into that one value by the caller.
     */
    public class ClsDataTraining{
        public String kode, training;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getTraining() {
            return training;
        }

        public void setTraining(String training) {
            this.training = training;
        }
    }

    /**
     * Reference pair for status_karyawan; the ClsInsiden field of the same name holds one string
     * and is not checked against these codes.
     */
    public class ClsStatusKaryawan{
        public String kode,status_karyawan;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getStatus_karyawan() {
            return status_karyawan;
        }

        public void setStatus_karyawan(String status_karyawan) {
            this.status_karyawan = status_karyawan;
        }
    }

    /**
     * Reference pair of kode and jabatan; ClsInsiden's jabatan and jabatan_detail are free
     * strings, not tied to a kode.
     */
    public class ClsJabatan{
        public String kode, jabatan;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getJabatan() {
            return jabatan;
        }

        public void setJabatan(String jabatan) {
            this.jabatan = jabatan;
        }
    }

    /**
     * Reference row of kode, fokus_program and tft; CLsInsidenFokusProgram keeps fokus_program and
     * tft per no_insiden but no kode, so it stores the values themselves.
     */
    public class ClsFokusProgram{
        public String kode, fokus_program, tft;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getFokus_program() {
            return fokus_program;
        }

        public void setFokus_program(String fokus_program) {
            this.fokus_program = fokus_program;
        }

        public String getTft() {
            return tft;
        }

        public void setTft(String tft) {
            this.tft = tft;
        }
    }

    /**
     * Per-record row keyed by no_insiden with no pid, like ClsInsidenKlasifikasi; duplicates for
     * the same no_insiden and fokus_program are not prevented here.
     */
    public class CLsInsidenFokusProgram{
        public String no_insiden, fokus_program,tft;

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public String getFokus_program() {
            return fokus_program;
        }

        public void setFokus_program(String fokus_program) {
            this.fokus_program = fokus_program;
        }

        public String getTft() {
            return tft;
        }

        public void setTft(String tft) {
            this.tft = tft;
        }
    }

    /**
     * Adds kode_threshold to the usual kode and label pair; it is a String, so any numeric
     * comparison against it needs parsing first.
     */
    public class ClsJenisInsiden{
        public String kode,jenis,kode_threshold;

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }

        public String getJenis() {
            return jenis;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public String getKode_threshold() {
            return kode_threshold;
        }

        public void setKode_threshold(String kode_threshold) {
            this.kode_threshold = kode_threshold;
        }
    }

    /**
     * Keeps only a file_name string for a record's image, no file content, so the file itself must
     * be stored and found elsewhere by that name.
     */
    public class ClsInsidenSketsa{
        public String pid,no_insiden,file_name;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }
    }

    /**
     * One row per jenis for a no_insiden, with its own pid and a penjelasan text; no rule here
     * limits how many rows share a no_insiden.
     */
    public class ClsInsidenJenis{
        public String pid,no_insiden,jenis,penjelasan;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public String getJenis() {
            return jenis;
        }

        public void setJenis(String jenis) {
            this.jenis = jenis;
        }

        public String getPenjelasan() {
            return penjelasan;
        }

        public void setPenjelasan(String penjelasan) {
            this.penjelasan = penjelasan;
        }
    }

    /**
     * Row with pid and no_insiden pairing kerusakan with komponen; both are free strings with no
     * check against a reference list.
     */
    public class ClsInsidenKerusakan{
        public String pid,no_insiden,kerusakan,komponen;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public String getKerusakan() {
            return kerusakan;
        }

        public void setKerusakan(String kerusakan) {
            this.kerusakan = kerusakan;
        }

        public String getKomponen() {
            return komponen;
        }

        public void setKomponen(String komponen) {
            this.komponen = komponen;
        }
    }

    /**
     * Row with pid and no_insiden; derajat_kerusakan, ampl and tipe are strings, and the numeric
     * fields sit below.
     */
    public class CLsInsidenAMPL {
        public String pid, no_insiden,derajat_kerusakan,ampl,tipe;
        /**
         * jam_hilang is an int that starts at 0, so whole numbers only: 1.5 cannot be stored and
         * an unset row reads as 0.
         */
        public int jam_hilang;
        /**
         * A double keeps about fifteen to sixteen significant digits, unlike the float
         * estimasi_biaya in ClsInsiden, so copying from here to there can round, e.g. 12345678.9
         * becomes 12345679.0.
         */
        public double estimasi_biaya;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public String getDerajat_kerusakan() {
            return derajat_kerusakan;
        }

        public void setDerajat_kerusakan(String derajat_kerusakan) {
            this.derajat_kerusakan = derajat_kerusakan;
        }

        public int getJam_hilang() {
            return jam_hilang;
        }

        public void setJam_hilang(int jam_hilang) {
            this.jam_hilang = jam_hilang;
        }

        public String getAmpl() {
            return ampl;
        }

        public void setAmpl(String ampl) {
            this.ampl = ampl;
        }

        public String getTipe() {
            return tipe;
        }

        public void setTipe(String tipe) {
            this.tipe = tipe;
        }

        public double getEstimasi_biaya() {
            return estimasi_biaya;
        }

        public void setEstimasi_biaya(double estimasi_biaya) {
            this.estimasi_biaya = estimasi_biaya;
        }
    }

    /**
     * equip_class and equip_no are lowercase counterparts of CLsUnit's EQUIP_CLASS and EQUIP_NO;
     * values copied from a CLsUnit are plain strings with no link back.
     */
    public class ClsInsidenAlat{
        public String pid,no_insiden,equip_class,equip_no;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNo_insiden() {
            return no_insiden;
        }

        public void setNo_insiden(String no_insiden) {
            this.no_insiden = no_insiden;
        }

        public String getEquip_class() {
            return equip_class;
        }

        public void setEquip_class(String equip_class) {
            this.equip_class = equip_class;
        }

        public String getEquip_no() {
            return equip_no;
        }

        public void setEquip_no(String equip_no) {
            this.equip_no = equip_no;
        }
    }

    /**
     * Pair of company and kode with the label declared before the code, the reverse of the other
     * reference types; field order does not affect the accessors.
     */
    public class ClsCompany{
        public String company,kode;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getKode() {
            return kode;
        }

        public void setKode(String kode) {
            this.kode = kode;
        }
    }
}
