/*
 * Holds one JSON payload as plain Java objects: a status flag, a remarks string, one Employee
 * record, two lists of training rows, three lists of Tujuan entries, Narasumber and Competency
 * lists, and three lists of plain strings. Gson fills the fields by reflection. In the nested
 * classes it matches each @SerializedName key exactly and case-sensitively; the top-level fields
 * carry no annotation, so under Gson's default naming their own names are the keys. No method here
 * validates, sorts, filters or derives anything: each getter returns the stored reference and each
 * setter replaces it. The nested types are inner classes, so each instance belongs to an enclosing
 * ClsRencanaPelatihan.
 */
package com.calnovik.general.jiep.moving.model;

import com.calnovik.onepama.table.general.tbl_moving_atmp;
import com.calnovik.onepama.table.general.tbl_moving_non_atmp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level fields are public and also have accessors, and both routes reach the same field. Gson
 * writes fields directly rather than calling setters, so logic added to a setter will not run when
 * a payload is parsed. A key missing from the JSON leaves its field at the Java default: false for
 * status, and null for remarks, employee and every list. Callers should therefore null-check each
 * list before iterating it, while an empty JSON array gives an empty list.
 */
public class ClsRencanaPelatihan {

    /**
     * Kept exactly as the payload sends it; nothing here links it to remarks or to whether the
     * lists are filled, so a false status can arrive alongside non-empty lists.
     */
    public boolean status;

    /**
     * Free text read under the key remarks; it is null when the key is absent, so string
     * operations on it need a null check first.
     */
    public String remarks;

    /**
     * A single object, not a list: a JSON array under this key makes parsing fail. Its fields are
     * keyed by the upper-case names declared in Employee below.
     */
    public Employee employee;

    /**
     * Element type is the imported tbl_moving_non_atmp, so each entry's JSON shape follows that
     * class and not the AllTraining class declared below; changing AllTraining does not change how
     * this list is read.
     */
    public List<tbl_moving_non_atmp> all_training;

    /**
     * Element type is the imported tbl_moving_atmp rather than the Atmp class below, so the keys
     * each entry needs are set by that imported class.
     */
    public List<tbl_moving_atmp> training_atmp;

    /**
     * Entries keep the order of the JSON array. Their SORT values are stored but never applied
     * here, so a caller that needs that order must sort the list itself.
     */
    public List<TujuanLuarNegeri> tujuan_luar_negeri;

    /**
     * TujuanDalamNegeri declares the same keys as the other two Tujuan types, so an entry's type
     * depends only on which list key it arrived under, never on its IS_NEGERI or IS_JOB_SITE
     * values.
     */
    public List<TujuanDalamNegeri> tujuan_dalam_negeri;

    /**
     * Nothing checks that entries here have iS_JOB_SITE set; list membership and that flag can
     * disagree if the payload says so.
     */
    public List<TujuanJobsite> tujuan_jobsite;

    /**
     * Narasumber entries are keyed by PID_NARASUMBER rather than PID, so lookups by id must read
     * that field.
     */
    public List<Narasumber> narasumber;

    /**
     * Each JSON element must be a string or a scalar Gson can read as text; an object or array
     * element makes the whole parse fail.
     */
    public List<String> penyelenggara;

    /**
     * Competency entries carry an IS_ACTIVE flag, but the list is not filtered by it, so inactive
     * entries stay in the list unless a caller removes them.
     */
    public List<Competency> competency;

    /**
     * A separate list from the CURRENCY strings inside each Tujuan entry; nothing here keeps the
     * two in step.
     */
    public List<String> currency;

    /**
     * Kept as sent: duplicates, blanks and order are not touched.
     */
    public List<String> area;

    /**
     * The boolean getter uses the is prefix; every other accessor in this class is get or is
     * followed by the field name unchanged.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Overwrites the flag only; remarks and the lists are left as they were.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Employee getEmployee() {
        return employee;
    }

    /**
     * Stores the reference as given, so passing null clears the record, and later edits to the
     * passed object show through getEmployee.
     */
    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * object's state.
     */
    public List<tbl_moving_non_atmp> getAll_training() {
        return all_training;
    }

    /**
     * Keeps the caller's list, not a copy; clearing the passed list after this call also empties
     * what getAll_training returns.
     */
    public void setAll_training(List<tbl_moving_non_atmp> all_training) {
        this.all_training = all_training;
    }

    public List<tbl_moving_atmp> getTraining_atmp() {
        return training_atmp;
    }

    public void setTraining_atmp(List<tbl_moving_atmp> training_atmp) {
        this.training_atmp = training_atmp;
    }

    /**
     * Returns null, not an empty list, when the payload had no tujuan_luar_negeri key.
     */
    public List<TujuanLuarNegeri> getTujuan_luar_negeri() {
        return tujuan_luar_negeri;
    }

    public void setTujuan_luar_negeri(List<TujuanLuarNegeri> tujuan_luar_negeri) {
        this.tujuan_luar_negeri = tujuan_luar_negeri;
    }

    public List<TujuanDalamNegeri> getTujuan_dalam_negeri() {
        return tujuan_dalam_negeri;
    }

    public void setTujuan_dalam_negeri(List<TujuanDalamNegeri> tujuan_dalam_negeri) {
        this.tujuan_dalam_negeri = tujuan_dalam_negeri;
    }

    /**
     * Returns the live list; sorting it in place reorders this object's data for every other
     * reader.
     */
    public List<Narasumber> getNarasumber() {
        return narasumber;
    }

    public void setNarasumber(List<Narasumber> narasumber) {
        this.narasumber = narasumber;
    }

    public List<String> getPenyelenggara() {
        return penyelenggara;
    }

    public void setPenyelenggara(List<String> penyelenggara) {
        this.penyelenggara = penyelenggara;
    }

    public List<Competency> getCompetency() {
        return competency;
    }

    public void setCompetency(List<Competency> competency) {
        this.competency = competency;
    }

    public List<TujuanJobsite> getTujuan_jobsite() {
        return tujuan_jobsite;
    }

    public void setTujuan_jobsite(List<TujuanJobsite> tujuan_jobsite) {
        this.tujuan_jobsite = tujuan_jobsite;
    }

    /**
     * Null when the key is absent, empty when the payload sent an empty array; callers that treat
     * both alike must check for both.
     */
    public List<String> getCurrency() {
        return currency;
    }

    public void setCurrency(List<String> currency) {
        this.currency = currency;
    }

