/*
 * Sugar ORM record whose fields Gson fills from JSON, with each @SerializedName tying an
 * upper-case key to a field whose first letter is lower-case. It has getters only, so values
 * arrive through Gson reflection or by direct assignment to the public fields, and the inherited
 * save stores them as a row. A missing JSON key leaves its String field null.
 */
package com.calnovik.onepama.table.general;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class tbl_moving_atmp extends SugarRecord {

/**
 * The annotation sets only the JSON name. The Sugar ORM column name still comes from the Java
 * field name, so renaming a field changes the stored column even when the JSON key stays the same.
 */
@SerializedName("KODE_TRAINING")
public String kODE_TRAINING;
@SerializedName("KODE_DESC_TRAINNING")
public String kODE_DESC_TRAINNING;
@SerializedName("NRP")
public String nRP;
@SerializedName("NAME")
public String nAME;
@SerializedName("POS_TITLE")
public String pOS_TITLE;
@SerializedName("DEPT_CODE")
public String dEPT_CODE;
@SerializedName("DEPT_DESC")
public String dEPT_DESC;
@SerializedName("SUPERIOR_ID")
public String sUPERIOR_ID;
@SerializedName("DISTRIK")
public String dISTRIK;
@SerializedName("DIV_CODE")
public String dIV_CODE;
@SerializedName("FUNCTIONAL_STRUCTURE")
public String fUNCTIONAL_STRUCTURE;
@SerializedName("TAHUN")
public String tAHUN;
@SerializedName("BULAN")
public String bULAN;
@SerializedName("NAMA_BULAN")
public String nAMA_BULAN;
@SerializedName("NARASUMBER")
public String nARASUMBER;
@SerializedName("KODE_KOMPETENSI")
public String kODE_KOMPETENSI;
@SerializedName("NAMA_KOMPETENSI")
public String nAMA_KOMPETENSI;
@SerializedName("DESKRIPSI_TRAINING")
public String dESKRIPSI_TRAINING;
/**
 * This is the only int field. An absent KODE_NARASUMBER key leaves 0, which looks the same as a
 * sent 0, while NARASUMBER beside it stays text.
 */
@SerializedName("KODE_NARASUMBER")
public int kODE_NARASUMBER;
@SerializedName("CREATED_TIME")
public String cREATED_TIME;
@SerializedName("PID")
public String pID;
@SerializedName("TERLAKSANA")
public String tERLAKSANA;

public String getkODE_TRAINING() {
return kODE_TRAINING;
}

public String getkODE_DESC_TRAINNING() {
return kODE_DESC_TRAINNING;
}

public String getnRP() {
return nRP;
}

public String getnAME() {
return nAME;
}

public String getpOS_TITLE() {
return pOS_TITLE;
}

public String getdEPT_CODE() {
return dEPT_CODE;
}

public String getdEPT_DESC() {
return dEPT_DESC;
}

public String getsUPERIOR_ID() {
return sUPERIOR_ID;
}

public String getdISTRIK() {
return dISTRIK;
}

public String getdIV_CODE() {
return dIV_CODE;
}

public String getfUNCTIONAL_STRUCTURE() {
return fUNCTIONAL_STRUCTURE;
}

public String gettAHUN() {
return tAHUN;
}

public String getbULAN() {
return bULAN;
}

public String getnAMA_BULAN() {
return nAMA_BULAN;
}

public String getnARASUMBER() {
return nARASUMBER;
}

public String getkODE_KOMPETENSI() {
return kODE_KOMPETENSI;
}

public String getnAMA_KOMPETENSI() {
return nAMA_KOMPETENSI;
}

public String getdESKRIPSI_TRAINING() {
return dESKRIPSI_TRAINING;
}

public int getkODE_NARASUMBER() {
return kODE_NARASUMBER;
}

public String getcREATED_TIME() {
return cREATED_TIME;
    }

public String getpID() {
return pID;
}

public String gettERLAKSANA() {
return tERLAKSANA;
}

}
