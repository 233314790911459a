/*
 * Holds the parsed form of a JSON reply: a top-level status flag, a remarks string, one employee
 * record and two lists of records, the competency entries and the program_admp entries. Each
 * @SerializedName annotation ties a nested-class field to the exact, case-sensitive JSON key it
 * names, while the five outer fields, which have no annotation, are matched by their own names.
 * Nothing here computes or validates. Every getter returns the stored field unchanged and the
 * outer setters overwrite it, so callers read values in the shape the source sent them.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level container. After deserialization, any field whose key was absent keeps its Java
 * default, so the three object fields can be null and status reads false.
 */
public class ClsReferenceAdmpJa {
    /**
     * Filled from the JSON array under the key competency. Its element type is the inner
     * Competency class, so each array element becomes one Competency and array order is kept.
     */
    public List<Competency> competency;
    public Employee employee;
    public List<ProgramAdmp> program_admp;
    public String remarks;
    /**
     * Primitive boolean, so a missing key, or a JSON null (which Gson skips for primitives),
     * leaves it false rather than null. Callers cannot tell a real false from a value that was
     * never sent.
     */
    public boolean status;

    /**
     * Returns the stored list object itself, not a copy, so adding to or removing from the result
     * changes this instance's contents.
     */
    public List<Competency> getCompetency() {
        return competency;
    }

    public Employee getEmployee() {
        return employee;
    }