    public List<String> getArea() {
        return area;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    /**
     * Inner class holding one employee record. Each field maps to the key in its annotation, so
     * renaming a Java field is harmless but editing an annotation string cuts the field off from
     * the payload and leaves it at its default. Code outside this class must create one through an
     * enclosing instance, as in outer.new Employee().
     */
    public class Employee {

        /**
         * ID_EMPLOYEE and EMPLOYEE_ID further down are two distinct keys in two distinct fields;
         * neither is filled from the other, so code must read the one the payload actually uses.
         */
        @SerializedName("ID_EMPLOYEE")
        public String iD_EMPLOYEE;
        @SerializedName("EMP_TYPE")
        public String eMP_TYPE;
        @SerializedName("EMP_TYPE_DESC")
        public String eMP_TYPE_DESC;
        @SerializedName("EMPLOYEE_ID")
        public String eMPLOYEE_ID;
        @SerializedName("FIRST_NAME")
        public String fIRST_NAME;
        /**
         * A missing key reads as false, so a missing value cannot be told apart from an explicit
         * false.
         */
        @SerializedName("IS_SECTION_UP")
        public boolean iS_SECTION_UP;
        /**
         * This key and Email_Internet are mixed case; Gson compares keys case-sensitively, so an
         * all upper-case spelling from the payload would leave either field null.
         */
        @SerializedName("Address_LotusNotes")
        public String address_LotusNotes;
        @SerializedName("NAME")
        public String nAME;
        /**
         * Stored apart from NAME; this class never derives one from the other, so the two strings
         * can differ.
         */
        @SerializedName("NAME_INITCAP")
        public String nAME_INITCAP;
        @SerializedName("OCCUP_TYPE")
        public String oCCUP_TYPE;
        @SerializedName("OCCUP_TYPE_DESC")
        public String oCCUP_TYPE_DESC;
        @SerializedName("GROUP_OCCUP_TYPE")
        public String gROUP_OCCUP_TYPE;
        @SerializedName("GROUP_OCCUP_DESC")
        public String gROUP_OCCUP_DESC;
        @SerializedName("OCCUP_STATUS")
        public String oCCUP_STATUS;
        @SerializedName("OCCUP_STATUS_DESC")
        public String oCCUP_STATUS_DESC;
        /**
         * Here ACTIVE_STATUS is an int, while the three Tujuan classes read the same key as a
         * boolean. The employee payload must therefore send a number; a true or false value makes
         * parsing fail, and a missing key reads as 0.
         */
        @SerializedName("ACTIVE_STATUS")
        public int aCTIVE_STATUS;
        @SerializedName("EMP_STATUS")
        public String eMP_STATUS;

        /**
         * Field order does not affect Gson mapping, which goes by key alone; this field's
         * accessors sit at the end of the class.
         */
        @SerializedName("JURUSAN")
        public String jURUSAN;

        @SerializedName("UNIVERSITAS")
        public String uNIVERSITAS;

        @SerializedName("EMP_STATUS_DESC")
        public String eMP_STATUS_DESC;
        /**
         * Each code has its own _DESC string; nothing here keeps a code and its description in
         * agreement when one is changed through a setter.
         */
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("DIV_CODE_DESC")
        public String dIV_CODE_DESC;
        @SerializedName("DIV_DESC")
        public String dIV_DESC;
        /**
         * DEPT_CODE, DEPT_CODE_PERS and DEPT_CODE_OLD are three independent keys, each with its
         * own description fields; code that needs one must read that exact field.
         */
        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;
        @SerializedName("DEPT_CODE_DESC")
        public String dEPT_CODE_DESC;
        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;
        @SerializedName("Email_Internet")
        public String email_Internet;
        /**
         * RANKS_DESC and the later RANK_DESC are separate keys and fields that differ by one
         * letter; a payload filling only one leaves the other null.
         */
        @SerializedName("RANKS")
        public String rANKS;
        @SerializedName("RANKS_DESC")
        public String rANKS_DESC;
        @SerializedName("MARITAL_STATUS")
        public String mARITAL_STATUS;
        @SerializedName("MARITAL_STATUS_DESC")
        public String mARITAL_STATUS_DESC;
        @SerializedName("BLOOD_TYPE")
        public String bLOOD_TYPE;
        @SerializedName("GENDER")
        public String gENDER;
        @SerializedName("SURNAME")
        public String sURNAME;
        /**
         * Dates stay as strings with no parsing or format check, so comparing or sorting by date
         * requires the caller to parse them in whatever format the payload uses.
         */
        @SerializedName("HIRE_DATE")
        public String hIRE_DATE;
        @SerializedName("POS_TITLE")
        public String pOS_TITLE;
        @SerializedName("POSITION_ID")
        public String pOSITION_ID;
        @SerializedName("SUPERIOR_ID")
        public String sUPERIOR_ID;
        /**
         * Stored as the number sent and never computed from BIRTH_DATE, so the two are not checked
         * against each other; a missing key reads as 0.
         */
        @SerializedName("AGE")
        public int aGE;
        /**
         * A missing key leaves null, which is distinct from an empty string the payload might
         * send; code testing for a termination must handle both.
         */
        @SerializedName("TERMINATION_DATE")
        public String tERMINATION_DATE;
        @SerializedName("SERVICE_DATE")
        public String sERVICE_DATE;
        @SerializedName("CHANGE_REASON")
        public String cHANGE_REASON;
        @SerializedName("CHANGE_REASON_DESC")
        public String cHANGE_REASON_DESC;
        @SerializedName("MODIFIED_DATE")
        public String mODIFIED_DATE;
        @SerializedName("ACCOUNT_DOMAIN")
        public String aCCOUNT_DOMAIN;
        @SerializedName("GENDER_CODE")
        public String gENDER_CODE;
        @SerializedName("GENDER_DESC")
        public String gENDER_DESC;
        @SerializedName("WORK_LOC")
        public String wORK_LOC;
        @SerializedName("WORK_LOC_DESC")
        public String wORK_LOC_DESC;
        @SerializedName("DEPT_CODE_PERS")
        public String dEPT_CODE_PERS;
        @SerializedName("DEPT_CODE_PERS_DESC")
        public String dEPT_CODE_PERS_DESC;
        @SerializedName("DEPT_CODE_OLD")
        public String dEPT_CODE_OLD;
        @SerializedName("DEPT_CODE_OLD_DESC")
        public String dEPT_CODE_OLD_DESC;
        @SerializedName("DSTRCT_CODE")
        public String dSTRCT_CODE;
        @SerializedName("POINT_OF_HIRE_DESC")
        public String pOINT_OF_HIRE_DESC;
        @SerializedName("POINT_OF_HIRE")
        public String pOINT_OF_HIRE;
        @SerializedName("BIRTH_DATE")
        public String bIRTH_DATE;
        @SerializedName("BIRTH_PLACE")
        public String bIRTH_PLACE;
        @SerializedName("BIRTH_PLACE_DESC")
        public String bIRTH_PLACE_DESC;
        /**
         * The three address lines are kept as separate strings; joining them, and skipping null
         * parts, is up to callers.
         */
        @SerializedName("RES_ADDRESS_1")
        public String rES_ADDRESS_1;
        @SerializedName("RES_ADDRESS_2")
        public String rES_ADDRESS_2;
        @SerializedName("RES_ADDRESS_3")
        public String rES_ADDRESS_3;
        @SerializedName("RES_ZIPCODE")
        public String rES_ZIPCODE;
        @SerializedName("HOME_PHONE_NO")
        public String hOME_PHONE_NO;
        @SerializedName("HOME_MOBILE_NO")
        public String hOME_MOBILE_NO;
        @SerializedName("RELIGION")
        public String rELIGION;
        @SerializedName("RELIGION_DESC")
        public String rELIGION_DESC;
        @SerializedName("STATUS_HIRE")
        public String sTATUS_HIRE;
        @SerializedName("STATUS_HIRE_DESC")
        public String sTATUS_HIRE_DESC;
        /**
         * Declared as a String, not a number: a numeric JSON value is still read in as its text,
         * so arithmetic on it needs parsing first.
         */
        @SerializedName("DEPENDANTS")
        public String dEPENDANTS;
        /**
         * Held as text, so leading zeros in a string value survive, which would not happen with a
         * numeric field.
         */
        @SerializedName("NRP")
        public String nRP;
        @SerializedName("GOLONGAN")
        public String gOLONGAN;
        @SerializedName("GOL_START_DATE")
        public String gOL_START_DATE;
        @SerializedName("GOL_COMPTCY_LEVEL")
        public String gOL_COMPTCY_LEVEL;
        @SerializedName("GROUP_GOLONGAN")
        public String gROUP_GOLONGAN;
        @SerializedName("LAST_EDUCATION")
        public String lAST_EDUCATION;
        @SerializedName("LAST_EDU_TIMESTAMP_ELLIPSE")
        public String lAST_EDU_TIMESTAMP_ELLIPSE;
        @SerializedName("RANK_DESC")
        public String rANK_DESC;
        /**
         * RANK_START_DATE and RANKS_START_DATE are two keys differing by one letter, held in two
         * fields; read the one the payload fills.
         */
        @SerializedName("RANK_START_DATE")
        public String rANK_START_DATE;
        @SerializedName("RANKS_START_DATE")
        public String rANKS_START_DATE;
        @SerializedName("POSITION_START_DATE")
        public String pOSITION_START_DATE;
        /**
         * Kept as a separate string from POSITION_ID and is null whenever the payload omits the
         * key.
         */
        @SerializedName("SECONDARY_POSITION_ID")
        public String sECONDARY_POSITION_ID;
        @SerializedName("STAFF_CATEG")
        public String sTAFF_CATEG;
        @SerializedName("STAFF_CATEG_DESC")
        public String sTAFF_CATEG_DESC;

        /**
         * The capital A after get comes from copying the field name as written; the other
         * accessors keep the field's lower-case first letter.
         */
        public String getAddress_LotusNotes() {
            return address_LotusNotes;
        }

        public void setAddress_LotusNotes(String address_LotusNotes) {
            this.address_LotusNotes = address_LotusNotes;
        }

        /**
         * Accessor names keep the field name unchanged, as in getiD_EMPLOYEE, so searches for a
         * conventional getIdEmployee style name will not find them.
         */
        public String getiD_EMPLOYEE() {
            return iD_EMPLOYEE;
        }

        public void setiD_EMPLOYEE(String iD_EMPLOYEE) {
            this.iD_EMPLOYEE = iD_EMPLOYEE;
        }

        public String geteMP_TYPE() {
            return eMP_TYPE;
        }

        public void seteMP_TYPE(String eMP_TYPE) {
            this.eMP_TYPE = eMP_TYPE;
        }

        public String geteMP_TYPE_DESC() {
            return eMP_TYPE_DESC;
        }

        public void seteMP_TYPE_DESC(String eMP_TYPE_DESC) {
            this.eMP_TYPE_DESC = eMP_TYPE_DESC;
        }

        public String geteMPLOYEE_ID() {
            return eMPLOYEE_ID;
        }

        public void seteMPLOYEE_ID(String eMPLOYEE_ID) {
            this.eMPLOYEE_ID = eMPLOYEE_ID;
        }

        public String getfIRST_NAME() {
            return fIRST_NAME;
        }

        public void setfIRST_NAME(String fIRST_NAME) {
            this.fIRST_NAME = fIRST_NAME;
        }

        /**
         * Returns false both for an explicit false and for a missing key.
         */
        public boolean isiS_SECTION_UP() {
            return iS_SECTION_UP;
        }

        public void setiS_SECTION_UP(boolean iS_SECTION_UP) {
            this.iS_SECTION_UP = iS_SECTION_UP;
        }

        public String getnAME() {
            return nAME;
        }

        public void setnAME(String nAME) {
            this.nAME = nAME;
        }

        public String getnAME_INITCAP() {
            return nAME_INITCAP;
        }

        public void setnAME_INITCAP(String nAME_INITCAP) {
            this.nAME_INITCAP = nAME_INITCAP;
        }

        public String getoCCUP_TYPE() {
            return oCCUP_TYPE;
        }

        public void setoCCUP_TYPE(String oCCUP_TYPE) {
            this.oCCUP_TYPE = oCCUP_TYPE;
        }

        public String getoCCUP_TYPE_DESC() {
            return oCCUP_TYPE_DESC;
        }

        public void setoCCUP_TYPE_DESC(String oCCUP_TYPE_DESC) {
            this.oCCUP_TYPE_DESC = oCCUP_TYPE_DESC;
        }

        public String getgROUP_OCCUP_TYPE() {
            return gROUP_OCCUP_TYPE;
        }

        public void setgROUP_OCCUP_TYPE(String gROUP_OCCUP_TYPE) {
            this.gROUP_OCCUP_TYPE = gROUP_OCCUP_TYPE;
        }

        public String getgROUP_OCCUP_DESC() {
            return gROUP_OCCUP_DESC;
        }

        public void setgROUP_OCCUP_DESC(String gROUP_OCCUP_DESC) {
            this.gROUP_OCCUP_DESC = gROUP_OCCUP_DESC;
        }

        public String getoCCUP_STATUS() {
            return oCCUP_STATUS;
        }

        public void setoCCUP_STATUS(String oCCUP_STATUS) {
            this.oCCUP_STATUS = oCCUP_STATUS;
        }

        public String getoCCUP_STATUS_DESC() {
            return oCCUP_STATUS_DESC;
        }

        public void setoCCUP_STATUS_DESC(String oCCUP_STATUS_DESC) {
            this.oCCUP_STATUS_DESC = oCCUP_STATUS_DESC;
        }

        /**
         * Returns a number, not a flag; callers must compare it against the numeric values the
         * payload uses, and 0 is also what a missing key gives.
         */
        public int getaCTIVE_STATUS() {
            return aCTIVE_STATUS;
        }

        public void setaCTIVE_STATUS(int aCTIVE_STATUS) {
            this.aCTIVE_STATUS = aCTIVE_STATUS;
        }

        public String geteMP_STATUS() {
            return eMP_STATUS;
        }

        public void seteMP_STATUS(String eMP_STATUS) {
            this.eMP_STATUS = eMP_STATUS;
        }

        public String geteMP_STATUS_DESC() {
            return eMP_STATUS_DESC;
        }

        public void seteMP_STATUS_DESC(String eMP_STATUS_DESC) {
            this.eMP_STATUS_DESC = eMP_STATUS_DESC;
        }

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public void setdIV_CODE(String dIV_CODE) {
            this.dIV_CODE = dIV_CODE;
        }

        public String getdIV_CODE_DESC() {
            return dIV_CODE_DESC;
        }

        public void setdIV_CODE_DESC(String dIV_CODE_DESC) {
            this.dIV_CODE_DESC = dIV_CODE_DESC;
        }

        public String getdIV_DESC() {
            return dIV_DESC;
        }

        public void setdIV_DESC(String dIV_DESC) {
            this.dIV_DESC = dIV_DESC;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public void setdEPT_CODE(String dEPT_CODE) {
            this.dEPT_CODE = dEPT_CODE;
        }

        public String getdEPT_CODE_DESC() {
            return dEPT_CODE_DESC;
        }

        public void setdEPT_CODE_DESC(String dEPT_CODE_DESC) {
            this.dEPT_CODE_DESC = dEPT_CODE_DESC;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
        }

        public void setdEPT_DESC(String dEPT_DESC) {
            this.dEPT_DESC = dEPT_DESC;
        }

        public String getEmail_Internet() {
            return email_Internet;
        }

        public void setEmail_Internet(String email_Internet) {
            this.email_Internet = email_Internet;
        }

        public String getrANKS() {
            return rANKS;
        }

        public void setrANKS(String rANKS) {
            this.rANKS = rANKS;
        }

        public String getrANKS_DESC() {
            return rANKS_DESC;
        }

        public void setrANKS_DESC(String rANKS_DESC) {
            this.rANKS_DESC = rANKS_DESC;
        }

        public String getmARITAL_STATUS() {
            return mARITAL_STATUS;
        }

        public void setmARITAL_STATUS(String mARITAL_STATUS) {
            this.mARITAL_STATUS = mARITAL_STATUS;
        }

        public String getmARITAL_STATUS_DESC() {
            return mARITAL_STATUS_DESC;
        }

        public void setmARITAL_STATUS_DESC(String mARITAL_STATUS_DESC) {
            this.mARITAL_STATUS_DESC = mARITAL_STATUS_DESC;
        }

        public String getbLOOD_TYPE() {
            return bLOOD_TYPE;
        }

        public void setbLOOD_TYPE(String bLOOD_TYPE) {
            this.bLOOD_TYPE = bLOOD_TYPE;
        }

        public String getgENDER() {
            return gENDER;
        }

        public void setgENDER(String gENDER) {
            this.gENDER = gENDER;
        }

        public String getsURNAME() {
            return sURNAME;
        }

        public void setsURNAME(String sURNAME) {
            this.sURNAME = sURNAME;
        }

        public String gethIRE_DATE() {
            return hIRE_DATE;
        }

        public void sethIRE_DATE(String hIRE_DATE) {
            this.hIRE_DATE = hIRE_DATE;
        }

        public String getpOS_TITLE() {
            return pOS_TITLE;
        }

        public void setpOS_TITLE(String pOS_TITLE) {
            this.pOS_TITLE = pOS_TITLE;
        }

        public String getpOSITION_ID() {
            return pOSITION_ID;
        }

        public void setpOSITION_ID(String pOSITION_ID) {
            this.pOSITION_ID = pOSITION_ID;
        }

        public String getsUPERIOR_ID() {
            return sUPERIOR_ID;
        }

        public void setsUPERIOR_ID(String sUPERIOR_ID) {
            this.sUPERIOR_ID = sUPERIOR_ID;
        }

        /**
         * Returns the stored value as is; it does not age with time.
         */
        public int getaGE() {
            return aGE;
        }

        public void setaGE(int aGE) {
            this.aGE = aGE;
        }

        public String gettERMINATION_DATE() {
            return tERMINATION_DATE;
        }

        public void settERMINATION_DATE(String tERMINATION_DATE) {
            this.tERMINATION_DATE = tERMINATION_DATE;
        }

        public String getsERVICE_DATE() {
            return sERVICE_DATE;
        }

        public void setsERVICE_DATE(String sERVICE_DATE) {
            this.sERVICE_DATE = sERVICE_DATE;
        }

        public String getcHANGE_REASON() {
            return cHANGE_REASON;
        }

        public void setcHANGE_REASON(String cHANGE_REASON) {
            this.cHANGE_REASON = cHANGE_REASON;
        }

        public String getcHANGE_REASON_DESC() {
            return cHANGE_REASON_DESC;
        }

        public void setcHANGE_REASON_DESC(String cHANGE_REASON_DESC) {
            this.cHANGE_REASON_DESC = cHANGE_REASON_DESC;
        }

        public String getmODIFIED_DATE() {
            return mODIFIED_DATE;
        }

        public void setmODIFIED_DATE(String mODIFIED_DATE) {
            this.mODIFIED_DATE = mODIFIED_DATE;
        }

        public String getaCCOUNT_DOMAIN() {
            return aCCOUNT_DOMAIN;
        }

        public void setaCCOUNT_DOMAIN(String aCCOUNT_DOMAIN) {
            this.aCCOUNT_DOMAIN = aCCOUNT_DOMAIN;
        }

        public String getgENDER_CODE() {
            return gENDER_CODE;
        }

        public void setgENDER_CODE(String gENDER_CODE) {
            this.gENDER_CODE = gENDER_CODE;
        }

        public String getgENDER_DESC() {
            return gENDER_DESC;
        }

        public void setgENDER_DESC(String gENDER_DESC) {
            this.gENDER_DESC = gENDER_DESC;
        }

        public String getwORK_LOC() {
            return wORK_LOC;
        }

        public void setwORK_LOC(String wORK_LOC) {
            this.wORK_LOC = wORK_LOC;
        }

        public String getwORK_LOC_DESC() {
            return wORK_LOC_DESC;
        }

        public void setwORK_LOC_DESC(String wORK_LOC_DESC) {
            this.wORK_LOC_DESC = wORK_LOC_DESC;
        }

        public String getdEPT_CODE_PERS() {
            return dEPT_CODE_PERS;
        }

        public void setdEPT_CODE_PERS(String dEPT_CODE_PERS) {
            this.dEPT_CODE_PERS = dEPT_CODE_PERS;
        }

        public String getdEPT_CODE_PERS_DESC() {
            return dEPT_CODE_PERS_DESC;
        }

        public void setdEPT_CODE_PERS_DESC(String dEPT_CODE_PERS_DESC) {
            this.dEPT_CODE_PERS_DESC = dEPT_CODE_PERS_DESC;
        }

        public String getdEPT_CODE_OLD() {
            return dEPT_CODE_OLD;
        }

        public void setdEPT_CODE_OLD(String dEPT_CODE_OLD) {
            this.dEPT_CODE_OLD = dEPT_CODE_OLD;
        }

        public String getdEPT_CODE_OLD_DESC() {
            return dEPT_CODE_OLD_DESC;
        }

        public void setdEPT_CODE_OLD_DESC(String dEPT_CODE_OLD_DESC) {
            this.dEPT_CODE_OLD_DESC = dEPT_CODE_OLD_DESC;
        }

        public String getdSTRCT_CODE() {
            return dSTRCT_CODE;
        }

        public void setdSTRCT_CODE(String dSTRCT_CODE) {
            this.dSTRCT_CODE = dSTRCT_CODE;
        }

        public String getpOINT_OF_HIRE_DESC() {
            return pOINT_OF_HIRE_DESC;
        }

        public void setpOINT_OF_HIRE_DESC(String pOINT_OF_HIRE_DESC) {
            this.pOINT_OF_HIRE_DESC = pOINT_OF_HIRE_DESC;
        }

        public String getpOINT_OF_HIRE() {
            return pOINT_OF_HIRE;
        }

        public void setpOINT_OF_HIRE(String pOINT_OF_HIRE) {
            this.pOINT_OF_HIRE = pOINT_OF_HIRE;
        }

        public String getbIRTH_DATE() {
            return bIRTH_DATE;
        }

        public void setbIRTH_DATE(String bIRTH_DATE) {
            this.bIRTH_DATE = bIRTH_DATE;
        }

        public String getbIRTH_PLACE() {
            return bIRTH_PLACE;
        }

        public void setbIRTH_PLACE(String bIRTH_PLACE) {
            this.bIRTH_PLACE = bIRTH_PLACE;
        }

        public String getbIRTH_PLACE_DESC() {
            return bIRTH_PLACE_DESC;
        }

        public void setbIRTH_PLACE_DESC(String bIRTH_PLACE_DESC) {
            this.bIRTH_PLACE_DESC = bIRTH_PLACE_DESC;
        }

        public String getrES_ADDRESS_1() {
            return rES_ADDRESS_1;
        }

        public void setrES_ADDRESS_1(String rES_ADDRESS_1) {
            this.rES_ADDRESS_1 = rES_ADDRESS_1;
        }

        public String getrES_ADDRESS_2() {
            return rES_ADDRESS_2;
        }

        public void setrES_ADDRESS_2(String rES_ADDRESS_2) {
            this.rES_ADDRESS_2 = rES_ADDRESS_2;
        }

        public String getrES_ADDRESS_3() {
            return rES_ADDRESS_3;
        }

        public void setrES_ADDRESS_3(String rES_ADDRESS_3) {
            this.rES_ADDRESS_3 = rES_ADDRESS_3;
        }

        public String getrES_ZIPCODE() {
            return rES_ZIPCODE;
        }

        public void setrES_ZIPCODE(String rES_ZIPCODE) {
            this.rES_ZIPCODE = rES_ZIPCODE;
        }

        public String gethOME_PHONE_NO() {
            return hOME_PHONE_NO;
        }

        public void sethOME_PHONE_NO(String hOME_PHONE_NO) {
            this.hOME_PHONE_NO = hOME_PHONE_NO;
        }

        public String gethOME_MOBILE_NO() {
            return hOME_MOBILE_NO;
        }

        public void sethOME_MOBILE_NO(String hOME_MOBILE_NO) {
            this.hOME_MOBILE_NO = hOME_MOBILE_NO;
        }

        public String getrELIGION() {
            return rELIGION;
        }

        public void setrELIGION(String rELIGION) {
            this.rELIGION = rELIGION;
        }

        public String getrELIGION_DESC() {
            return rELIGION_DESC;
        }

        public void setrELIGION_DESC(String rELIGION_DESC) {
            this.rELIGION_DESC = rELIGION_DESC;
        }

        public String getsTATUS_HIRE() {
            return sTATUS_HIRE;
        }

        public void setsTATUS_HIRE(String sTATUS_HIRE) {
            this.sTATUS_HIRE = sTATUS_HIRE;
        }

        public String getsTATUS_HIRE_DESC() {
            return sTATUS_HIRE_DESC;
        }

        public void setsTATUS_HIRE_DESC(String sTATUS_HIRE_DESC) {
            this.sTATUS_HIRE_DESC = sTATUS_HIRE_DESC;
        }

        public String getdEPENDANTS() {
            return dEPENDANTS;
        }

        public void setdEPENDANTS(String dEPENDANTS) {
            this.dEPENDANTS = dEPENDANTS;
        }

        public String getnRP() {
            return nRP;
        }

        public void setnRP(String nRP) {
            this.nRP = nRP;
        }

        public String getgOLONGAN() {
            return gOLONGAN;
        }

        public void setgOLONGAN(String gOLONGAN) {
            this.gOLONGAN = gOLONGAN;
        }

        public String getgOL_START_DATE() {
            return gOL_START_DATE;
        }

        public void setgOL_START_DATE(String gOL_START_DATE) {
            this.gOL_START_DATE = gOL_START_DATE;
        }

        public String getgOL_COMPTCY_LEVEL() {
            return gOL_COMPTCY_LEVEL;
        }

        public void setgOL_COMPTCY_LEVEL(String gOL_COMPTCY_LEVEL) {
            this.gOL_COMPTCY_LEVEL = gOL_COMPTCY_LEVEL;
        }

        public String getgROUP_GOLONGAN() {
            return gROUP_GOLONGAN;
        }

        public void setgROUP_GOLONGAN(String gROUP_GOLONGAN) {
            this.gROUP_GOLONGAN = gROUP_GOLONGAN;
        }

        public String getlAST_EDUCATION() {
            return lAST_EDUCATION;
        }

        public void setlAST_EDUCATION(String lAST_EDUCATION) {
            this.lAST_EDUCATION = lAST_EDUCATION;
        }

        public String getlAST_EDU_TIMESTAMP_ELLIPSE() {
            return lAST_EDU_TIMESTAMP_ELLIPSE;
        }

        public void setlAST_EDU_TIMESTAMP_ELLIPSE(String lAST_EDU_TIMESTAMP_ELLIPSE) {
            this.lAST_EDU_TIMESTAMP_ELLIPSE = lAST_EDU_TIMESTAMP_ELLIPSE;
        }

        public String getrANK_DESC() {
            return rANK_DESC;
        }

        public void setrANK_DESC(String rANK_DESC) {
            this.rANK_DESC = rANK_DESC;
        }

        public String getrANK_START_DATE() {
            return rANK_START_DATE;
        }

        public void setrANK_START_DATE(String rANK_START_DATE) {
            this.rANK_START_DATE = rANK_START_DATE;
        }

        public String getrANKS_START_DATE() {
            return rANKS_START_DATE;
        }

        public void setrANKS_START_DATE(String rANKS_START_DATE) {
            this.rANKS_START_DATE = rANKS_START_DATE;
        }

        public String getpOSITION_START_DATE() {
            return pOSITION_START_DATE;
        }

        public void setpOSITION_START_DATE(String pOSITION_START_DATE) {
            this.pOSITION_START_DATE = pOSITION_START_DATE;
        }

        public String getsECONDARY_POSITION_ID() {
            return sECONDARY_POSITION_ID;
        }

        public void setsECONDARY_POSITION_ID(String sECONDARY_POSITION_ID) {
            this.sECONDARY_POSITION_ID = sECONDARY_POSITION_ID;
        }

        public String getsTAFF_CATEG() {
            return sTAFF_CATEG;
        }

        public void setsTAFF_CATEG(String sTAFF_CATEG) {
            this.sTAFF_CATEG = sTAFF_CATEG;
        }

        public String getsTAFF_CATEG_DESC() {
            return sTAFF_CATEG_DESC;
        }

        public void setsTAFF_CATEG_DESC(String sTAFF_CATEG_DESC) {
            this.sTAFF_CATEG_DESC = sTAFF_CATEG_DESC;
        }

        /**
         * Accessors for the two fields declared mid-list; like the rest, they read and write the
         * public field without checks.
         */
        public String getjURUSAN() {
            return jURUSAN;
        }

        public void setjURUSAN(String jURUSAN) {
            this.jURUSAN = jURUSAN;
        }

        public String getuNIVERSITAS() {
            return uNIVERSITAS;
        }

        public void setuNIVERSITAS(String uNIVERSITAS) {
            this.uNIVERSITAS = uNIVERSITAS;
        }

    }

    /**
     * Inner class for a training row keyed by PID. KODE_DESC_TRAINNING is spelled with a doubled
     * N, and Gson matches that spelling exactly, so it must stay as the payload writes it. The
     * accessors read and write the public fields and add no checks.
     */
    public class AllTraining {

        @SerializedName("PID")
        public String pID;
        @SerializedName("KODE_DESC_TRAINNING")
        public String kODE_DESC_TRAINNING;
        @SerializedName("DESKRIPSI_TRAINING")
        public String dESKRIPSI_TRAINING;
        @SerializedName("SILABUS_TRAINING")
        public String sILABUS_TRAINING;

        /**
         * Declared above the sORT field. Java resolves field references regardless of member
         * order, so moving either one changes nothing.
         */
        public int getsORT() {
            return sORT;
        }

        public void setsORT(int sORT) {
            this.sORT = sORT;
        }

        /**
         * A missing key reads as 0. That value sorts ahead of positive values: rows with SORT 2,
         * missing and 1 come out in ascending order as missing, 1, 2.
         */
        @SerializedName("SORT")
        public int sORT;
        /**
         * The audit fields are strings kept as sent; note the key is CREATE_BY while its neighbour
         * is CREATED_TIME.
         */
        @SerializedName("CREATE_BY")
        public String cREATE_BY;
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("LAST_MOD_BY")
        public String lAST_MOD_BY;
        @SerializedName("LAST_MOD_TIME")
        public String lAST_MOD_TIME;

        public String getpID() {
            return pID;
        }

        public void setpID(String pID) {
            this.pID = pID;
        }

        public String getkODE_DESC_TRAINNING() {
            return kODE_DESC_TRAINNING;
        }

        public void setkODE_DESC_TRAINNING(String kODE_DESC_TRAINNING) {
            this.kODE_DESC_TRAINNING = kODE_DESC_TRAINNING;
        }

        public String getdESKRIPSI_TRAINING() {
            return dESKRIPSI_TRAINING;
        }

        public void setdESKRIPSI_TRAINING(String dESKRIPSI_TRAINING) {
            this.dESKRIPSI_TRAINING = dESKRIPSI_TRAINING;
        }

        public String getsILABUS_TRAINING() {
            return sILABUS_TRAINING;
        }

        public void setsILABUS_TRAINING(String sILABUS_TRAINING) {
            this.sILABUS_TRAINING = sILABUS_TRAINING;
        }

        public String getcREATE_BY() {
            return cREATE_BY;
        }

        public void setcREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getcREATED_TIME() {
            return cREATED_TIME;
        }

        public void setcREATED_TIME(String cREATED_TIME) {
            this.cREATED_TIME = cREATED_TIME;
        }

        public String getlAST_MOD_BY() {
            return lAST_MOD_BY;
        }

        public void setlAST_MOD_BY(String lAST_MOD_BY) {
            this.lAST_MOD_BY = lAST_MOD_BY;
        }

        public String getlAST_MOD_TIME() {
            return lAST_MOD_TIME;
        }

        public void setlAST_MOD_TIME(String lAST_MOD_TIME) {
            this.lAST_MOD_TIME = lAST_MOD_TIME;
        }

    }

    /**
     * Same keys as AllTraining but with getters only. Values can still be changed through the
     * public fields, and Gson fills them in the same way as the other types.
     */
    public class Atmp {

        @SerializedName("PID")
        public String pID;
        @SerializedName("SORT")
        public int sORT;
        @SerializedName("KODE_DESC_TRAINNING")
        public String kODE_DESC_TRAINNING;
        @SerializedName("DESKRIPSI_TRAINING")
        public String dESKRIPSI_TRAINING;
        @SerializedName("SILABUS_TRAINING")
        public String sILABUS_TRAINING;
        @SerializedName("CREATE_BY")
        public String cREATE_BY;
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("LAST_MOD_BY")
        public String lAST_MOD_BY;
        @SerializedName("LAST_MOD_TIME")
        public String lAST_MOD_TIME;

        public String getpID() {
            return pID;
        }

        public int getsORT() {
            return sORT;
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

    }

    /**
     * Inner class with IS_NEGERI and IS_JOB_SITE flags and a CURRENCY string. All three Tujuan
     * classes declare the same keys, so one JSON entry parses into any of them, and its type comes
     * only from the list key it sits under.
     */
    public class TujuanLuarNegeri {

        @SerializedName("PID")
        public String pID;
        /**
         * TUJUAN and TUJUAN_DESC are separate keys; nothing here fills the description from the
         * code.
         */
        @SerializedName("TUJUAN")
        public String tUJUAN;
        @SerializedName("CURRENCY")
        public String cURRENCY;
        /**
         * A missing key reads as false, the same as an explicit false.
         */
        @SerializedName("IS_NEGERI")
        public boolean iS_NEGERI;

        @SerializedName("TUJUAN_DESC")
        public String tUJUAN_DESC;

        public String gettUJUAN_DESC() {
            return tUJUAN_DESC;
        }

        public void settUJUAN_DESC(String tUJUAN_DESC) {
            this.tUJUAN_DESC = tUJUAN_DESC;
        }

        /**
         * Declared after an accessor pair; member order has no effect on mapping or access.
         */
        @SerializedName("WILAYAH")
        public String wILAYAH;
        @SerializedName("KOTA_BANDARA")
        public String kOTA_BANDARA;
        @SerializedName("SORT")
        public int sORT;
        /**
         * A boolean here, but an int in Employee. A numeric 1 or 0 under this key makes parsing
         * fail rather than being converted, and entries marked inactive are kept in the list, not
         * dropped.
         */
        @SerializedName("ACTIVE_STATUS")
        public boolean aCTIVE_STATUS;
        @SerializedName("IS_JOB_SITE")
        public boolean iS_JOB_SITE;

        public String getpID() {
            return pID;
        }

        public void setpID(String pID) {
            this.pID = pID;
        }

        public String gettUJUAN() {
            return tUJUAN;
        }

        public void settUJUAN(String tUJUAN) {
            this.tUJUAN = tUJUAN;
        }

        public String getcURRENCY() {
            return cURRENCY;
        }

        public void setcURRENCY(String cURRENCY) {
            this.cURRENCY = cURRENCY;
        }

        public boolean isiS_NEGERI() {
            return iS_NEGERI;
        }

        public void setiS_NEGERI(boolean iS_NEGERI) {
            this.iS_NEGERI = iS_NEGERI;
        }

        public String getwILAYAH() {
            return wILAYAH;
        }

        public void setwILAYAH(String wILAYAH) {
            this.wILAYAH = wILAYAH;
        }

        public String getkOTA_BANDARA() {
            return kOTA_BANDARA;
        }

        public void setkOTA_BANDARA(String kOTA_BANDARA) {
            this.kOTA_BANDARA = kOTA_BANDARA;
        }

        public int getsORT() {
            return sORT;
        }

        public void setsORT(int sORT) {
            this.sORT = sORT;
        }

        public boolean isaCTIVE_STATUS() {
            return aCTIVE_STATUS;
        }

        public void setaCTIVE_STATUS(boolean aCTIVE_STATUS) {
            this.aCTIVE_STATUS = aCTIVE_STATUS;
        }

        public boolean isiS_JOB_SITE() {
            return iS_JOB_SITE;
        }

        public void setiS_JOB_SITE(boolean iS_JOB_SITE) {
            this.iS_JOB_SITE = iS_JOB_SITE;
        }

    }

    /**
     * Same keys and accessors as TujuanLuarNegeri, with ACTIVE_STATUS and IS_JOB_SITE declared
     * after the accessors; their position does not change how Gson maps them.
     */
    public class TujuanDalamNegeri {

        @SerializedName("PID")
        public String pID;
        @SerializedName("TUJUAN")
        public String tUJUAN;
        @SerializedName("CURRENCY")
        public String cURRENCY;
        @SerializedName("IS_NEGERI")
        public boolean iS_NEGERI;
        @SerializedName("WILAYAH")
        public String wILAYAH;
        @SerializedName("KOTA_BANDARA")
        public String kOTA_BANDARA;
        @SerializedName("TUJUAN_DESC")
        public String tUJUAN_DESC;

        public String gettUJUAN_DESC() {
            return tUJUAN_DESC;
        }

        public void settUJUAN_DESC(String tUJUAN_DESC) {
            this.tUJUAN_DESC = tUJUAN_DESC;
        }

        /**
         * Stored only; the list holding these entries keeps JSON array order whatever SORT says.
         */
        @SerializedName("SORT")
        public int sORT;

        public String getpID() {
            return pID;
        }

        public void setpID(String pID) {
            this.pID = pID;
        }

        public String gettUJUAN() {
            return tUJUAN;
        }

        public void settUJUAN(String tUJUAN) {
            this.tUJUAN = tUJUAN;
        }

        public String getcURRENCY() {
            return cURRENCY;
        }

        public void setcURRENCY(String cURRENCY) {
            this.cURRENCY = cURRENCY;
        }

        public boolean isiS_NEGERI() {
            return iS_NEGERI;
        }

        public void setiS_NEGERI(boolean iS_NEGERI) {
            this.iS_NEGERI = iS_NEGERI;
        }

        public String getwILAYAH() {
            return wILAYAH;
        }

        public void setwILAYAH(String wILAYAH) {
            this.wILAYAH = wILAYAH;
        }

        public String getkOTA_BANDARA() {
            return kOTA_BANDARA;
        }

        public void setkOTA_BANDARA(String kOTA_BANDARA) {
            this.kOTA_BANDARA = kOTA_BANDARA;
        }

        public int getsORT() {
            return sORT;
        }

        public void setsORT(int sORT) {
            this.sORT = sORT;
        }

        /**
         * Boolean, as in the other Tujuan classes; a missing key reads as false, so a missing
         * value looks the same as inactive.
         */
        @SerializedName("ACTIVE_STATUS")
        public boolean aCTIVE_STATUS;
        @SerializedName("IS_JOB_SITE")
        public boolean iS_JOB_SITE;

        public boolean isaCTIVE_STATUS() {
            return aCTIVE_STATUS;
        }

        public void setaCTIVE_STATUS(boolean aCTIVE_STATUS) {
            this.aCTIVE_STATUS = aCTIVE_STATUS;
        }

        public boolean isiS_JOB_SITE() {
            return iS_JOB_SITE;
        }

        public void setiS_JOB_SITE(boolean iS_JOB_SITE) {
            this.iS_JOB_SITE = iS_JOB_SITE;
        }

    }

    /**
     * Same keys as the other Tujuan classes. Its IS_JOB_SITE value comes from the payload and is
     * not forced to true by membership in tujuan_jobsite.
     */
    public class TujuanJobsite {

        @SerializedName("PID")
        public String pID;
        @SerializedName("TUJUAN")
        public String tUJUAN;
        /**
         * Holds the entry's own CURRENCY text, separate from the top-level currency list.
         */
        @SerializedName("CURRENCY")
        public String cURRENCY;
        @SerializedName("IS_NEGERI")
        public boolean iS_NEGERI;
        @SerializedName("WILAYAH")
        public String wILAYAH;
        @SerializedName("KOTA_BANDARA")
        public String kOTA_BANDARA;
        @SerializedName("TUJUAN_DESC")
        public String tUJUAN_DESC;

        public String gettUJUAN_DESC() {
            return tUJUAN_DESC;
        }

        public void settUJUAN_DESC(String tUJUAN_DESC) {
            this.tUJUAN_DESC = tUJUAN_DESC;
        }

        @SerializedName("SORT")
        public int sORT;

        public String getpID() {
            return pID;
        }

        public void setpID(String pID) {
            this.pID = pID;
        }

        public String gettUJUAN() {
            return tUJUAN;
        }

        public void settUJUAN(String tUJUAN) {
            this.tUJUAN = tUJUAN;
        }

        public String getcURRENCY() {
            return cURRENCY;
        }

        public void setcURRENCY(String cURRENCY) {
            this.cURRENCY = cURRENCY;
        }

        public boolean isiS_NEGERI() {
            return iS_NEGERI;
        }

        public void setiS_NEGERI(boolean iS_NEGERI) {
            this.iS_NEGERI = iS_NEGERI;
        }

        public String getwILAYAH() {
            return wILAYAH;
        }

        public void setwILAYAH(String wILAYAH) {
            this.wILAYAH = wILAYAH;
        }

        public String getkOTA_BANDARA() {
            return kOTA_BANDARA;
        }

        public void setkOTA_BANDARA(String kOTA_BANDARA) {
            this.kOTA_BANDARA = kOTA_BANDARA;
        }

        public int getsORT() {
            return sORT;
        }

        public void setsORT(int sORT) {
            this.sORT = sORT;
        }

        @SerializedName("ACTIVE_STATUS")
        public boolean aCTIVE_STATUS;
        @SerializedName("IS_JOB_SITE")
        public boolean iS_JOB_SITE;

        public boolean isaCTIVE_STATUS() {
            return aCTIVE_STATUS;
        }

        public void setaCTIVE_STATUS(boolean aCTIVE_STATUS) {
            this.aCTIVE_STATUS = aCTIVE_STATUS;
        }

        public boolean isiS_JOB_SITE() {
            return iS_JOB_SITE;
        }

        public void setiS_JOB_SITE(boolean iS_JOB_SITE) {
            this.iS_JOB_SITE = iS_JOB_SITE;
        }

    }

    /**
     * An id and description pair. The keys carry the NARASUMBER suffix, so a payload sending plain
     * PID leaves pID_NARASUMBER null.
     */
    public class Narasumber {

        @SerializedName("PID_NARASUMBER")
        public String pID_NARASUMBER;
        @SerializedName("NARASUMBER_DESC")
        public String nARASUMBER_DESC;

        public String getpID_NARASUMBER() {
            return pID_NARASUMBER;
        }

        public void setpID_NARASUMBER(String pID_NARASUMBER) {
            this.pID_NARASUMBER = pID_NARASUMBER;
        }

        public String getnARASUMBER_DESC() {
            return nARASUMBER_DESC;
        }

        public void setnARASUMBER_DESC(String nARASUMBER_DESC) {
            this.nARASUMBER_DESC = nARASUMBER_DESC;
        }

    }

    /**
     * Inner class for one competency row. Its active flag uses the key IS_ACTIVE, not
     * ACTIVE_STATUS as in the other types, so a payload using ACTIVE_STATUS here leaves iS_ACTIVE
     * false.
     */
    public class Competency {

        @SerializedName("PID")
        public String pID;
        /**
         * KODE_JENIS and KODE_KOMPETENSI are separate codes, each kept as text as sent.
         */
        @SerializedName("KODE_JENIS")
        public String kODE_JENIS;
        @SerializedName("KODE_KOMPETENSI")
        public String kODE_KOMPETENSI;
        /**
         * This key starts with CODE, not KODE like its neighbours; the annotation must keep that
         * exact spelling or the field stays null.
         */
        @SerializedName("CODE_DESC_KOMPETENSI")
        public String cODE_DESC_KOMPETENSI;
        @SerializedName("NAMA_KOMPETENSI")
        public String nAMA_KOMPETENSI;
        @SerializedName("DESKRIPSI_KOMPETENSI")
        public String dESKRIPSI_KOMPETENSI;
        /**
         * A missing key reads as false, so rows from a payload without this key all look inactive.
         */
        @SerializedName("IS_ACTIVE")
        public boolean iS_ACTIVE;
        /**
         * Audit strings kept as sent, with CREATE_BY beside CREATED_TIME as in the training rows.
         */
        @SerializedName("CREATE_BY")
        public String cREATE_BY;
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("LAST_MOD_BY")
        public String lAST_MOD_BY;
        @SerializedName("LAST_MOD_TIME")
        public String lAST_MOD_TIME;

        public String getpID() {
            return pID;
        }

        public void setpID(String pID) {
            this.pID = pID;
        }

        public String getkODE_JENIS() {
            return kODE_JENIS;
        }

        public void setkODE_JENIS(String kODE_JENIS) {
            this.kODE_JENIS = kODE_JENIS;
        }

        public String getkODE_KOMPETENSI() {
            return kODE_KOMPETENSI;
        }

        public void setkODE_KOMPETENSI(String kODE_KOMPETENSI) {
            this.kODE_KOMPETENSI = kODE_KOMPETENSI;
        }

        public String getcODE_DESC_KOMPETENSI() {
            return cODE_DESC_KOMPETENSI;
        }

        public void setcODE_DESC_KOMPETENSI(String cODE_DESC_KOMPETENSI) {
            this.cODE_DESC_KOMPETENSI = cODE_DESC_KOMPETENSI;
        }

        public String getnAMA_KOMPETENSI() {
            return nAMA_KOMPETENSI;
        }

        public void setnAMA_KOMPETENSI(String nAMA_KOMPETENSI) {
            this.nAMA_KOMPETENSI = nAMA_KOMPETENSI;
        }

        public String getdESKRIPSI_KOMPETENSI() {
            return dESKRIPSI_KOMPETENSI;
        }

        public void setdESKRIPSI_KOMPETENSI(String dESKRIPSI_KOMPETENSI) {
            this.dESKRIPSI_KOMPETENSI = dESKRIPSI_KOMPETENSI;
        }

        public boolean isiS_ACTIVE() {
            return iS_ACTIVE;
        }

        public void setiS_ACTIVE(boolean iS_ACTIVE) {
            this.iS_ACTIVE = iS_ACTIVE;
        }

        public String getcREATE_BY() {
            return cREATE_BY;
        }

        public void setcREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public String getcREATED_TIME() {
            return cREATED_TIME;
        }

        public void setcREATED_TIME(String cREATED_TIME) {
            this.cREATED_TIME = cREATED_TIME;
        }

        public String getlAST_MOD_BY() {
            return lAST_MOD_BY;
        }

        public void setlAST_MOD_BY(String lAST_MOD_BY) {
            this.lAST_MOD_BY = lAST_MOD_BY;
        }

        public String getlAST_MOD_TIME() {
            return lAST_MOD_TIME;
        }

        public void setlAST_MOD_TIME(String lAST_MOD_TIME) {
            this.lAST_MOD_TIME = lAST_MOD_TIME;
        }

    }
}
