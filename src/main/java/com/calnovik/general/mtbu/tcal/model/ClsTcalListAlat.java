/*
 * Holds one flat record of 56 values in public fields, 51 of them String and 5 Boolean, each
 * paired with a get/set accessor that only stores or returns that field. Nothing is computed,
 * checked or converted. Code can read or write a field directly or through its accessor with the
 * same effect, so the two routes never diverge. No constructor is declared, so a new instance
 * starts with every field null, the Boolean ones included. Its pid, standard, sertifikat_no and
 * _standard fields share names and types with ClsTcalListKalibrator, and pid and sn also appear in
 * ClsTcalListInsert.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsTcalListAlat {
    /**
     * Nothing in this class makes pid unique or non-null. Because equals and hashCode are not
     * overridden, two instances holding the same pid are still unequal and hash apart in sets and
     * maps.
     */
    public String pid;
    public String standard;
    public String keterangan;
    public String district;
    public String merk;
    public String resolusi;
    public String toleransi;
    /**
     * Date-like values such as tanggal_kalibrasi and kalibrasi_selanjutnya are kept as raw text in
     * whatever format the caller stored. Comparing them with String.compareTo orders them by
     * characters, which matches date order only for fixed-width, year-first text.
     */
    public String tanggal_kalibrasi;
    /**
     * kapasitas_min and kapasitas_max are separate Strings with no check that either is numeric or
     * that min is below max. As text, "10" sorts before "9", so any numeric comparison has to
     * parse them first.
     */
    public String kapasitas_min;
    public String kapasitas_max;
    public String kalibrasi_selanjutnya;
    public String satuan;
    public String sn;
    /**
     * nosertifikat and sertifikat_no are two independent fields. Setting one leaves the other
     * untouched, so code that fills one cannot rely on reading the value back from the other.
     */
    public String nosertifikat;
    public String linkdokumen;
    public String code_no;
    /**
     * overdue, like isactive and iskalibrasiluar, is a String rather than a Boolean. Whatever text
     * callers write is what they read back, and no value is interpreted or normalized here.
     */
    public String overdue;
    /**
     * The five Boolean fields are wrappers with three states: true, false and null. A new instance
     * starts with them null, and unboxing a null one, for example in an if condition or when
     * assigning it to a primitive boolean, throws NullPointerException.
     */
    public Boolean pengajuansertifikasi;
    public Boolean pengajuanvalidasi;
    public String picpengukuran;
    public String status;
    /**
     * No rule links statusreject to rejectremark or to the status text. Any combination can be
     * stored, such as a true flag with a null remark, or a remark with the flag false.
     */
    public Boolean statusreject;
    public String rejectremark;

    public String sertifikat_no;
    /**
     * uncertainty_measurement and u95 are separate text fields. Neither is derived from the other,
     * so each must be set on its own.
     */
    public String uncertainty_measurement;
    public String no_wo;
    public String suhu_udara;
    public String tekanan_udara;

    /**
     * The pic and waktu fields for validasi and sertifikasi, like picpengukuran and waktuukur, are
     * written separately. Setting one does not fill its partner, and statusvalidasi and
     * statussertifikasi are not updated by either.
     */
    public String picvalidasi;
    public String waktuukur;
    public String waktuvalidasi;
    public String picsertifikasi;
    public String waktusertifikasi;
    public Boolean statusvalidasi;
    public Boolean statussertifikasi;
    public String isactive;
    public String site;
    public String departemen;
    /**
     * The three dirubaholeh fields pair by suffix with the three jamrubah fields (history,
     * keterangan, dochistory). The class keeps them independent, so callers must set both sides of
     * a pair themselves.
     */
    public String historydirubaholeh;
    public String keterangandirubaholeh;
    public String dochistorydirubaholeh;
    public String jamrubahhistory;
    public String jamrubahketerangan;
    public String jamrubahdochistory;
    public String iskalibrasiluar;
    public String u95;
    /**
     * These _standard fields repeat names used without the suffix above (sn, merk, resolusi,
     * toleransi, tanggal_kalibrasi, district), but the two groups are separate storage.
     * kapasitas_standard is a single String, while the unsuffixed side has the kapasitas_min and
     * kapasitas_max pair.
     */
    public String sn_standard;
    public String merk_standard;
    public String resolusi_standard;
    public String toleransi_standard;
    public String tanggal_kalibrasi_standard;
    public String district_standard;
    public String kapasitas_standard;
    public String ketelusuran_standard;
    public String nama_alat;
    public String code_no_standard;

    /**
     * Accessor names are get or set plus the field name with only its first letter raised. Under
     * JavaBeans introspection the property names therefore come out equal to the field names;
     * getCode_no_standard, for example, maps to code_no_standard.
     */
    public String getCode_no_standard() {
        return code_no_standard;
    }

    public void setCode_no_standard(String code_no_standard) {
        this.code_no_standard = code_no_standard;
    }

    public String getNama_alat() {
        return nama_alat;
    }

    public void setNama_alat(String nama_alat) {
        this.nama_alat = nama_alat;
    }

    public String getSn_standard() {
        return sn_standard;
    }

    public void setSn_standard(String sn_standard) {
        this.sn_standard = sn_standard;
    }

    public String getMerk_standard() {
        return merk_standard;
    }

    public void setMerk_standard(String merk_standard) {
        this.merk_standard = merk_standard;
    }

    public String getResolusi_standard() {
        return resolusi_standard;
    }

    public void setResolusi_standard(String resolusi_standard) {
        this.resolusi_standard = resolusi_standard;
    }

    public String getToleransi_standard() {
        return toleransi_standard;
    }

    public void setToleransi_standard(String toleransi_standard) {
        this.toleransi_standard = toleransi_standard;
    }

    public String getTanggal_kalibrasi_standard() {
        return tanggal_kalibrasi_standard;
    }

    public void setTanggal_kalibrasi_standard(String tanggal_kalibrasi_standard) {
        this.tanggal_kalibrasi_standard = tanggal_kalibrasi_standard;
    }

    public String getDistrict_standard() {
        return district_standard;
    }

    public void setDistrict_standard(String district_standard) {
        this.district_standard = district_standard;
    }

    public String getKapasitas_standard() {
        return kapasitas_standard;
    }

    public void setKapasitas_standard(String kapasitas_standard) {
        this.kapasitas_standard = kapasitas_standard;
    }

    public String getKetelusuran_standard() {
        return ketelusuran_standard;
    }

    public void setKetelusuran_standard(String ketelusuran_standard) {
        this.ketelusuran_standard = ketelusuran_standard;
    }

    /**
     * getU95 maps to the property name u95 because only its first character is upper case. A name
     * starting with two capitals would keep them both under JavaBeans decapitalization.
     */
    public String getU95() {
        return u95;
    }

    public void setU95(String u95) {
        this.u95 = u95;
    }

    public String getIskalibrasiluar() {
        return iskalibrasiluar;
    }

    public void setIskalibrasiluar(String iskalibrasiluar) {
        this.iskalibrasiluar = iskalibrasiluar;
    }

    public String getHistorydirubaholeh() {
        return historydirubaholeh;
    }

    public void setHistorydirubaholeh(String historydirubaholeh) {
        this.historydirubaholeh = historydirubaholeh;
    }

    public String getKeterangandirubaholeh() {
        return keterangandirubaholeh;
    }

    public void setKeterangandirubaholeh(String keterangandirubaholeh) {
        this.keterangandirubaholeh = keterangandirubaholeh;
    }

    public String getDochistorydirubaholeh() {
        return dochistorydirubaholeh;
    }

    public void setDochistorydirubaholeh(String dochistorydirubaholeh) {
        this.dochistorydirubaholeh = dochistorydirubaholeh;
    }

    public String getJamrubahhistory() {
        return jamrubahhistory;
    }

    public void setJamrubahhistory(String jamrubahhistory) {
        this.jamrubahhistory = jamrubahhistory;
    }

    public String getJamrubahketerangan() {
        return jamrubahketerangan;
    }

    public void setJamrubahketerangan(String jamrubahketerangan) {
        this.jamrubahketerangan = jamrubahketerangan;
    }

    public String getJamrubahdochistory() {
        return jamrubahdochistory;
    }

    public void setJamrubahdochistory(String jamrubahdochistory) {
        this.jamrubahdochistory = jamrubahdochistory;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getDepartemen() {
        return departemen;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public String getUncertainty_measurement() {
        return uncertainty_measurement;
    }

    public void setUncertainty_measurement(String uncertainty_measurement) {
        this.uncertainty_measurement = uncertainty_measurement;
    }

    public String getNo_wo() {
        return no_wo;
    }

    public void setNo_wo(String no_wo) {
        this.no_wo = no_wo;
    }

    public String getSuhu_udara() {
        return suhu_udara;
    }

    public void setSuhu_udara(String suhu_udara) {
        this.suhu_udara = suhu_udara;
    }

    public String getTekanan_udara() {
        return tekanan_udara;
    }

    public void setTekanan_udara(String tekanan_udara) {
        this.tekanan_udara = tekanan_udara;
    }

    public String getSertifikat_no() {
        return sertifikat_no;
    }

    public void setSertifikat_no(String sertifikat_no) {
        this.sertifikat_no = sertifikat_no;
    }

    public String getCode_no() {
        return code_no;
    }

    public void setCode_no(String code_no) {
        this.code_no = code_no;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    /**
     * Boolean getters use the get prefix rather than is. Under JavaBeans rules the is form is
     * recognized only for primitive boolean, so get is the form that exposes these wrapper
     * properties.
     */
    public Boolean getPengajuansertifikasi() {
        return pengajuansertifikasi;
    }

    public void setPengajuansertifikasi(Boolean pengajuansertifikasi) {
        this.pengajuansertifikasi = pengajuansertifikasi;
    }

    public Boolean getPengajuanvalidasi() {
        return pengajuanvalidasi;
    }

    public void setPengajuanvalidasi(Boolean pengajuanvalidasi) {
        this.pengajuanvalidasi = pengajuanvalidasi;
    }

    public String getPicpengukuran() {
        return picpengukuran;
    }

    public void setPicpengukuran(String picpengukuran) {
        this.picpengukuran = picpengukuran;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getStatusreject() {
        return statusreject;
    }

    public void setStatusreject(Boolean statusreject) {
        this.statusreject = statusreject;
    }

    public String getRejectremark() {
        return rejectremark;
    }

    public void setRejectremark(String rejectremark) {
        this.rejectremark = rejectremark;
    }

    public String getPicvalidasi() {
        return picvalidasi;
    }

    public void setPicvalidasi(String picvalidasi) {
        this.picvalidasi = picvalidasi;
    }

    public String getWaktuukur() {
        return waktuukur;
    }

    public void setWaktuukur(String waktuukur) {
        this.waktuukur = waktuukur;
    }

    public String getWaktuvalidasi() {
        return waktuvalidasi;
    }

    public void setWaktuvalidasi(String waktuvalidasi) {
        this.waktuvalidasi = waktuvalidasi;
    }

    public String getPicsertifikasi() {
        return picsertifikasi;
    }

    public void setPicsertifikasi(String picsertifikasi) {
        this.picsertifikasi = picsertifikasi;
    }

    public String getWaktusertifikasi() {
        return waktusertifikasi;
    }

    public void setWaktusertifikasi(String waktusertifikasi) {
        this.waktusertifikasi = waktusertifikasi;
    }

    public Boolean getStatusvalidasi() {
        return statusvalidasi;
    }

    public void setStatusvalidasi(Boolean statusvalidasi) {
        this.statusvalidasi = statusvalidasi;
    }

    public Boolean getStatussertifikasi() {
        return statussertifikasi;
    }

    public void setStatussertifikasi(Boolean statussertifikasi) {
        this.statussertifikasi = statussertifikasi;
    }

    public String getKalibrasi_selanjutnya() {
        return kalibrasi_selanjutnya;
    }

    public void setKalibrasi_selanjutnya(String kalibrasi_selanjutnya) {
        this.kalibrasi_selanjutnya = kalibrasi_selanjutnya;
    }

    /**
     * linkdokumen is stored as plain text. Nothing here checks that it is well formed or that it
     * points anywhere.
     */
    public String getLinkdokumen() {
        return linkdokumen;
    }

    public void setLinkdokumen(String linkdokumen) {
        this.linkdokumen = linkdokumen;
    }

    public String getNosertifikat() {
        return nosertifikat;
    }

    public void setNosertifikat(String nosertifikat) {
        this.nosertifikat = nosertifikat;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSatuan() {
        return satuan;
    }

    public void setSatuan(String satuan) {
        this.satuan = satuan;
    }

    public String getKapasitas_min() {
        return kapasitas_min;
    }

    public void setKapasitas_min(String kapasitas_min) {
        this.kapasitas_min = kapasitas_min;
    }

    public String getKapasitas_max() {
        return kapasitas_max;
    }

    public void setKapasitas_max(String kapasitas_max) {
        this.kapasitas_max = kapasitas_max;
    }

    public String getTanggal_kalibrasi() {
        return tanggal_kalibrasi;
    }

    public void setTanggal_kalibrasi(String tanggal_kalibrasi) {
        this.tanggal_kalibrasi = tanggal_kalibrasi;
    }

    public String getToleransi() {
        return toleransi;
    }

    public void setToleransi(String toleransi) {
        this.toleransi = toleransi;
    }

    public String getResolusi() {
        return resolusi;
    }

    public void setResolusi(String resolusi) {
        this.resolusi = resolusi;
    }

    public String getMerk() {
        return merk;
    }

    public void setMerk(String merk) {
        this.merk = merk;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getPid() {
        return pid;
    }

    /**
     * setPid, like every setter in this class, accepts null, empty or repeated values and
     * overwrites the previous value without any check.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }
}
