/*
 * Sugar ORM record that Gson fills from JSON by the upper-case keys in each @SerializedName. It
 * holds twenty-four text fields, one int and three booleans. Every field has a getter and a setter
 * that store or return the value unchanged. An instance can therefore be built in code before the
 * inherited save writes it as a row, or be read after Gson parses JSON into it. Codes and their
 * descriptions are held as separate pairs, such as dIV_CODE with dIV_DESC, and nothing keeps each
 * pair in step.
 */
package com.calnovik.onepama.table.general;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class tbl_moving_pengajuan_pelatihan extends SugarRecord {

@SerializedName("NRP")
public String nRP;
@SerializedName("NAMA")
public String nAMA;
@SerializedName("DSTRCT_CODE")
public String dSTRCT_CODE;
@SerializedName("POSITION_ID")
public String pOSITION_ID;
@SerializedName("POSITION_TITLE")
public String pOSITION_TITLE;
@SerializedName("DIV_CODE")
public String dIV_CODE;
@SerializedName("DIV_DESC")
public String dIV_DESC;
@SerializedName("DEPT_CODE")
public String dEPT_CODE;
@SerializedName("DEPT_DESC")
public String dEPT_DESC;
/**
 * Each code field here has a matching description field. A setter updates only its own side, so
 * changing a code without its description leaves the pair mismatched.
 */
@SerializedName("TRAINING_ATMP_CODE")
public String tRAINING_ATMP_CODE;
@SerializedName("TRAINING_ATMP_DESC")
public String tRAINING_ATMP_DESC;
@SerializedName("KOMPETENSI_CODE")
public String kOMPETENSI_CODE;
@SerializedName("KOMPETENSI_DESC")
public String kOMPETENSI_DESC;
@SerializedName("MANFAAT_BAGI_PERUSAHAAN")
public String mANFAAT_BAGI_PERUSAHAAN;
@SerializedName("MANFAAT_BAGI_KARYAWAN")
public String mANFAAT_BAGI_KARYAWAN;
@SerializedName("NAMA_PENYELENGGARA")
public String nAMA_PENYELENGGARA;
@SerializedName("NARASUMBER")
public String nARASUMBER;
@SerializedName("LOKASI_TRAINING")
public String lOKASI_TRAINING;
/**
 * The four schedule fields, MULAI_TRAINING through KEMBALI_TRAINING, are plain strings. Nothing
 * here parses them or checks that one comes before another, so any ordering check has to happen
 * where they are set.
 */
@SerializedName("MULAI_TRAINING")
public String mULAI_TRAINING;
@SerializedName("SELESAI_TRAINING")
public String sELESAI_TRAINING;
@SerializedName("BERANGKAT_TRAINING")
public String bERANGKAT_TRAINING;
@SerializedName("KEMBALI_TRAINING")
public String kEMBALI_TRAINING;
/**
 * For bIAYA, Gson throws rather than rounds when the JSON number has a fraction or lies beyond int
 * range (above 2,147,483,647), and a missing BIAYA key leaves 0. Nothing links the amount to
 * cURRENCY beyond both sitting in the same record.
 */
@SerializedName("BIAYA")
public int bIAYA;
@SerializedName("CURRENCY")
public String cURRENCY;
/**
 * Primitive booleans default to false, and Gson leaves a primitive unchanged when the JSON value
 * is null. So omitting IS_JOBSITE, IS_PLAN_ATMP or TRAINING_DONE, or sending null for any of them,
 * reads the same as an explicit false.
 */
@SerializedName("IS_JOBSITE")
public boolean iS_JOBSITE;
@SerializedName("IS_PLAN_ATMP")
public boolean iS_PLAN_ATMP;
@SerializedName("AREA")
public String aREA;
@SerializedName("TRAINING_DONE")
public boolean tRAINING_DONE;

public String getnRP() {
return nRP;
}

public String getnAMA() {
return nAMA;
}

public String getdSTRCT_CODE() {
return dSTRCT_CODE;
}

public String getpOSITION_ID() {
return pOSITION_ID;
}

public String getpOSITION_TITLE() {
return pOSITION_TITLE;
}

public String getdIV_CODE() {
return dIV_CODE;
}

public String getdIV_DESC() {
return dIV_DESC;
}

public String getdEPT_CODE() {
return dEPT_CODE;
}

public String getdEPT_DESC() {
return dEPT_DESC;
}

public String gettRAINING_ATMP_CODE() {
return tRAINING_ATMP_CODE;
}

public String gettRAINING_ATMP_DESC() {
return tRAINING_ATMP_DESC;
}

public String getkOMPETENSI_CODE() {
return kOMPETENSI_CODE;
}

public String getkOMPETENSI_DESC() {
return kOMPETENSI_DESC;
}

public String getmANFAAT_BAGI_PERUSAHAAN() {
return mANFAAT_BAGI_PERUSAHAAN;
}

public String getmANFAAT_BAGI_KARYAWAN() {
return mANFAAT_BAGI_KARYAWAN;
}

public String getnAMA_PENYELENGGARA() {
return nAMA_PENYELENGGARA;
}

public String getnARASUMBER() {
return nARASUMBER;
}

public String getlOKASI_TRAINING() {
return lOKASI_TRAINING;
}

public String getmULAI_TRAINING() {
return mULAI_TRAINING;
}

public String getsELESAI_TRAINING() {
return sELESAI_TRAINING;
}

public String getbERANGKAT_TRAINING() {
return bERANGKAT_TRAINING;
}

public String getkEMBALI_TRAINING() {
return kEMBALI_TRAINING;
}

public int getbIAYA() {
return bIAYA;
}

public String getcURRENCY() {
return cURRENCY;
}

public boolean isiS_JOBSITE() {
return iS_JOBSITE;
}

public boolean isiS_PLAN_ATMP() {
return iS_PLAN_ATMP;
}

public String getaREA() {
return aREA;
}

public boolean istRAINING_DONE() {
return tRAINING_DONE;
}

/**
 * Each setter stores the reference unchanged, including null or empty strings, so a later save
 * writes whatever was set.
 */
public void setnRP(String nRP) {
    this.nRP = nRP;
}

public void setnAMA(String nAMA) {
    this.nAMA = nAMA;
}

public void setdSTRCT_CODE(String dSTRCT_CODE) {
    this.dSTRCT_CODE = dSTRCT_CODE;
}

public void setpOSITION_ID(String pOSITION_ID) {
    this.pOSITION_ID = pOSITION_ID;
}

public void setpOSITION_TITLE(String pOSITION_TITLE) {
    this.pOSITION_TITLE = pOSITION_TITLE;
}

public void setdIV_CODE(String dIV_CODE) {
    this.dIV_CODE = dIV_CODE;
}

public void setdIV_DESC(String dIV_DESC) {
    this.dIV_DESC = dIV_DESC;
}

public void setdEPT_CODE(String dEPT_CODE) {
    this.dEPT_CODE = dEPT_CODE;
}

public void setdEPT_DESC(String dEPT_DESC) {
    this.dEPT_DESC = dEPT_DESC;
}

public void settRAINING_ATMP_CODE(String tRAINING_ATMP_CODE) {
    this.tRAINING_ATMP_CODE = tRAINING_ATMP_CODE;
}

public void settRAINING_ATMP_DESC(String tRAINING_ATMP_DESC) {
    this.tRAINING_ATMP_DESC = tRAINING_ATMP_DESC;
}

public void setkOMPETENSI_CODE(String kOMPETENSI_CODE) {
    this.kOMPETENSI_CODE = kOMPETENSI_CODE;
}

public void setkOMPETENSI_DESC(String kOMPETENSI_DESC) {
    this.kOMPETENSI_DESC = kOMPETENSI_DESC;
}

public void setmANFAAT_BAGI_PERUSAHAAN(String mANFAAT_BAGI_PERUSAHAAN) {
    this.mANFAAT_BAGI_PERUSAHAAN = mANFAAT_BAGI_PERUSAHAAN;
}

public void setmANFAAT_BAGI_KARYAWAN(String mANFAAT_BAGI_KARYAWAN) {
    this.mANFAAT_BAGI_KARYAWAN = mANFAAT_BAGI_KARYAWAN;
}

public void setnAMA_PENYELENGGARA(String nAMA_PENYELENGGARA) {
    this.nAMA_PENYELENGGARA = nAMA_PENYELENGGARA;
}

public void setnARASUMBER(String nARASUMBER) {
    this.nARASUMBER = nARASUMBER;
}

public void setlOKASI_TRAINING(String lOKASI_TRAINING) {
    this.lOKASI_TRAINING = lOKASI_TRAINING;
}

public void setmULAI_TRAINING(String mULAI_TRAINING) {
    this.mULAI_TRAINING = mULAI_TRAINING;
}

public void setsELESAI_TRAINING(String sELESAI_TRAINING) {
    this.sELESAI_TRAINING = sELESAI_TRAINING;
}

public void setbERANGKAT_TRAINING(String bERANGKAT_TRAINING) {
    this.bERANGKAT_TRAINING = bERANGKAT_TRAINING;
}

public void setkEMBALI_TRAINING(String kEMBALI_TRAINING) {
    this.kEMBALI_TRAINING = kEMBALI_TRAINING;
}

/**
 * Any int is accepted, including negative values; there is no range check.
 */
public void setbIAYA(int bIAYA) {
    this.bIAYA = bIAYA;
}

public void setcURRENCY(String cURRENCY) {
    this.cURRENCY = cURRENCY;
}

/**
 * Setting iS_PLAN_ATMP neither clears nor requires tRAINING_ATMP_CODE; the flag and the code
 * fields change independently.
 */
public void setiS_JOBSITE(boolean iS_JOBSITE) {
    this.iS_JOBSITE = iS_JOBSITE;
}

public void setiS_PLAN_ATMP(boolean iS_PLAN_ATMP) {
    this.iS_PLAN_ATMP = iS_PLAN_ATMP;
}

public void setaREA(String aREA) {
    this.aREA = aREA;
}

public void settRAINING_DONE(boolean tRAINING_DONE) {
    this.tRAINING_DONE = tRAINING_DONE;
}

}
