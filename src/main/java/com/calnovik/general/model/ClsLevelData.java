/*
 * Holds one record as a flat set of public fields with matching get, set and is accessors, and has
 * no logic, checks or derived values of its own. Text, including every date-like field, is kept as
 * raw Strings, while scores and counts are ints and flags are booleans. Three parallel int score
 * groups under the prefixes dept_head_, komite_ and pm_ share the suffixes rencana, sumber,
 * quality, delivery, morale, cost, safety, keterlibatan and proses, each group also having an
 * _asli member. Direct field writes and setter calls reach the same storage, so no call order is
 * required.
 */
package com.calnovik.general.model;

/**
 * No constructor is declared, so only the implicit no-argument one exists. A new instance starts
 * with every String null, every int 0 and every boolean false until a caller assigns values.
 */
public class ClsLevelData {
    /**
     * Each field is public and also has accessors, so a value set through one path is read back
     * through the other. Renaming a field breaks any code that uses it directly, even when the
     * accessor names are kept.
     */
    public String ssid;
    public String nama;
    public String klas;
    public String distrik;
    public String dept;
    public String hubungan;
    /**
     * atasan_pendamping1 and atasan_pendamping2 sit beside nama_atasan_pendamping1 and
     * nama_atasan_pendamping2 but are assigned independently, so nothing keeps a pair in step when
     * only one side is updated.
     */
    public String atasan_pendamping1;
    public String atasan_pendamping2;
    public String nama_atasan_pendamping1;
    public String nama_atasan_pendamping2;
    public String judul;
    public String lokasi_penemuan;
    /**
     * tglpenemuan, like tgllaporan, tglpenilaian and tglusulan, is a plain String, so no format is
     * enforced or parsed here. Sorting or comparing these values as text orders them character by
     * character, which matches date order only if every caller writes the same fixed-width,
     * most-significant-first format.
     */
    public String tglpenemuan;
    public String sifat;
    public String deskripsi;
    public String uraian_masalah;
    public String uraian_proses;
    public String manfaat;
    public String manfaat_konvensi;
    public String hadiah;
    public String password;
    public String masalah;
    public String tgllaporan;
    public String status;
    /**
     * score starts at 0 and has no separate unset marker, so a record never scored and one scored
     * 0 look the same; for example, a fresh instance returns 0 from getScore before any setter
     * runs.
     */
    public int score;
    public String pm_nama;
    public int pm_score;
    public String pm_kelas;
    /**
     * isvalidate and inputer start false and change only through their setters or direct
     * assignment. No method here flips them as a side effect of setting any other field.
     */
    public boolean isvalidate;
    public boolean inputer;
    /**
     * The four path Strings are stored as given: the class does not join, normalise or check them
     * against the file system. Only the caller can keep a zip path and its matching folder or htm
     * path consistent.
     */
    public String path_risalah_zip;
    public String path_risalah_htm;
    public String fisik_path_zip;
    public String fisik_path_fol;
    /**
     * These six booleans are independent of each other and of the score ints. Nothing here
     * requires at least one to be true or updates the score groups when a flag changes, so setting
     * safety to true leaves every _safety score at its current value.
     */
    public boolean safety;
    public boolean quality;
    public boolean delivery;
    public boolean morale;
    public boolean cost;
    public boolean konvensi;
    public String lampiran;
    public String kondisi_sebelum;
    public String kondisi_sesudah;
    public String tglpenilaian;
    public String tglusulan;
    public String ss_path;
    public String md_nrp;
    public String md_nama;
    /**
     * Begins the dept_head_ score fields; the group's proses, asli and score members are declared
     * further down. dept_head_score is not computed from the parts: setting dept_head_sumber to 3
     * and dept_head_quality to 4 on a fresh instance still leaves dept_head_score at 0 until it is
     * assigned.
     */
    public int dept_head_rencana;
    public String dept_head_nrp;
    public String dept_head_nama;
    public String dept_head_kelas;
    public String pm_nrp;
    public int dept_head_sumber;
    public int dept_head_quality;
    public int dept_head_delivery;
    public int dept_head_morale;
    public int dept_head_cost;
    public int dept_head_safety;
    public int dept_head_keterlibatan;
    /**
     * The komite_ scores reuse the dept_head_ suffixes, with komite_rencana and komite_proses
     * declared later. Unlike the dept_head_ and pm_ groups, there is no komite_score field, so no
     * total for this group is stored in the record.
     */
    public int komite_sumber;
    public int komite_quality;
    public int komite_delivery;
    public int komite_morale;
    public int komite_cost;
    public int komite_safety;
    public int komite_keterlibatan;
    /**
     * The pm_ scores form the third group; pm_score, pm_nama, pm_kelas and pm_nrp are declared
     * elsewhere. As with dept_head_score, nothing ties pm_score to the per-suffix pm_ values.
     */
    public int pm_rencana;
    public int pm_sumber;
    public int pm_quality;
    public int pm_delivery;
    public int pm_morale;
    public int pm_cost;
    public int pm_safety;
    public int pm_keterlibatan;
    public int komite_rencana;
    public int pm_proses;
    public int dept_head_proses;
    public int komite_proses;
    /**
     * There is one komentar_ String per suffix rather than one per prefix, so the record cannot
     * hold separate dept_head_, komite_ and pm_ comments for the same suffix. The one set beside
     * the keterlibatan scores is named komentar_terlibat, so code that builds field names from
     * suffixes must treat it specially.
     */
    public String komentar_sumber;
    public String komentar_quality;
    public String komentar_delivery;
    public String komentar_morale;
    public String komentar_cost;
    public String komentar_safety;
    public String komentar_terlibat;
    public String komentar_proses;
    public String komentar_rencana;
    public int dept_head_score;
    public String komentar_asli;
    /**
     * The three _asli ints are explicitly set to 0, the same value an int field gets by default,
     * so dropping the initialisers would change nothing. komentar_asli has no initialiser and
     * starts null.
     */
    public int dept_head_asli = 0;
    public int komite_asli = 0;
    public int pm_asli = 0;
    public String nip;
    public String nqi;
    public String kategori_ss;
    public int jumlah_ss;
    /**
     * tahun is an int, unlike the String date fields, so it compares numerically. An unset value
     * reads 0, and the setter accepts any int because no range is checked.
     */
    public int tahun;

