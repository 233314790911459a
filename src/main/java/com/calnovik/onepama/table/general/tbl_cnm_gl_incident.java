/*
 * Holds one incident record as a Sugar ORM entity: extending SugarRecord maps each public field to
 * a column of a local SQLite table, so an instance is filled field by field and then written with
 * the inherited save(). Most values, including dates, codes, ids and names, are kept as String,
 * while the counters and scores under the kta_, tta_, SAP_ and TOTAL names are doubles and the
 * status flags are ints. Every getter and setter reads or writes one field with no checks and no
 * derived values, and nothing in the class computes one field from another, so callers must keep
 * totals and their parts consistent themselves.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Sugar ORM builds instances reflectively when loading rows, which works here because the class
 * declares no constructor and so keeps Java's implicit no-argument one; adding a constructor with
 * parameters means also declaring an empty one.
 */
public class tbl_cnm_gl_incident extends SugarRecord {

    /**
     * Identifiers, dates and codes are plain strings, so no format is enforced on input, and a
     * query that orders or compares cnm_date, created_date or modified_date does so by text, which
     * matches date order only if every writer uses the same zero-padded, year-first layout.
     */
    public String insiden_no;
    public String cnm_date;
    public String dstrct_code;
    public String cnm_status;
    public String faktor_pribadi;
    public String faktor_pekerjaan;
    /**
     * The _mobile audit fields are separate columns from created_date and modified_date; setting
     * one pair never updates the other.
     */
    public String created_by_mobile;
    public String created_date_mobile;
    public String modified_by_mobile;
    public String modified_date_mobile;
    public String created_date;
    public String modified_date;
    /**
     * As an int, moveflag starts at 0 on a new instance and is stored as 0 unless a setter or
     * direct assignment changes it before save().
     */
    public int moveflag;
    public String status_insiden_lpi;
    public String tema_teknis;
    public String sh_nrp;
    public String sh_name;
    public String remarks_rekomendasi;
    public String komite_recommendation;
    public String outcome;
    /**
     * sent_status and status also default to 0, so a record created without setting them cannot be
     * told apart, by these fields alone, from one deliberately set to 0.
     */
    public int sent_status;
    public int status;
    public String pid;
    /**
     * localphotourl and photourl are independent strings; nothing here copies one into the other,
     * so each must be set by whoever produces that value.
     */
    public String localphotourl;
    public String photourl;

    public String path_file;
    public String nrp;
    public String pos_title;
    public String header_nrp;
    public String position_id;
    public String atasan_nrp;
    public String atasan_name;
    public String pos_title_atasan;
    public String header_name;
    public String period;
    /**
     * Upper-case fields follow the same one-field accessor pattern; Sugar derives the column name
     * from the field name, so renaming any field here changes the column it reads and writes, and
     * rows already stored under the old name are no longer mapped to it.
     */
    public String DIVISI;
    public String NAMA_PELAKU_KORBAN;
    public String KODE_FOKUS_PROGRAM;
    public String KODE_KLARISIFIKASI_INSIDEN;
    public String KTA_penyebab;
    public String TTA_penyebab;
    /**
     * SAP_A, SAP_AA, SAP_B_C and the three TOTAL fields are independent doubles: setting SAP_A to
     * 2 and SAP_AA to 3 leaves TOTAL at whatever was last assigned, 0.0 on a new instance, until a
     * caller sets it to 5 itself.
     */
    public double SAP_A;
    public double SAP_AA;
    public double SAP_B_C;
    public double TOTAL;
    public double TOTAL_KTA;
    public double TOTAL_TTA;
    public String insiden_deskripsi;
    /**
     * The three sebab slots are fixed columns rather than a list, so a fourth cause would need a
     * new field, new accessors and a new column.
     */
    public String sebab1;
    public String sebab2;
    public String sebab3;


    /**
     * tta_a and tta_b are declared here while the other kta_ and tta_ doubles appear further down;
     * Java lets methods refer to fields declared later in the class, so the accessors below
     * compile regardless of this order.
     */
    public double tta_a;
    public double tta_b;

    /**
     * Each kta_ and tta_ accessor only returns or assigns its own field; because the fields are
     * public, writing kta_a directly has exactly the same effect as calling setKta_a.
     */
    public double getKta_a() {
        return kta_a;
    }

    public void setKta_a(double kta_a) {
        this.kta_a = kta_a;
    }

    public double getKta_aa() {
        return kta_aa;
    }

    public void setKta_aa(double kta_aa) {
        this.kta_aa = kta_aa;
    }

    public double getKta_aa_a() {
        return kta_aa_a;
    }

    public void setKta_aa_a(double kta_aa_a) {
        this.kta_aa_a = kta_aa_a;
    }