    public List<ProgramAdmp> getProgram_admp() {
        return program_admp;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Uses the is-prefix bean form for a boolean property and returns false whenever status was
     * never set.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * The setters replace the stored reference directly with no null check, so passing null clears
     * the field. The inner classes have no setters and can only be changed through their public
     * fields.
     */
    public void setCompetency(List<Competency> competency) {
        this.competency = competency;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public void setProgram_admp(List<ProgramAdmp> program_admp) {
        this.program_admp = program_admp;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Non-static inner class: creating one by hand in Java needs an enclosing instance, as in
     * outer.new Competency(). Each field name is the JSON key with its first letter lower-cased,
     * and the annotation carries the real key.
     */
    public class Competency {
        @SerializedName("CODE_DESC_KOMPETENSI")
        public String cODE_DESC_KOMPETENSI;
        /**
         * Timestamps such as CREATED_TIME and LAST_MOD_TIME are kept as the raw JSON text and are
         * never parsed into date types.
         */
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("CREATE_BY")
        public String cREATE_BY;
        @SerializedName("DESKRIPSI_KOMPETENSI")
        public String dESKRIPSI_KOMPETENSI;
        /**
         * Primitive boolean, so a record without IS_ACTIVE reads as inactive (false).
         */
        @SerializedName("IS_ACTIVE")
        public boolean iS_ACTIVE;
        @SerializedName("KODE_JENIS")
        public String kODE_JENIS;
        @SerializedName("KODE_KOMPETENSI")
        public String kODE_KOMPETENSI;
        @SerializedName("LAST_MOD_BY")
        public String lAST_MOD_BY;
        @SerializedName("LAST_MOD_TIME")
        public String lAST_MOD_TIME;
        @SerializedName("NAMA_KOMPETENSI")
        public String nAMA_KOMPETENSI;
        @SerializedName("PID")
        public String pID;

        /**
         * Each getter returns its field unchanged. A null String means the key was absent or was
         * null in the JSON.
         */
        public String getcODE_DESC_KOMPETENSI() {
            return cODE_DESC_KOMPETENSI;
        }

        public String getcREATED_TIME() {
            return cREATED_TIME;
        }

        public String getcREATE_BY() {
            return cREATE_BY;
        }

        public String getdESKRIPSI_KOMPETENSI() {
            return dESKRIPSI_KOMPETENSI;
        }

        public String getkODE_JENIS() {
            return kODE_JENIS;
        }

        public String getkODE_KOMPETENSI() {
            return kODE_KOMPETENSI;
        }

        public String getlAST_MOD_BY() {
            return lAST_MOD_BY;
        }

        public String getlAST_MOD_TIME() {
            return lAST_MOD_TIME;
        }

        public String getnAMA_KOMPETENSI() {
            return nAMA_KOMPETENSI;
        }

        public String getpID() {
            return pID;
        }

        /**
         * Returns false both for an explicit false and for a missing IS_ACTIVE key.
         */
        public boolean isiS_ACTIVE() {
            return iS_ACTIVE;
        }
    }

    /**
     * Flat record of one employee's attributes, one field per JSON key. Most values, including
     * dates, codes and phone numbers, stay as strings. Only ACTIVE_STATUS and AGE are int,
     * IS_SECTION_UP is boolean, and two keys are declared Object.
     */
    public class Employee {
        @SerializedName("ACCOUNT_DOMAIN")
        public String aCCOUNT_DOMAIN;
        /**
         * An int field is 0 when its key is missing. A JSON string under this key that is not
         * numeric makes parsing fail instead of leaving a default.
         */
        @SerializedName("ACTIVE_STATUS")
        public int aCTIVE_STATUS;
        @SerializedName("AGE")
        public int aGE;
        /**
         * Date-like keys (BIRTH_DATE, HIRE_DATE, SERVICE_DATE and the *_START_DATE ones) are plain
         * strings. Any comparison or sorting on them is by text unless the caller parses them
         * first.
         */
        @SerializedName("BIRTH_DATE")
        public String bIRTH_DATE;
        @SerializedName("BIRTH_PLACE")
        public String bIRTH_PLACE;
        @SerializedName("BIRTH_PLACE_DESC")
        public String bIRTH_PLACE_DESC;
        @SerializedName("BLOOD_TYPE")
        public String bLOOD_TYPE;
        @SerializedName("CHANGE_REASON")
        public String cHANGE_REASON;
        @SerializedName("CHANGE_REASON_DESC")
        public String cHANGE_REASON_DESC;
        @SerializedName("DEPENDANTS")
        public String dEPENDANTS;
        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;
        @SerializedName("DEPT_CODE_DESC")
        public String dEPT_CODE_DESC;
        /**
         * DEPT_CODE, DEPT_CODE_OLD and DEPT_CODE_PERS are three separate keys, each with its own
         * _DESC partner. The class does not relate any of them to the others.
         */
        @SerializedName("DEPT_CODE_OLD")
        public String dEPT_CODE_OLD;
        @SerializedName("DEPT_CODE_OLD_DESC")
        public String dEPT_CODE_OLD_DESC;
        @SerializedName("DEPT_CODE_PERS")
        public String dEPT_CODE_PERS;
        @SerializedName("DEPT_CODE_PERS_DESC")
        public String dEPT_CODE_PERS_DESC;
        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("DIV_CODE_DESC")
        public String dIV_CODE_DESC;
        @SerializedName("DIV_DESC")
        public String dIV_DESC;
        @SerializedName("DSTRCT_CODE")
        public String dSTRCT_CODE;
        /**
         * EMPLOYEE_ID here and ID_EMPLOYEE further down are distinct keys held in distinct fields,
         * and neither is derived from the other.
         */
        @SerializedName("EMPLOYEE_ID")
        public String eMPLOYEE_ID;
        @SerializedName("EMP_STATUS")
        public String eMP_STATUS;
        @SerializedName("EMP_STATUS_DESC")
        public String eMP_STATUS_DESC;
        @SerializedName("EMP_TYPE")
        public String eMP_TYPE;
        @SerializedName("EMP_TYPE_DESC")
        public String eMP_TYPE_DESC;
        @SerializedName("FIRST_NAME")
        public String fIRST_NAME;
        @SerializedName("GENDER")
        public String gENDER;
        @SerializedName("GENDER_CODE")
        public String gENDER_CODE;
        @SerializedName("GENDER_DESC")
        public String gENDER_DESC;
        @SerializedName("GOLONGAN")
        public String gOLONGAN;
        @SerializedName("GOL_COMPTCY_LEVEL")
        public String gOL_COMPTCY_LEVEL;
        @SerializedName("GOL_START_DATE")
        public String gOL_START_DATE;
        @SerializedName("GROUP_GOLONGAN")
        public String gROUP_GOLONGAN;
        @SerializedName("GROUP_OCCUP_DESC")
        public String gROUP_OCCUP_DESC;
        @SerializedName("GROUP_OCCUP_TYPE")
        public String gROUP_OCCUP_TYPE;
        @SerializedName("HIRE_DATE")
        public String hIRE_DATE;
        @SerializedName("HOME_MOBILE_NO")
        public String hOME_MOBILE_NO;
        /**
         * Declared Object, so Gson picks the runtime type from the JSON value itself. A string
         * becomes String, a number becomes Double by default, an object becomes a map and an array
         * becomes a list. Callers must check the type before casting.
         */
        @SerializedName("HOME_PHONE_NO")
        public Object hOME_PHONE_NO;
        @SerializedName("ID_EMPLOYEE")
        public String iD_EMPLOYEE;
        /**
         * Primitive boolean, so it is false whenever IS_SECTION_UP is absent.
         */
        @SerializedName("IS_SECTION_UP")
        public boolean iS_SECTION_UP;
        @SerializedName("JURUSAN")
        public String jURUSAN;
        @SerializedName("LAST_EDUCATION")
        public String lAST_EDUCATION;
        @SerializedName("LAST_EDU_TIMESTAMP_ELLIPSE")
        public String lAST_EDU_TIMESTAMP_ELLIPSE;
        @SerializedName("MARITAL_STATUS")
        public String mARITAL_STATUS;
        @SerializedName("MARITAL_STATUS_DESC")
        public String mARITAL_STATUS_DESC;
        @SerializedName("MODIFIED_DATE")
        public String mODIFIED_DATE;
        @SerializedName("NAME")
        public String nAME;
        @SerializedName("NAME_INITCAP")
        public String nAME_INITCAP;
        @SerializedName("NRP")
        public String nRP;
        @SerializedName("OCCUP_STATUS")
        public String oCCUP_STATUS;
        @SerializedName("OCCUP_STATUS_DESC")
        public String oCCUP_STATUS_DESC;
        @SerializedName("OCCUP_TYPE")
        public String oCCUP_TYPE;
        @SerializedName("OCCUP_TYPE_DESC")
        public String oCCUP_TYPE_DESC;
        @SerializedName("POINT_OF_HIRE")
        public String pOINT_OF_HIRE;
        @SerializedName("POINT_OF_HIRE_DESC")
        public String pOINT_OF_HIRE_DESC;
        @SerializedName("POSITION_ID")
        public String pOSITION_ID;
        @SerializedName("POSITION_START_DATE")
        public String pOSITION_START_DATE;
        @SerializedName("POS_TITLE")
        public String pOS_TITLE;
        /**
         * RANKS, RANKS_DESC and RANKS_START_DATE, and RANK_DESC and RANK_START_DATE, are separate
         * key sets that differ only by the trailing S. Each getter reads only its own key.
         */
        @SerializedName("RANKS")
        public String rANKS;
        @SerializedName("RANKS_DESC")
        public String rANKS_DESC;
        @SerializedName("RANKS_START_DATE")
        public String rANKS_START_DATE;
        @SerializedName("RANK_DESC")
        public String rANK_DESC;
        @SerializedName("RANK_START_DATE")
        public String rANK_START_DATE;
        @SerializedName("RELIGION")
        public String rELIGION;
        @SerializedName("RELIGION_DESC")
        public String rELIGION_DESC;
        @SerializedName("RES_ADDRESS_1")
        public String rES_ADDRESS_1;
        @SerializedName("RES_ADDRESS_2")
        public String rES_ADDRESS_2;
        @SerializedName("RES_ADDRESS_3")
        public String rES_ADDRESS_3;
        @SerializedName("RES_ZIPCODE")
        public String rES_ZIPCODE;
        /**
         * Also declared Object, so the same runtime-type checks described for HOME_PHONE_NO apply
         * before any cast.
         */
        @SerializedName("SECONDARY_POSITION_ID")
        public Object sECONDARY_POSITION_ID;
        @SerializedName("SERVICE_DATE")
        public String sERVICE_DATE;
        @SerializedName("STAFF_CATEG")
        public String sTAFF_CATEG;
        @SerializedName("STAFF_CATEG_DESC")
        public String sTAFF_CATEG_DESC;
        @SerializedName("STATUS_HIRE")
        public String sTATUS_HIRE;
        @SerializedName("STATUS_HIRE_DESC")
        public String sTATUS_HIRE_DESC;
        @SerializedName("SUPERIOR_ID")
        public String sUPERIOR_ID;
        @SerializedName("SURNAME")
        public String sURNAME;
        @SerializedName("TERMINATION_DATE")
        public String tERMINATION_DATE;
        @SerializedName("UNIVERSITAS")
        public String uNIVERSITAS;
        @SerializedName("WORK_LOC")
        public String wORK_LOC;
        @SerializedName("WORK_LOC_DESC")
        public String wORK_LOC_DESC;
        /**
         * Unlike the upper-case keys above, these two keys are mixed case. JSON must send exactly
         * Address_LotusNotes and Email_Internet, because a differently cased key would not bind
         * and the field would stay null.
         */
        @SerializedName("Address_LotusNotes")
        public String address_LotusNotes;

        @SerializedName("Email_Internet")
        public String email_Internet;

        /**
         * These getters return their fields directly. Absent String keys yield null, while absent
         * int and boolean keys yield 0 and false.
         */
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
         * Returns 0 both when the status really is 0 and when ACTIVE_STATUS was missing, so 0
         * alone does not prove the key was sent.
         */
        public int getaCTIVE_STATUS() {
            return aCTIVE_STATUS;
        }

        /**
         * Same default rule as ACTIVE_STATUS: a missing AGE key reads as 0, which looks like a
         * real age of zero.
         */
        public int getaGE() {
            return aGE;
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

        public String getbLOOD_TYPE() {
            return bLOOD_TYPE;
        }

        public String getcHANGE_REASON() {
            return cHANGE_REASON;
        }

        public String getcHANGE_REASON_DESC() {
            return cHANGE_REASON_DESC;
        }

        public String getdEPENDANTS() {
            return dEPENDANTS;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public String getdEPT_CODE_DESC() {
            return dEPT_CODE_DESC;
        }

        public String getdEPT_CODE_OLD() {
            return dEPT_CODE_OLD;
        }

        public String getdEPT_CODE_OLD_DESC() {
            return dEPT_CODE_OLD_DESC;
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

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public String getdIV_CODE_DESC() {
            return dIV_CODE_DESC;
        }

        public String getdIV_DESC() {
            return dIV_DESC;
        }

        public String getdSTRCT_CODE() {
            return dSTRCT_CODE;
        }

        public String geteMPLOYEE_ID() {
            return eMPLOYEE_ID;
        }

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

        public String getfIRST_NAME() {
            return fIRST_NAME;
        }

        public String getgENDER() {
            return gENDER;
        }

        public String getgENDER_CODE() {
            return gENDER_CODE;
        }

        public String getgENDER_DESC() {
            return gENDER_DESC;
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

        public String getgROUP_OCCUP_DESC() {
            return gROUP_OCCUP_DESC;
        }

        public String getgROUP_OCCUP_TYPE() {
            return gROUP_OCCUP_TYPE;
        }

        public String gethIRE_DATE() {
            return hIRE_DATE;
        }

        public String gethOME_MOBILE_NO() {
            return hOME_MOBILE_NO;
        }

        /**
         * Return type is Object to mirror the field. The caller decides how to read it after
         * checking its runtime type.
         */
        public Object gethOME_PHONE_NO() {
            return hOME_PHONE_NO;
        }

        public String getiD_EMPLOYEE() {
            return iD_EMPLOYEE;
        }

        public boolean isiS_SECTION_UP() {
            return iS_SECTION_UP;
        }

        public String getjURUSAN() {
            return jURUSAN;
        }

        public String getlAST_EDUCATION() {
            return lAST_EDUCATION;
        }

        public String getlAST_EDU_TIMESTAMP_ELLIPSE() {
            return lAST_EDU_TIMESTAMP_ELLIPSE;
        }

        public String getmARITAL_STATUS() {
            return mARITAL_STATUS;
        }

        public String getmARITAL_STATUS_DESC() {
            return mARITAL_STATUS_DESC;
        }

        public String getmODIFIED_DATE() {
            return mODIFIED_DATE;
        }

        public String getnAME() {
            return nAME;
        }

        public String getnAME_INITCAP() {
            return nAME_INITCAP;
        }

        public String getnRP() {
            return nRP;
        }

        public String getoCCUP_STATUS() {
            return oCCUP_STATUS;
        }

        public String getoCCUP_STATUS_DESC() {
            return oCCUP_STATUS_DESC;
        }

        public String getoCCUP_TYPE() {
            return oCCUP_TYPE;
        }

        public String getoCCUP_TYPE_DESC() {
            return oCCUP_TYPE_DESC;
        }

        public String getpOINT_OF_HIRE() {
            return pOINT_OF_HIRE;
        }

        public String getpOINT_OF_HIRE_DESC() {
            return pOINT_OF_HIRE_DESC;
        }

        public String getpOSITION_ID() {
            return pOSITION_ID;
        }

        public String getpOSITION_START_DATE() {
            return pOSITION_START_DATE;
        }

        public String getpOS_TITLE() {
            return pOS_TITLE;
        }

        public String getrANKS() {
            return rANKS;
        }

        public String getrANKS_DESC() {
            return rANKS_DESC;
        }

        public String getrANKS_START_DATE() {
            return rANKS_START_DATE;
        }

        public String getrANK_DESC() {
            return rANK_DESC;
        }

        public String getrANK_START_DATE() {
            return rANK_START_DATE;
        }

        public String getrELIGION() {
            return rELIGION;
        }

        public String getrELIGION_DESC() {
            return rELIGION_DESC;
        }

        public String getrES_ADDRESS_1() {
            return rES_ADDRESS_1;
        }

        public String getrES_ADDRESS_2() {
            return rES_ADDRESS_2;
        }

        public String getrES_ADDRESS_3() {
            return rES_ADDRESS_3;
        }

        public String getrES_ZIPCODE() {
            return rES_ZIPCODE;
        }

        /**
         * Returns whatever runtime type was built for SECONDARY_POSITION_ID, or null if the key
         * was absent or null.
         */
        public Object getsECONDARY_POSITION_ID() {
            return sECONDARY_POSITION_ID;
        }

        public String getsERVICE_DATE() {
            return sERVICE_DATE;
        }

        public String getsTAFF_CATEG() {
            return sTAFF_CATEG;
        }

        public String getsTAFF_CATEG_DESC() {
            return sTAFF_CATEG_DESC;
        }

        public String getsTATUS_HIRE() {
            return sTATUS_HIRE;
        }

        public String getsTATUS_HIRE_DESC() {
            return sTATUS_HIRE_DESC;
        }

        public String getsUPERIOR_ID() {
            return sUPERIOR_ID;
        }

        public String getsURNAME() {
            return sURNAME;
        }

        public String gettERMINATION_DATE() {
            return tERMINATION_DATE;
        }

        public String getuNIVERSITAS() {
            return uNIVERSITAS;
        }

        public String getwORK_LOC() {
            return wORK_LOC;
        }

        public String getwORK_LOC_DESC() {
            return wORK_LOC_DESC;
        }
    }

    /**
     * One entry of the program_admp list. Several keys, such as DEPT_CODE, NRP, NAME, SUPERIOR_ID,
     * KODE_KOMPETENSI and NAMA_KOMPETENSI, reuse names found in Employee or Competency. Each class
     * keeps its own copy, and nothing in this code links an entry to a matching Employee or
     * Competency.
     */
    public class ProgramAdmp {
        /**
         * Every field here, including BULAN and TAHUN, is a String, so numeric-looking values are
         * neither checked nor converted. A JSON number under one of these keys is still read into
         * a String.
         */
        @SerializedName("BULAN")
        public String bULAN;
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;
        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;
        @SerializedName("DISTRIK")
        public String dISTRIK;
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("FUNCTIONAL_STRUCTURE")
        public String fUNCTIONAL_STRUCTURE;
        /**
         * Holds its own copy of the KODE_KOMPETENSI value sent with this entry. Nothing here looks
         * it up against the competency list.
         */
        @SerializedName("KODE_KOMPETENSI")
        public String kODE_KOMPETENSI;
        @SerializedName("KODE_PENGEMBANGAN")
        public String kODE_PENGEMBANGAN;
        @SerializedName("NAMA_BULAN")
        public String nAMA_BULAN;
        @SerializedName("NAMA_KOMPETENSI")
        public String nAMA_KOMPETENSI;
        @SerializedName("NAMA_PENGEMBANGAN")
        public String nAMA_PENGEMBANGAN;
        @SerializedName("NAMA_PROGRAM")
        public String nAMA_PROGRAM;
        @SerializedName("NAME")
        public String nAME;
        @SerializedName("NRP")
        public String nRP;
        @SerializedName("PID")
        public String pID;
        @SerializedName("POS_TITLE")
        public String pOS_TITLE;
        @SerializedName("STAFF_CATEG")
        public String sTAFF_CATEG;
        @SerializedName("SUPERIOR_ID")
        public String sUPERIOR_ID;
        @SerializedName("TAHUN")
        public String tAHUN;
        /**
         * TERLAKSANA is held as a String, not a boolean, and whatever text the source sends is
         * stored unchanged.
         */
        @SerializedName("TERLAKSANA")
        public String tERLAKSANA;

        /**
         * The class has getters only, so changing an entry means assigning its public fields
         * directly.
         */
        public String getbULAN() {
            return bULAN;
        }

        public String getcREATED_TIME() {
            return cREATED_TIME;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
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

        public String getkODE_KOMPETENSI() {
            return kODE_KOMPETENSI;
        }

        public String getkODE_PENGEMBANGAN() {
            return kODE_PENGEMBANGAN;
        }

        public String getnAMA_BULAN() {
            return nAMA_BULAN;
        }

        public String getnAMA_KOMPETENSI() {
            return nAMA_KOMPETENSI;
        }

        public String getnAMA_PENGEMBANGAN() {
            return nAMA_PENGEMBANGAN;
        }

        public String getnAMA_PROGRAM() {
            return nAMA_PROGRAM;
        }

        public String getnAME() {
            return nAME;
        }

        public String getnRP() {
            return nRP;
        }

        public String getpID() {
            return pID;
        }

        public String getpOS_TITLE() {
            return pOS_TITLE;
        }

        public String getsTAFF_CATEG() {
            return sTAFF_CATEG;
        }

        public String getsUPERIOR_ID() {
            return sUPERIOR_ID;
        }

        public String gettAHUN() {
            return tAHUN;
        }

        /**
         * Returns the raw TERLAKSANA text, or null when that key was absent from the entry.
         */
        public String gettERLAKSANA() {
            return tERLAKSANA;
        }
    }
}