    /**
     * Accessor names keep the field's underscores, so JavaBeans introspection turns
     * getAtasan_pendamping1 into the property atasan_pendamping1, and property names match field
     * names.
     */
    public String getAtasan_pendamping1() {
        return atasan_pendamping1;
    }

    /**
     * Setters store the reference as given, with no null, blank or length check, so passing null
     * returns the field to its initial state.
     */
    public void setAtasan_pendamping1(String atasan_pendamping1) {
        this.atasan_pendamping1 = atasan_pendamping1;
    }

    public String getAtasan_pendamping2() {
        return atasan_pendamping2;
    }

    public void setAtasan_pendamping2(String atasan_pendamping2) {
        this.atasan_pendamping2 = atasan_pendamping2;
    }

    public int getTahun() {
        return tahun;
    }

    public void setTahun(int tahun) {
        this.tahun = tahun;
    }

    /**
     * The proses accessors for the three groups are placed together here, apart from the rest of
     * each group's accessors. Java resolves members by name, so this ordering has no effect on
     * behaviour.
     */
    public int getPm_proses() {
        return pm_proses;
    }

    public void setPm_proses(int pm_proses) {
        this.pm_proses = pm_proses;
    }

    public int getDept_head_proses() {
        return dept_head_proses;
    }

    public void setDept_head_proses(int dept_head_proses) {
        this.dept_head_proses = dept_head_proses;
    }

    public int getKomite_proses() {
        return komite_proses;
    }

    public void setKomite_proses(int komite_proses) {
        this.komite_proses = komite_proses;
    }

    public String getKomentar_proses() {
        return komentar_proses;
    }

    public void setKomentar_proses(String komentar_proses) {
        this.komentar_proses = komentar_proses;
    }

    public String getKomentar_rencana() {
        return komentar_rencana;
    }

    public void setKomentar_rencana(String komentar_rencana) {
        this.komentar_rencana = komentar_rencana;
    }

    public int getPm_rencana() {
        return pm_rencana;
    }

    public void setPm_rencana(int pm_rencana) {
        this.pm_rencana = pm_rencana;
    }

    public int getPm_sumber() {
        return pm_sumber;
    }

    public void setPm_sumber(int pm_sumber) {
        this.pm_sumber = pm_sumber;
    }

    public int getPm_quality() {
        return pm_quality;
    }

    public void setPm_quality(int pm_quality) {
        this.pm_quality = pm_quality;
    }

    public int getPm_delivery() {
        return pm_delivery;
    }

    public void setPm_delivery(int pm_delivery) {
        this.pm_delivery = pm_delivery;
    }

    public int getPm_morale() {
        return pm_morale;
    }

    public void setPm_morale(int pm_morale) {
        this.pm_morale = pm_morale;
    }

    public int getPm_cost() {
        return pm_cost;
    }