    public double getKta_b() {
        return kta_b;
    }

    public void setKta_b(double kta_b) {
        this.kta_b = kta_b;
    }

    public double getKta_c() {
        return kta_c;
    }

    public void setKta_c(double kta_c) {
        this.kta_c = kta_c;
    }

    public double getTta_a() {
        return tta_a;
    }

    public void setTta_a(double tta_a) {
        this.tta_a = tta_a;
    }

    public double getTta_aa() {
        return tta_aa;
    }

    public void setTta_aa(double tta_aa) {
        this.tta_aa = tta_aa;
    }

    public double getTta_aa_a() {
        return tta_aa_a;
    }

    public void setTta_aa_a(double tta_aa_a) {
        this.tta_aa_a = tta_aa_a;
    }

    public double getTta_b() {
        return tta_b;
    }

    public void setTta_b(double tta_b) {
        this.tta_b = tta_b;
    }

    public double getTta_c() {
        return tta_c;
    }

    public void setTta_c(double tta_c) {
        this.tta_c = tta_c;
    }

    /**
     * The open, onprogress, complete and close counters for kta_ and tta_ are stored separately
     * from the a, aa, aa_a, b and c breakdowns; no method checks that the two groups add up to the
     * same total.
     */
    public double getKta_close() {
        return kta_close;
    }

    public void setKta_close(double kta_close) {
        this.kta_close = kta_close;
    }

    public double getKta_complete() {
        return kta_complete;
    }

    public void setKta_complete(double kta_complete) {
        this.kta_complete = kta_complete;
    }

    public double getKta_onprogress() {
        return kta_onprogress;
    }

    public void setKta_onprogress(double kta_onprogress) {
        this.kta_onprogress = kta_onprogress;
    }

    public double getKta_open() {
        return kta_open;
    }

    public void setKta_open(double kta_open) {
        this.kta_open = kta_open;
    }

    public double getTta_close() {
        return tta_close;
    }

    public void setTta_close(double tta_close) {
        this.tta_close = tta_close;
    }

    public double getTta_complete() {
        return tta_complete;
    }

    public void setTta_complete(double tta_complete) {
        this.tta_complete = tta_complete;
    }

    public double getTta_onprogress() {
        return tta_onprogress;
    }

    public void setTta_onprogress(double tta_onprogress) {
        this.tta_onprogress = tta_onprogress;
    }

    public double getTta_open() {
        return tta_open;
    }

    public void setTta_open(double tta_open) {
        this.tta_open = tta_open;
    }

    public double tta_aa;

    public double tta_aa_a;

    public double tta_c;

    /**
     * ach_odos is a stored double like the others; no method computes it from the counters, so it
     * holds exactly what the last setter or assignment put there.
     */
    public double getAch_odos() {
        return ach_odos;
    }

    public void setAch_odos(double ach_odos) {
        this.ach_odos = ach_odos;
    }

    /**
     * All doubles start at 0.0 on a new instance, which is also what save() writes for any counter
     * a caller never filled in.
     */
    public double kta_a;
    public double kta_aa;
    public double kta_aa_a;
    public double kta_b;
    public double kta_c;
    public double kta_open;
    public double kta_onprogress;
    public double kta_complete;
    public double kta_close;
    public double tta_open;
    public double tta_onprogress;
    public double tta_complete;
    public double tta_close;
    public double ach_odos;
    public String jenis_penyebab;
    public String commitment;
    /**
     * due_date_commitment is a string, so callers must parse it before comparing it with another
     * date.
     */
    public String due_date_commitment;
    public String inspection_value;
    public String solution;

    /**
     * atasan_name_insiden is a separate column from atasan_name; no code here keeps the two in
     * step.
     */
    public String atasan_name_insiden;

    public String getAtasan_name_insiden() {
        return atasan_name_insiden;
    }

    public void setAtasan_name_insiden(String atasan_name_insiden) {
        this.atasan_name_insiden = atasan_name_insiden;
    }

    public String getCommitment() {
        return commitment;
    }

    public void setCommitment(String commitment) {
        this.commitment = commitment;
    }

    public String getDue_date_commitment() {
        return due_date_commitment;
    }

    public void setDue_date_commitment(String due_date_commitment) {
        this.due_date_commitment = due_date_commitment;
    }

    public String getInspection_value() {
        return inspection_value;
    }

