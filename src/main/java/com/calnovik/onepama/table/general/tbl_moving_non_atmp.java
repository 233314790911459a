/*
 * Sugar ORM record that Gson fills from the JSON keys named in each @SerializedName, with a getter
 * and a setter for every field. Unlike tbl_moving_atmp, it can also be built field by field in
 * code. Saving it through the inherited SugarRecord methods stores the same values as a row.
 */
package com.calnovik.onepama.table.general;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class tbl_moving_non_atmp extends SugarRecord {

@SerializedName("PID")
public String pID;
@SerializedName("KODE_DESC_TRAINNING")
public String kODE_DESC_TRAINNING;
@SerializedName("DESKRIPSI_TRAINING")
public String dESKRIPSI_TRAINING;
@SerializedName("SILABUS_TRAINING")
public String sILABUS_TRAINING;
/**
 * SORT is an int, so a missing key gives 0 and ties with any record sent with 0; nothing here
 * orders records by it.
 */
@SerializedName("SORT")
public int sORT;
@SerializedName("CREATE_BY")
public String cREATE_BY;
/**
 * Both timestamps stay as raw strings with no parsing, so comparing them works only if the sender
 * uses a format that sorts as text.
 */
@SerializedName("CREATED_TIME")
public String cREATED_TIME;
@SerializedName("LAST_MOD_BY")
public String lAST_MOD_BY;
@SerializedName("LAST_MOD_TIME")
public String lAST_MOD_TIME;

public String getpID() {
return pID;
}

public String getkODE_DESC_TRAINNING() {
return kODE_DESC_TRAINNING;
}

public String getdESKRIPSI_TRAINING() {
return dESKRIPSI_TRAINING;
}

public String getsILABUS_TRAINING() {
return sILABUS_TRAINING;
}

public int getsORT() {
return sORT;
}

public String getcREATE_BY() {
return cREATE_BY;
}

public String getcREATED_TIME() {
return cREATED_TIME;
}

public String getlAST_MOD_BY() {
return lAST_MOD_BY;
}

public String getlAST_MOD_TIME() {
return lAST_MOD_TIME;
}

public void setpID(String pID) {
this.pID=pID;
}

public void setkODE_DESC_TRAINNING(String kODE_DESC_TRAINNING) {
this.kODE_DESC_TRAINNING=kODE_DESC_TRAINNING;
}

public void setdESKRIPSI_TRAINING(String dESKRIPSI_TRAINING) {
this.dESKRIPSI_TRAINING=dESKRIPSI_TRAINING;
}

public void setsILABUS_TRAINING(String sILABUS_TRAINING) {
this.sILABUS_TRAINING=sILABUS_TRAINING;
}

public void setsORT(int sORT) {
this.sORT=sORT;
}

public void setcREATE_BY(String cREATE_BY) {
this.cREATE_BY=cREATE_BY;
}

public void setcREATED_TIME(String cREATED_TIME) {
this.cREATED_TIME=cREATED_TIME;
}

public void setlAST_MOD_BY(String lAST_MOD_BY) {
this.lAST_MOD_BY=lAST_MOD_BY;
}

public void setlAST_MOD_TIME(String lAST_MOD_TIME) {
this.lAST_MOD_TIME=lAST_MOD_TIME;
}

}