    public void setPm_cost(int pm_cost) {
        this.pm_cost = pm_cost;
    }

    public int getPm_safety() {
        return pm_safety;
    }

    public void setPm_safety(int pm_safety) {
        this.pm_safety = pm_safety;
    }

    public int getPm_keterlibatan() {
        return pm_keterlibatan;
    }

    public void setPm_keterlibatan(int pm_keterlibatan) {
        this.pm_keterlibatan = pm_keterlibatan;
    }

    public int getKomite_rencana() {
        return komite_rencana;
    }

    public void setKomite_rencana(int komite_rencana) {
        this.komite_rencana = komite_rencana;
    }

    public int getKomite_asli() {
        return komite_asli;
    }

    public void setKomite_asli(int komite_asli) {
        this.komite_asli = komite_asli;
    }

    public int getPm_asli() {
        return pm_asli;
    }

    public void setPm_asli(int pm_asli) {
        this.pm_asli = pm_asli;
    }

    public String getKomentar_asli() {
        return komentar_asli;
    }

    public void setKomentar_asli(String komentar_asli) {
        this.komentar_asli = komentar_asli;
    }

    public String getPm_nrp() {
        return pm_nrp;
    }

    public void setPm_nrp(String pm_nrp) {
        this.pm_nrp = pm_nrp;
    }

    public int getDept_head_asli() {
        return dept_head_asli;
    }

    public void setDept_head_asli(int dept_head_asli) {
        this.dept_head_asli = dept_head_asli;
    }

    /**
     * Returns only the stored value. Changing any dept_head_ part score afterwards does not update
     * it, so callers that change parts must set the total themselves if they rely on it.
     */
    public int getDept_head_score() {
        return dept_head_score;
    }

    public void setDept_head_score(int dept_head_score) {
        this.dept_head_score = dept_head_score;
    }

    public int getPm_score() {
        return pm_score;
    }

    public void setPm_score(int pm_score) {
        this.pm_score = pm_score;
    }

    public String getKomentar_sumber() {
        return komentar_sumber;
    }

    public void setKomentar_sumber(String komentar_sumber) {
        this.komentar_sumber = komentar_sumber;
    }

    public String getKomentar_quality() {
        return komentar_quality;
    }

    public void setKomentar_quality(String komentar_quality) {
        this.komentar_quality = komentar_quality;
    }

    public String getKomentar_delivery() {
        return komentar_delivery;
    }

    public void setKomentar_delivery(String komentar_delivery) {
        this.komentar_delivery = komentar_delivery;
    }

    public String getKomentar_morale() {
        return komentar_morale;
    }

    public void setKomentar_morale(String komentar_morale) {
        this.komentar_morale = komentar_morale;
    }

    public String getKomentar_cost() {
        return komentar_cost;
    }

    public void setKomentar_cost(String komentar_cost) {
        this.komentar_cost = komentar_cost;
    }

    public String getKomentar_safety() {
        return komentar_safety;
    }

    public void setKomentar_safety(String komentar_safety) {
        this.komentar_safety = komentar_safety;
    }

    public String getKomentar_terlibat() {
        return komentar_terlibat;
    }

    public void setKomentar_terlibat(String komentar_terlibat) {
        this.komentar_terlibat = komentar_terlibat;
    }

    public int getKomite_sumber() {
        return komite_sumber;
    }

    public void setKomite_sumber(int komite_sumber) {
        this.komite_sumber = komite_sumber;
    }

    public int getKomite_quality() {
        return komite_quality;
    }

    public void setKomite_quality(int komite_quality) {
        this.komite_quality = komite_quality;
    }

    public int getKomite_delivery() {
        return komite_delivery;
    }

    public void setKomite_delivery(int komite_delivery) {
        this.komite_delivery = komite_delivery;
    }

    public int getKomite_morale() {
        return komite_morale;
    }

    public void setKomite_morale(int komite_morale) {
        this.komite_morale = komite_morale;
    }

    public int getKomite_cost() {
        return komite_cost;
    }

    public void setKomite_cost(int komite_cost) {
        this.komite_cost = komite_cost;
    }

    public int getKomite_safety() {
        return komite_safety;
    }

    public void setKomite_safety(int komite_safety) {
        this.komite_safety = komite_safety;
    }

    public int getKomite_keterlibatan() {
        return komite_keterlibatan;
    }

    public void setKomite_keterlibatan(int komite_keterlibatan) {
        this.komite_keterlibatan = komite_keterlibatan;
    }

    public int getDept_head_sumber() {
        return dept_head_sumber;
    }

    public void setDept_head_sumber(int dept_head_sumber) {
        this.dept_head_sumber = dept_head_sumber;
    }