    public void setInspection_value(String inspection_value) {
        this.inspection_value = inspection_value;
    }

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }

    public String getJenis_penyebab() {
        return jenis_penyebab;
    }

    public void setJenis_penyebab(String jenis_penyebab) {
        this.jenis_penyebab = jenis_penyebab;
    }

    public String getPath_file() {
        return path_file;
    }

    public void setPath_file(String path_file) {
        this.path_file = path_file;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getHeader_nrp() {
        return header_nrp;
    }

    public void setHeader_nrp(String header_nrp) {
        this.header_nrp = header_nrp;
    }

    public String getPosition_id() {
        return position_id;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public String getAtasan_nrp() {
        return atasan_nrp;
    }

    public void setAtasan_nrp(String atasan_nrp) {
        this.atasan_nrp = atasan_nrp;
    }

    public String getAtasan_name() {
        return atasan_name;
    }

    public void setAtasan_name(String atasan_name) {
        this.atasan_name = atasan_name;
    }

    public String getPos_title_atasan() {
        return pos_title_atasan;
    }

    public void setPos_title_atasan(String pos_title_atasan) {
        this.pos_title_atasan = pos_title_atasan;
    }

    public String getHeader_name() {
        return header_name;
    }

    public void setHeader_name(String header_name) {
        this.header_name = header_name;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * Accessor names keep each field's exact spelling and case, such as getDIVISI and
     * getKODE_KLARISIFIKASI_INSIDEN, so callers and any property lookup by name must use those
     * exact forms.
     */
    public String getDIVISI() {
        return DIVISI;
    }

    public void setDIVISI(String DIVISI) {
        this.DIVISI = DIVISI;
    }

    public String getNAMA_PELAKU_KORBAN() {
        return NAMA_PELAKU_KORBAN;
    }

    public void setNAMA_PELAKU_KORBAN(String NAMA_PELAKU_KORBAN) {
        this.NAMA_PELAKU_KORBAN = NAMA_PELAKU_KORBAN;
    }

    public String getKODE_FOKUS_PROGRAM() {
        return KODE_FOKUS_PROGRAM;
    }

    public void setKODE_FOKUS_PROGRAM(String KODE_FOKUS_PROGRAM) {
        this.KODE_FOKUS_PROGRAM = KODE_FOKUS_PROGRAM;
    }

    public String getKODE_KLARISIFIKASI_INSIDEN() {
        return KODE_KLARISIFIKASI_INSIDEN;
    }

    public void setKODE_KLARISIFIKASI_INSIDEN(String KODE_KLARISIFIKASI_INSIDEN) {
        this.KODE_KLARISIFIKASI_INSIDEN = KODE_KLARISIFIKASI_INSIDEN;
    }

    public String getKTA_penyebab() {
        return KTA_penyebab;
    }

    public void setKTA_penyebab(String KTA_penyebab) {
        this.KTA_penyebab = KTA_penyebab;
    }

    public String getTTA_penyebab() {
        return TTA_penyebab;
    }

    public void setTTA_penyebab(String TTA_penyebab) {
        this.TTA_penyebab = TTA_penyebab;
    }

    public double getSAP_A() {
        return SAP_A;
    }

    public void setSAP_A(double SAP_A) {
        this.SAP_A = SAP_A;
    }

    public double getSAP_AA() {
        return SAP_AA;
    }

    public void setSAP_AA(double SAP_AA) {
        this.SAP_AA = SAP_AA;
    }

    public double getSAP_B_C() {
        return SAP_B_C;
    }

    public void setSAP_B_C(double SAP_B_C) {
        this.SAP_B_C = SAP_B_C;
    }

    /**
     * getTOTAL returns the stored TOTAL only; it does not add SAP_A, SAP_AA and SAP_B_C.
     */
    public double getTOTAL() {
        return TOTAL;
    }

    public void setTOTAL(double TOTAL) {
        this.TOTAL = TOTAL;
    }

    public double getTOTAL_KTA() {
        return TOTAL_KTA;
    }

    public void setTOTAL_KTA(double TOTAL_KTA) {
        this.TOTAL_KTA = TOTAL_KTA;
    }

    public double getTOTAL_TTA() {
        return TOTAL_TTA;
    }

    public void setTOTAL_TTA(double TOTAL_TTA) {
        this.TOTAL_TTA = TOTAL_TTA;
    }

    public String getInsiden_no() {
        return insiden_no;
    }

    public void setInsiden_no(String insiden_no) {
        this.insiden_no = insiden_no;
    }

    public String getCnm_date() {
        return cnm_date;
    }

    public void setCnm_date(String cnm_date) {
        this.cnm_date = cnm_date;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getCnm_status() {
        return cnm_status;
    }

    public void setCnm_status(String cnm_status) {
        this.cnm_status = cnm_status;
    }

    public String getFaktor_pribadi() {
        return faktor_pribadi;
    }

    public void setFaktor_pribadi(String faktor_pribadi) {
        this.faktor_pribadi = faktor_pribadi;
    }

    public String getFaktor_pekerjaan() {
        return faktor_pekerjaan;
    }

    public void setFaktor_pekerjaan(String faktor_pekerjaan) {
        this.faktor_pekerjaan = faktor_pekerjaan;
    }

    public String getCreated_by_mobile() {
        return created_by_mobile;
    }

    public void setCreated_by_mobile(String created_by_mobile) {
        this.created_by_mobile = created_by_mobile;
    }

    public String getCreated_date_mobile() {
        return created_date_mobile;
    }

    public void setCreated_date_mobile(String created_date_mobile) {
        this.created_date_mobile = created_date_mobile;
    }

    public String getModified_by_mobile() {
        return modified_by_mobile;
    }

    public void setModified_by_mobile(String modified_by_mobile) {
        this.modified_by_mobile = modified_by_mobile;
    }

    public String getModified_date_mobile() {
        return modified_date_mobile;
    }

    public void setModified_date_mobile(String modified_date_mobile) {
        this.modified_date_mobile = modified_date_mobile;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    /**
     * getMoveflag returns 0 for a record whose flag was never set, since int fields default to 0.
     */
    public int getMoveflag() {
        return moveflag;
    }

    public void setMoveflag(int moveflag) {
        this.moveflag = moveflag;
    }

    public String getStatus_insiden_lpi() {
        return status_insiden_lpi;
    }

    public void setStatus_insiden_lpi(String status_insiden_lpi) {
        this.status_insiden_lpi = status_insiden_lpi;
    }

    public String getTema_teknis() {
        return tema_teknis;
    }

    public void setTema_teknis(String tema_teknis) {
        this.tema_teknis = tema_teknis;
    }

    public String getSh_nrp() {
        return sh_nrp;
    }

    public void setSh_nrp(String sh_nrp) {
        this.sh_nrp = sh_nrp;
    }

    public String getSh_name() {
        return sh_name;
    }

    public void setSh_name(String sh_name) {
        this.sh_name = sh_name;
    }

    public String getRemarks_rekomendasi() {
        return remarks_rekomendasi;
    }

    public void setRemarks_rekomendasi(String remarks_rekomendasi) {
        this.remarks_rekomendasi = remarks_rekomendasi;
    }

    public String getKomite_recommendation() {
        return komite_recommendation;
    }

    public void setKomite_recommendation(String komite_recommendation) {
        this.komite_recommendation = komite_recommendation;
    }

    public String getOutcome() {
        return outcome;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    //insiden
    public String insiden_date;
    /**
     * recommendation_date, like insiden_date above it, is a string, so no date parsing or
     * validation happens when it is set.
     */
    public String recommendation_date;
    public String jenis_insiden;
    public String pica;

    /**
     * getSent_status and getStatus return raw ints; the class defines no constants for their
     * values, so callers must agree on the numbers themselves.
     */
    public int getSent_status() {
        return sent_status;
    }

    public void setSent_status(int sent_status) {
        this.sent_status = sent_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * getLocalphotourl and getPhotourl return whatever string was set, null on a new instance,
     * since String fields default to null.
     */
    public String getLocalphotourl() {
        return localphotourl;
    }

    public void setLocalphotourl(String localphotourl) {
        this.localphotourl = localphotourl;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public String getInsiden_deskripsi() {
        return insiden_deskripsi;
    }

    public void setInsiden_deskripsi(String insiden_deskripsi) {
        this.insiden_deskripsi = insiden_deskripsi;
    }

    public String getInsiden_date() {
        return insiden_date;
    }

    public void setInsiden_date(String insiden_date) {
        this.insiden_date = insiden_date;
    }

    public String getRecommendation_date() {
        return recommendation_date;
    }

    public void setRecommendation_date(String recommendation_date) {
        this.recommendation_date = recommendation_date;
    }

    public String getJenis_insiden() {
        return jenis_insiden;
    }

    public void setJenis_insiden(String jenis_insiden) {
        this.jenis_insiden = jenis_insiden;
    }

    /**
     * getPica returns null until a value is set, as for every String field in this class.
     */
    public String getPica() {
        return pica;
    }

    public void setPica(String pica) {
        this.pica = pica;
    }

    /**
     * getSebab1 to getSebab3 each read one slot; an unset slot reads as null, not as an empty
     * string.
     */
    public String getSebab1() {
        return sebab1;
    }

    public void setSebab1(String sebab1) {
        this.sebab1 = sebab1;
    }

    public String getSebab2() {
        return sebab2;
    }

    public void setSebab2(String sebab2) {
        this.sebab2 = sebab2;
    }

    public String getSebab3() {
        return sebab3;
    }

    public void setSebab3(String sebab3) {
        this.sebab3 = sebab3;
    }
}
