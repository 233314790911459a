/*
 * Holds the parsed form of a JSON reply that Gson fills by reflection: a status flag and remarks
 * text at the top, one Employee object, and two lists of ProgramAdmp and Competency entries. Gson
 * writes straight into the public fields. It matches each JSON key to the @SerializedName value
 * where one is given and otherwise to the field's own name, so the getters play no part in
 * parsing. The classes only store and return values: nothing here validates, converts, joins or
 * derives data.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsReferenceAdmpCoaching {

    /**
     * A primitive boolean, so when the key is absent or JSON null the value stays false. That
     * reads the same as an explicit false, and callers cannot tell the two apart.
     */
    public boolean status;
    public String remarks;
    /**
     * Null when the JSON has no employee key or the key holds null, so callers reading nested
     * fields through getEmployee need to check it first.
     */
    public Employee employee;
    /**
     * Each element is built as a ProgramAdmp from one JSON object in the array. An absent key
     * leaves the list null rather than empty, while an empty JSON array gives an empty list.
     */
    public List<ProgramAdmp> program_admp;
    public List<Competency> competency;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public Employee getEmployee() {
        return employee;
    }

    /**
     * Returns the stored reference itself, so changes a caller makes to this list show up in this
     * object too; the same holds for getCompetency.
     */
    public List<ProgramAdmp> getProgram_admp() {
        return program_admp;
    }

    public List<Competency> getCompetency() {
        return competency;
    }

    public class Employee {

        /**
         * ID_EMPLOYEE, EMPLOYEE_ID and NRP are three distinct keys held in three separate fields.
         * Nothing here copies or compares one to another, so a caller must pick the one the JSON
         * actually fills.
         */
        @SerializedName("ID_EMPLOYEE")
        public String iD_EMPLOYEE;

        @SerializedName("GOLONGAN")
        public String gOLONGAN;

        /**
         * Key matching is case-sensitive, so these mixed-case keys must appear with exactly this
         * capitalisation or the fields stay null.
         */
        @SerializedName("Address_LotusNotes")
        public String address_LotusNotes;
        @SerializedName("Email_Internet")
        public String email_Internet;

        public String getAddress_LotusNotes() {
            return address_LotusNotes;
        }

        public String getEmail_Internet() {
            return email_Internet;
        }

        public String getaCCOUNT_DOMAIN() {
            return aCCOUNT_DOMAIN;
        }

        /**
         * Returns the int as parsed. With no ACTIVE_STATUS key it stays 0, which cannot be told
         * apart from a real 0.
         */
        public int getaCTIVE_STATUS() {
            return aCTIVE_STATUS;
        }

        @SerializedName("ACCOUNT_DOMAIN")
        public String aCCOUNT_DOMAIN;
        /**
         * Gson accepts a JSON number or a numeric string here, so 1 and "1" both give 1. A
         * fractional value such as 1.5 makes the whole parse fail with an exception.
         */
        @SerializedName("ACTIVE_STATUS")
        public int aCTIVE_STATUS;

        public String getjURUSAN() {
            return jURUSAN;
        }

        @SerializedName("JURUSAN")
        public String jURUSAN;
        /**
         * Stored as received, not computed from BIRTH_DATE, so the two can disagree if the JSON
         * carries inconsistent values. A missing key leaves 0.
         */
        @SerializedName("AGE")
        public int aGE;
        /**
         * Every date in this class, such as BIRTH_DATE, HIRE_DATE and the START_DATE keys, is kept
         * as a raw String with no parsing. Any format check or date comparison has to happen in
         * the calling code.
         */
        @SerializedName("BIRTH_DATE")
        public String bIRTH_DATE;
        @SerializedName("BIRTH_PLACE")
        public String bIRTH_PLACE;
        @SerializedName("BIRTH_PLACE_DESC")
        public String bIRTH_PLACE_DESC;
        @SerializedName("BLOOD_TYPE")
        public String bLOOD_TYPE;

        public int getaGE() {
            return aGE;
        }

        public String getgOLONGAN() {
            return gOLONGAN;
        }

        public String getgOL_COMPTCY_LEVEL() {
            return gOL_COMPTCY_LEVEL;
        }

        public String getgOL_START_DATE() {
            return gOL_START_DATE;
        }

        public String getgROUP_GOLONGAN() {
            return gROUP_GOLONGAN;
        }

        public String gethOME_MOBILE_NO() {
            return hOME_MOBILE_NO;
        }

        /**
         * Declared to return Object because the field is Object; see the field for the runtime
         * types the value can take.
         */
        public Object gethOME_PHONE_NO() {
            return hOME_PHONE_NO;
        }

        public String getuNIVERSITAS() {
            return uNIVERSITAS;
        }

        @SerializedName("GOL_COMPTCY_LEVEL")
        public String gOL_COMPTCY_LEVEL;
        @SerializedName("GOL_START_DATE")
        public String gOL_START_DATE;
        @SerializedName("GROUP_GOLONGAN")
        public String gROUP_GOLONGAN;
        @SerializedName("HOME_MOBILE_NO")
        public String hOME_MOBILE_NO;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON: a string gives a
         * String, a number gives a Double (812 becomes 812.0), an object gives a Map and null
         * gives null. Callers must check the type before casting.
         */
        @SerializedName("HOME_PHONE_NO")
        public Object hOME_PHONE_NO;
        @SerializedName("UNIVERSITAS")
        public String uNIVERSITAS;


        public String getcHANGE_REASON() {
            return cHANGE_REASON;
        }

        public String getcHANGE_REASON_DESC() {
            return cHANGE_REASON_DESC;
        }

        @SerializedName("CHANGE_REASON")
        public String cHANGE_REASON;
        @SerializedName("CHANGE_REASON_DESC")
        public String cHANGE_REASON_DESC;

        public String getdEPENDANTS() {
            return dEPENDANTS;
        }

        @SerializedName("DEPENDANTS")
        public String dEPENDANTS;

        public String geteMP_STATUS() {
            return eMP_STATUS;
        }

        public String geteMP_STATUS_DESC() {
            return eMP_STATUS_DESC;
        }

        public String geteMP_TYPE() {
            return eMP_TYPE;
        }

        public String geteMP_TYPE_DESC() {
            return eMP_TYPE_DESC;
        }

        @SerializedName("EMP_STATUS")
        public String eMP_STATUS;
        @SerializedName("EMP_STATUS_DESC")
        public String eMP_STATUS_DESC;
        @SerializedName("EMP_TYPE")
        public String eMP_TYPE;
        @SerializedName("EMP_TYPE_DESC")
        public String eMP_TYPE_DESC;

        public String getsUPERIOR_ID() {
            return sUPERIOR_ID;
        }

        public String getdEPT_CODE_OLD_DESC() {
            return dEPT_CODE_OLD_DESC;
        }

        public String getdEPT_CODE_OLD() {
            return dEPT_CODE_OLD;
        }

        @SerializedName("SUPERIOR_ID")
        public String sUPERIOR_ID;
        @SerializedName("DEPT_CODE_OLD_DESC")
        public String dEPT_CODE_OLD_DESC;
        @SerializedName("DEPT_CODE_OLD")
        public String dEPT_CODE_OLD;

        /**
         * RANKS_DESC and RANKS_START_DATE are separate keys from RANK_DESC and RANK_START_DATE
         * further down. getrANKS_DESC and getrANK_DESC read different fields, and nothing here
         * keeps them in step.
         */
        public String getrANKS_DESC() {
            return rANKS_DESC;
        }

        public String getrANKS_START_DATE() {
            return rANKS_START_DATE;
        }

        @SerializedName("RANKS_DESC")
        public String rANKS_DESC;
        @SerializedName("RANKS_START_DATE")
        public String rANKS_START_DATE;

        public String geteMPLOYEE_ID() {
            return eMPLOYEE_ID;
        }

        public String getfIRST_NAME() {
            return fIRST_NAME;
        }

        public String getsURNAME() {
            return sURNAME;
        }

        public String getnAME_INITCAP() {
            return nAME_INITCAP;
        }

        public String gethIRE_DATE() {
            return hIRE_DATE;
        }

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public String getdEPT_CODE_DESC() {
            return dEPT_CODE_DESC;
        }

        public String getdEPT_CODE_PERS() {
            return dEPT_CODE_PERS;
        }

        public String getdEPT_CODE_PERS_DESC() {
            return dEPT_CODE_PERS_DESC;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
        }

        public String getrANKS() {
            return rANKS;
        }

        public String getoCCUP_TYPE() {
            return oCCUP_TYPE;
        }

        public String getoCCUP_TYPE_DESC() {
            return oCCUP_TYPE_DESC;
        }

        public String getpOS_TITLE() {
            return pOS_TITLE;
        }

        public String getbIRTH_DATE() {
            return bIRTH_DATE;
        }

        public String getbIRTH_PLACE() {
            return bIRTH_PLACE;
        }

        public String getbIRTH_PLACE_DESC() {
            return bIRTH_PLACE_DESC;
        }

        public String getpOSITION_ID() {
            return pOSITION_ID;
        }

        public String getpOSITION_START_DATE() {
            return pOSITION_START_DATE;
        }



        /**
         * getiD_EMPLOYEE, geteMPLOYEE_ID and getnRP each return only their own field; none falls
         * back to another when its value is null.
         */
        public String getiD_EMPLOYEE() {
            return iD_EMPLOYEE;
        }

        public String getnRP() {
            return nRP;
        }

        public String getnAME() {
            return nAME;
        }

        @SerializedName("EMPLOYEE_ID")
        public String eMPLOYEE_ID;
        @SerializedName("FIRST_NAME")
        public String fIRST_NAME;
        @SerializedName("SURNAME")
        public String sURNAME;
        @SerializedName("NAME_INITCAP")
        public String nAME_INITCAP;
        @SerializedName("HIRE_DATE")
        public String hIRE_DATE;
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;
        @SerializedName("DEPT_CODE_DESC")
        public String dEPT_CODE_DESC;
        @SerializedName("DEPT_CODE_PERS")
        public String dEPT_CODE_PERS;
        @SerializedName("DEPT_CODE_PERS_DESC")
        public String dEPT_CODE_PERS_DESC;
        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;
        @SerializedName("RANKS")
        public String rANKS;
        @SerializedName("OCCUP_TYPE")
        public String oCCUP_TYPE;
        @SerializedName("OCCUP_TYPE_DESC")
        public String oCCUP_TYPE_DESC;

        public String getwORK_LOC_DESC() {
            return wORK_LOC_DESC;
        }

        public String getgENDER_CODE() {
            return gENDER_CODE;
        }

        public String getgENDER_DESC() {
            return gENDER_DESC;
        }

        @SerializedName("WORK_LOC_DESC")
        public String wORK_LOC_DESC;
        @SerializedName("GENDER_CODE")
        public String gENDER_CODE;
        @SerializedName("GENDER_DESC")
        public String gENDER_DESC;

        @SerializedName("POS_TITLE")
        public String pOS_TITLE;

        @SerializedName("POSITION_ID")
        public String pOSITION_ID;
        @SerializedName("POSITION_START_DATE")
        public String pOSITION_START_DATE;
        @SerializedName("NRP")
        public String nRP;
        @SerializedName("NAME")
        public String nAME;

        public String getmODIFIED_DATE() {
            return mODIFIED_DATE;
        }

        @SerializedName("MODIFIED_DATE")
        public String mODIFIED_DATE;

        /**
         * GENDER is a third key alongside GENDER_CODE and GENDER_DESC, and all three are stored
         * independently with no cross-check.
         */
        public String getgENDER() {
            return gENDER;
        }

        public boolean isiS_SECTION_UP() {
            return iS_SECTION_UP;
        }

        @SerializedName("GENDER")
        public String gENDER;
        /**
         * A primitive boolean read from JSON true or false. A missing key or JSON null leaves it
         * false, so isiS_SECTION_UP cannot signal an unknown value.
         */
        @SerializedName("IS_SECTION_UP")
        public boolean iS_SECTION_UP;

        public String getwORK_LOC() {
            return wORK_LOC;
        }

        @SerializedName("WORK_LOC")
        public String wORK_LOC;

        public String getoCCUP_STATUS() {
            return oCCUP_STATUS;
        }

        public String getoCCUP_STATUS_DESC() {
            return oCCUP_STATUS_DESC;
        }

        @SerializedName("OCCUP_STATUS")
        public String oCCUP_STATUS;
        @SerializedName("OCCUP_STATUS_DESC")
        public String oCCUP_STATUS_DESC;

        public String getrANK_START_DATE() {
            return rANK_START_DATE;
        }

        public String getrANK_DESC() {
            return rANK_DESC;
        }

        /**
         * Separate from the RANKS_ prefixed keys above; a reply may fill one pair, both or
         * neither.
         */
        @SerializedName("RANK_START_DATE")
        public String rANK_START_DATE;
        @SerializedName("RANK_DESC")
        public String rANK_DESC;

        public String getsTATUS_HIRE() {
            return sTATUS_HIRE;
        }

        public String getsTATUS_HIRE_DESC() {
            return sTATUS_HIRE_DESC;
        }

        @SerializedName("STATUS_HIRE")
        public String sTATUS_HIRE;
        @SerializedName("STATUS_HIRE_DESC")
        public String sTATUS_HIRE_DESC;

        public String getdSTRCT_CODE() {
            return dSTRCT_CODE;
        }

        @SerializedName("DSTRCT_CODE")
        public String dSTRCT_CODE;

        public String getlAST_EDUCATION() {
            return lAST_EDUCATION;
        }

        @SerializedName("LAST_EDUCATION")
        public String lAST_EDUCATION;

        public String getlAST_EDU_TIMESTAMP_ELLIPSE() {
            return lAST_EDU_TIMESTAMP_ELLIPSE;
        }

        @SerializedName("LAST_EDU_TIMESTAMP_ELLIPSE")
        public String lAST_EDU_TIMESTAMP_ELLIPSE;

        public String getmARITAL_STATUS() {
            return mARITAL_STATUS;
        }

        public String getmARITAL_STATUS_DESC() {
            return mARITAL_STATUS_DESC;
        }

        @SerializedName("MARITAL_STATUS")
        public String mARITAL_STATUS;
        @SerializedName("MARITAL_STATUS_DESC")
        public String mARITAL_STATUS_DESC;

        public String getsTAFF_CATEG() {
            return sTAFF_CATEG;
        }

        public String getsTAFF_CATEG_DESC() {
            return sTAFF_CATEG_DESC;
        }

        @SerializedName("STAFF_CATEG")
        public String sTAFF_CATEG;
        @SerializedName("STAFF_CATEG_DESC")
        public String sTAFF_CATEG_DESC;

        public String getgROUP_OCCUP_TYPE() {
            return gROUP_OCCUP_TYPE;
        }

        public String getgROUP_OCCUP_DESC() {
            return gROUP_OCCUP_DESC;
        }

        @SerializedName("GROUP_OCCUP_TYPE")
        public String gROUP_OCCUP_TYPE;
        @SerializedName("GROUP_OCCUP_DESC")
        public String gROUP_OCCUP_DESC;

        public String getdIV_DESC() {
            return dIV_DESC;
        }

        @SerializedName("DIV_DESC")
        public String dIV_DESC;

        public String getrES_ADDRESS_1() {
            return rES_ADDRESS_1;
        }

        public String getrES_ADDRESS_2() {
            return rES_ADDRESS_2;
        }

        public String getrES_ADDRESS_3() {
            return rES_ADDRESS_3;
        }

        public String getrELIGION() {
            return rELIGION;
        }

        public String getrELIGION_DESC() {
            return rELIGION_DESC;
        }

        public String getrES_ZIPCODE() {
            return rES_ZIPCODE;
        }

        @SerializedName("RES_ADDRESS_1")
        public String rES_ADDRESS_1;
        @SerializedName("RES_ADDRESS_2")
        public String rES_ADDRESS_2;
        @SerializedName("RES_ADDRESS_3")
        public String rES_ADDRESS_3;
        @SerializedName("RELIGION")
        public String rELIGION;
        @SerializedName("RELIGION_DESC")
        public String rELIGION_DESC;
        @SerializedName("RES_ZIPCODE")
        public String rES_ZIPCODE;

        /**
         * Object-typed like HOME_PHONE_NO. See the field for how a numeric value changes form when
         * parsed.
         */
        public Object getsECONDARY_POSITION_ID() {
            return sECONDARY_POSITION_ID;
        }

        /**
         * Same type rules as HOME_PHONE_NO: a numeric id arrives as a Double, so 4021 becomes
         * 4021.0 and its toString gives "4021.0" rather than "4021".
         */
        @SerializedName("SECONDARY_POSITION_ID")
        public Object sECONDARY_POSITION_ID;

        public String getsERVICE_DATE() {
            return sERVICE_DATE;
        }

        @SerializedName("SERVICE_DATE")
        public String sERVICE_DATE;

        public String gettERMINATION_DATE() {
            return tERMINATION_DATE;
        }

        @SerializedName("TERMINATION_DATE")
        public String tERMINATION_DATE;

        public String getdIV_CODE_DESC() {
            return dIV_CODE_DESC;
        }

        /**
         * A separate key from DIV_DESC; the two are stored independently and may differ.
         */
        @SerializedName("DIV_CODE_DESC")
        public String dIV_CODE_DESC;

        public String getbLOOD_TYPE() {
            return bLOOD_TYPE;
        }

        public String getpOINT_OF_HIRE() {
            return pOINT_OF_HIRE;
        }

        public String getpOINT_OF_HIRE_DESC() {
            return pOINT_OF_HIRE_DESC;
        }

        @SerializedName("POINT_OF_HIRE")
        public String pOINT_OF_HIRE;
        @SerializedName("POINT_OF_HIRE_DESC")
        public String pOINT_OF_HIRE_DESC;
    }


    /**
     * One entry of the program_admp array, built by Gson from each JSON object in it; like
     * Employee it is a non-static inner class. It repeats keys that Employee also has, such as
     * NRP, DIV_CODE, DEPT_CODE, SUPERIOR_ID, POS_TITLE and DEPT_DESC. Those values come only from
     * this entry's own JSON object and are never copied from employee.
     */
    public class ProgramAdmp {

        @SerializedName("NRP")
        public String nRP;
        @SerializedName("PID")
        public String pID;
        @SerializedName("NAME")
        public String nAME;
        /**
         * BULAN, TAHUN and NAMA_BULAN are plain Strings, so a value such as "03" keeps its leading
         * zero. Sorting by them is textual, which puts "10" before "9".
         */
        @SerializedName("BULAN")
        public String bULAN;
        @SerializedName("TAHUN")
        public String tAHUN;
        @SerializedName("NAMA_BULAN")
        public String nAMA_BULAN;
        /**
         * A String, not a boolean, so whatever text arrives is kept as is and callers compare it
         * as text.
         */
        @SerializedName("TERLAKSANA")
        public String tERLAKSANA;
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("FUNCTIONAL_STRUCTURE")
        public String fUNCTIONAL_STRUCTURE;
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;
        @SerializedName("DISTRIK")
        public String dISTRIK;
        @SerializedName("SUPERIOR_ID")
        public String sUPERIOR_ID;
        /**
         * NAMA_KOMPETENSI and KODE_KOMPETENSI use the same keys as in Competency. No code here
         * links a program entry to a competency, so any matching by KODE_KOMPETENSI or PID is left
         * to the caller.
         */
        @SerializedName("NAMA_KOMPETENSI")
        public String nAMA_KOMPETENSI;
        @SerializedName("KODE_KOMPETENSI")
        public String kODE_KOMPETENSI;
        @SerializedName("NAMA_PENGEMBANGAN")
        public String nAMA_PENGEMBANGAN;
        @SerializedName("KODE_PENGEMBANGAN")
        public String kODE_PENGEMBANGAN;
        @SerializedName("NAMA_PROGRAM")
        public String nAMA_PROGRAM;
        @SerializedName("POS_TITLE")
        public String pOS_TITLE;
        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;

        /**
         * Getters in this class return the fields unchanged. Any of them returns null when its key
         * was absent from the entry or held null.
         */
        public String getnRP() {
            return nRP;
        }

        public String getpID() {
            return pID;
        }

        public String getnAME() {
            return nAME;
        }

        public String getbULAN() {
            return bULAN;
        }

        public String gettAHUN() {
            return tAHUN;
        }

        public String getnAMA_BULAN() {
            return nAMA_BULAN;
        }

        public String gettERLAKSANA() {
            return tERLAKSANA;
        }

        public String getcREATED_TIME() {
            return cREATED_TIME;
        }

        public String getfUNCTIONAL_STRUCTURE() {
            return fUNCTIONAL_STRUCTURE;
        }

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public String getdISTRIK() {
            return dISTRIK;
        }

        public String getsUPERIOR_ID() {
            return sUPERIOR_ID;
        }

        public String getnAMA_KOMPETENSI() {
            return nAMA_KOMPETENSI;
        }

        public String getkODE_KOMPETENSI() {
            return kODE_KOMPETENSI;
        }

        public String getnAMA_PENGEMBANGAN() {
            return nAMA_PENGEMBANGAN;
        }

        public String getkODE_PENGEMBANGAN() {
            return kODE_PENGEMBANGAN;
        }

        public String getnAMA_PROGRAM() {
            return nAMA_PROGRAM;
        }

        public String getpOS_TITLE() {
            return pOS_TITLE;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
        }
    }

    /**
     * One entry of the competency array, built the same way as ProgramAdmp. Its values are
     * independent of both Employee and the program entries.
     */
    public class Competency {

        @SerializedName("KODE_KOMPETENSI")
        public String kODE_KOMPETENSI;
        @SerializedName("NAMA_KOMPETENSI")
        public String nAMA_KOMPETENSI;
        @SerializedName("KODE_JENIS")
        public String kODE_JENIS;
        @SerializedName("DESKRIPSI_KOMPETENSI")
        public String dESKRIPSI_KOMPETENSI;
        @SerializedName("CREATE_BY")
        public String cREATE_BY;
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("LAST_MOD_BY")
        public String lAST_MOD_BY;
        @SerializedName("LAST_MOD_TIME")
        public String lAST_MOD_TIME;
        /**
         * A primitive boolean: JSON true sets it, while a missing key or JSON null leaves it
         * false. An entry without IS_ACTIVE therefore reads as inactive through isiS_ACTIVE.
         */
        @SerializedName("IS_ACTIVE")
        public boolean iS_ACTIVE;
        /**
         * Kept as received; it is not assembled from KODE_KOMPETENSI and NAMA_KOMPETENSI here, so
         * all three can disagree.
         */
        @SerializedName("CODE_DESC_KOMPETENSI")
        public String cODE_DESC_KOMPETENSI;
        @SerializedName("PID")
        public String pID;

        public String getkODE_KOMPETENSI() {
            return kODE_KOMPETENSI;
        }

        public String getnAMA_KOMPETENSI() {
            return nAMA_KOMPETENSI;
        }

        public String getkODE_JENIS() {
            return kODE_JENIS;
        }

        public String getdESKRIPSI_KOMPETENSI() {
            return dESKRIPSI_KOMPETENSI;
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

        /**
         * Returns the stored primitive, so it is false both for an explicit false and for an entry
         * that lacked the key.
         */
        public boolean isiS_ACTIVE() {
            return iS_ACTIVE;
        }

        public String getcODE_DESC_KOMPETENSI() {
            return cODE_DESC_KOMPETENSI;
        }

        /**
         * Returns the PID string as parsed, or null if the entry had no PID key.
         */
        public String getpID() {
            return pID;
        }
    }
}