    public int getDept_head_quality() {
        return dept_head_quality;
    }

    public void setDept_head_quality(int dept_head_quality) {
        this.dept_head_quality = dept_head_quality;
    }

    public int getDept_head_delivery() {
        return dept_head_delivery;
    }

    public void setDept_head_delivery(int dept_head_delivery) {
        this.dept_head_delivery = dept_head_delivery;
    }

    public int getDept_head_morale() {
        return dept_head_morale;
    }

    public void setDept_head_morale(int dept_head_morale) {
        this.dept_head_morale = dept_head_morale;
    }

    public int getDept_head_cost() {
        return dept_head_cost;
    }

    public void setDept_head_cost(int dept_head_cost) {
        this.dept_head_cost = dept_head_cost;
    }

    public int getDept_head_safety() {
        return dept_head_safety;
    }

    public void setDept_head_safety(int dept_head_safety) {
        this.dept_head_safety = dept_head_safety;
    }

    public int getDept_head_keterlibatan() {
        return dept_head_keterlibatan;
    }

    public void setDept_head_keterlibatan(int dept_head_keterlibatan) {
        this.dept_head_keterlibatan = dept_head_keterlibatan;
    }

    public String getDept_head_nrp() {
        return dept_head_nrp;
    }

    public void setDept_head_nrp(String dept_head_nrp) {
        this.dept_head_nrp = dept_head_nrp;
    }

    public String getDept_head_nama() {
        return dept_head_nama;
    }

    public void setDept_head_nama(String dept_head_nama) {
        this.dept_head_nama = dept_head_nama;
    }

    public String getDept_head_kelas() {
        return dept_head_kelas;
    }

    public void setDept_head_kelas(String dept_head_kelas) {
        this.dept_head_kelas = dept_head_kelas;
    }

    public int getDept_head_rencana() {
        return dept_head_rencana;
    }

    public void setDept_head_rencana(int dept_head_rencana) {
        this.dept_head_rencana = dept_head_rencana;
    }

    public String getFisik_path_zip() {
        return fisik_path_zip;
    }

    public void setFisik_path_zip(String fisik_path_zip) {
        this.fisik_path_zip = fisik_path_zip;
    }

    public String getFisik_path_fol() {
        return fisik_path_fol;
    }

    public void setFisik_path_fol(String fisik_path_fol) {
        this.fisik_path_fol = fisik_path_fol;
    }

    public String getMd_nrp() {
        return md_nrp;
    }

    public void setMd_nrp(String md_nrp) {
        this.md_nrp = md_nrp;
    }

    public String getMd_nama() {
        return md_nama;
    }

    public void setMd_nama(String md_nama) {
        this.md_nama = md_nama;
    }

    public String getTglpenilaian() {
        return tglpenilaian;
    }

    public void setTglpenilaian(String tglpenilaian) {
        this.tglpenilaian = tglpenilaian;
    }

    public String getTglusulan() {
        return tglusulan;
    }

    public void setTglusulan(String tglusulan) {
        this.tglusulan = tglusulan;
    }

    public String getPm_nama() {
        return pm_nama;
    }

    public void setPm_nama(String pm_nama) {
        this.pm_nama = pm_nama;
    }

    public String getKondisi_sebelum() {
        return kondisi_sebelum;
    }

    public void setKondisi_sebelum(String kondisi_sebelum) {
        this.kondisi_sebelum = kondisi_sebelum;
    }

    public String getKondisi_sesudah() {
        return kondisi_sesudah;
    }

    public void setKondisi_sesudah(String kondisi_sesudah) {
        this.kondisi_sesudah = kondisi_sesudah;
    }

    public String getLampiran() {
        return lampiran;
    }

    public void setLampiran(String lampiran) {
        this.lampiran = lampiran;
    }

    /**
     * Flag getters use the is prefix, which JavaBeans recognises only for primitive boolean. If
     * these fields became Boolean objects, introspection would no longer treat isSafety and its
     * siblings as readers unless they were renamed to get.
     */
    public boolean isSafety() {
        return safety;
    }

    public void setSafety(boolean safety) {
        this.safety = safety;
    }

    public boolean isQuality() {
        return quality;
    }

    public void setQuality(boolean quality) {
        this.quality = quality;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public boolean isMorale() {
        return morale;
    }

    public void setMorale(boolean morale) {
        this.morale = morale;
    }

    public boolean isCost() {
        return cost;
    }

    public void setCost(boolean cost) {
        this.cost = cost;
    }

    public boolean isKonvensi() {
        return konvensi;
    }

    public void setKonvensi(boolean konvensi) {
        this.konvensi = konvensi;
    }

    public String getPath_risalah_zip() {
        return path_risalah_zip;
    }

    public void setPath_risalah_zip(String path_risalah_zip) {
        this.path_risalah_zip = path_risalah_zip;
    }

    public String getPath_risalah_htm() {
        return path_risalah_htm;
    }

    public void setPath_risalah_htm(String path_risalah_htm) {
        this.path_risalah_htm = path_risalah_htm;
    }

    public boolean isInputer() {
        return inputer;
    }

    public void setInputer(boolean inputer) {
        this.inputer = inputer;
    }

    /**
     * Because the field itself is named isvalidate, the getter becomes isIsvalidate and the
     * JavaBeans property is isvalidate, not validate. Renaming either side changes what tools
     * reading bean properties see.
     */
    public boolean isIsvalidate() {
        return isvalidate;
    }

    public void setIsvalidate(boolean isvalidate) {
        this.isvalidate = isvalidate;
    }

    public String getPm_kelas() {
        return pm_kelas;
    }

    public void setPm_kelas(String pm_kelas) {
        this.pm_kelas = pm_kelas;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTgllaporan() {
        return tgllaporan;
    }

    public void setTgllaporan(String tgllaporan) {
        this.tgllaporan = tgllaporan;
    }

    /**
     * ssid is a String, so leading zeros are kept, and two values must be compared with equals
     * rather than ==, since == compares references.
     */
    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getKlas() {
        return klas;
    }

    public void setKlas(String klas) {
        this.klas = klas;
    }

    public String getDistrik() {
        return distrik;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getHubungan() {
        return hubungan;
    }

    public void setHubungan(String hubungan) {
        this.hubungan = hubungan;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getLokasi_penemuan() {
        return lokasi_penemuan;
    }

    public void setLokasi_penemuan(String lokasi_penemuan) {
        this.lokasi_penemuan = lokasi_penemuan;
    }

    public String getTglpenemuan() {
        return tglpenemuan;
    }

    public void setTglpenemuan(String tglpenemuan) {
        this.tglpenemuan = tglpenemuan;
    }

    public String getSifat() {
        return sifat;
    }

    public void setSifat(String sifat) {
        this.sifat = sifat;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getUraian_masalah() {
        return uraian_masalah;
    }

    public void setUraian_masalah(String uraian_masalah) {
        this.uraian_masalah = uraian_masalah;
    }

    public String getUraian_proses() {
        return uraian_proses;
    }

    public void setUraian_proses(String uraian_proses) {
        this.uraian_proses = uraian_proses;
    }

    public String getManfaat() {
        return manfaat;
    }

    public void setManfaat(String manfaat) {
        this.manfaat = manfaat;
    }

    public String getManfaat_konvensi() {
        return manfaat_konvensi;
    }

    public void setManfaat_konvensi(String manfaat_konvensi) {
        this.manfaat_konvensi = manfaat_konvensi;
    }

    public String getHadiah() {
        return hadiah;
    }

    public void setHadiah(String hadiah) {
        this.hadiah = hadiah;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMasalah() {
        return masalah;
    }

    public void setMasalah(String masalah) {
        this.masalah = masalah;
    }

    public String getSs_path() {
        return ss_path;
    }

    public void setSs_path(String ss_path) {
        this.ss_path = ss_path;
    }

    public String getNama_atasan_pendamping1() {
        return nama_atasan_pendamping1;
    }

    public void setNama_atasan_pendamping1(String nama_atasan_pendamping1) {
        this.nama_atasan_pendamping1 = nama_atasan_pendamping1;
    }

    public String getNama_atasan_pendamping2() {
        return nama_atasan_pendamping2;
    }

    public void setNama_atasan_pendamping2(String nama_atasan_pendamping2) {
        this.nama_atasan_pendamping2 = nama_atasan_pendamping2;
    }

    public String getNip() {
        return nip;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getNqi() {
        return nqi;
    }

    public void setNqi(String nqi) {
        this.nqi = nqi;
    }

    public String getKategori_ss() {
        return kategori_ss;
    }

    public void setKategori_ss(String kategori_ss) {
        this.kategori_ss = kategori_ss;
    }

    public int getJumlah_ss() {
        return jumlah_ss;
    }

    /**
     * jumlah_ss is a plain int count with no range check, so negative values are stored as given,
     * and adding one to 2147483647 elsewhere would wrap to -2147483648.
     */
    public void setJumlah_ss(int jumlah_ss) {
        this.jumlah_ss = jumlah_ss;
    }
}
