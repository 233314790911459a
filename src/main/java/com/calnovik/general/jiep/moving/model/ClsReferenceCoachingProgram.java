/*
 * Holds one JSON response as parsed by Gson. The top level has a status flag, remarks, one
 * employee record, lists of competencies, keywords, themes, coaching program rows and coaching
 * program detail rows, and two plain string lists. Gson fills the public fields by reflection and
 * never calls the getters or setters. It matches each JSON key to a field by its @SerializedName
 * annotation, or by the field's own name when there is none. Nested objects and list elements are
 * built as the inner classes, from each field's declared generic type. Nothing is validated, and a
 * missing key leaves a null reference, an int of 0 or a boolean of false, since no field has an
 * initializer.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The inner classes are non-static, so Java code that builds one directly needs an enclosing
 * instance, as in program.new Theme(). The JSON key for each top-level field is the field name
 * exactly, because none of them is annotated.
 */
public class ClsReferenceCoachingProgram {
    /**
     * Each element is built from one JSON object under the "competency" key. If that key is
     * missing or JSON null, the field stays null rather than an empty list, so iterating it
     * without a null check throws NullPointerException.
     */
    public List<Competency> competency;
    /**
     * A single nested object, not a list. If the JSON gives an array under "employee", Gson
     * expects BEGIN_OBJECT and fails the whole parse with a syntax error.
     */
    public Employee employee;
    /**
     * Plain strings with no wrapper type. Gson's String adapter also accepts numbers and booleans,
     * so an element sent as 3 is stored as "3" and true as "true".
     */
    public List<String> hib_hig;
    public List<Keyword> keyword;
    /**
     * Raw strings like hib_hig. Nothing in this class ties these entries to the PERFORMANCE_TARGET
     * value carried by each detail row.
     */
    public List<String> performance_target;
    /**
     * Filled from the "reguler_coaching_program" key, which must match that spelling exactly,
     * because Gson's default naming does no case or spelling conversion.
     */
    public List<RegulerCoachingProgram> reguler_coaching_program;
    /**
     * The element type is the lower-case inner class of the same name as this field. Java keeps
     * type names and field names in separate namespaces, so the two do not clash.
     */
    public List<reguler_coaching_program_detail> reguler_coaching_program_detail;
    /**
     * Free text copied as sent. It is null when the key is absent or JSON null.
     */
    public String remarks;
    /**
     * A primitive, so a missing key and a JSON null both leave false. Gson skips assigning null to
     * a primitive field, which means an explicit false cannot be told apart from an absent flag.
     */
    public boolean status;
    /**
     * Theme objects come from the "theme" key. Like the other lists, the field stays null when the
     * key is absent.
     */
    public List<Theme> theme;

    /**
     * Returns the field's own list reference, so adding or removing elements through the result
     * changes this object's list.
     */
    public List<Competency> getCompetency() {
        return competency;
    }

    /**
     * Returns null when the response had no "employee" object, so chained calls such as
     * getEmployee().getnAME() need a guard.
     */
    public Employee getEmployee() {
        return employee;
    }

    /**
     * Same live reference as the field. An element read from a JSON number already holds its text
     * form here.
     */
    public List<String> getHib_hig() {
        return hib_hig;
    }

    public List<Keyword> getKeyword() {
        return keyword;
    }

    /**
     * Returns the list as Gson built it, or null when the key was missing.
     */
    public List<String> getPerformance_target() {
        return performance_target;
    }

    public List<RegulerCoachingProgram> getReguler_coaching_program() {
        return reguler_coaching_program;
    }

    /**
     * Each element exposes both the upper-case annotated keys and the lower-case unannotated ones
     * of one detail row.
     */
    public List<reguler_coaching_program_detail> getReguler_coaching_program_detail() {
        return reguler_coaching_program_detail;
    }

    /**
     * No trimming or default is applied, so an empty JSON string comes back as "" and a missing
     * key comes back as null.
     */
    public String getRemarks() {
        return remarks;
    }

    public List<Theme> getTheme() {
        return theme;
    }

    /**
     * Uses the "is" prefix that bean conventions give boolean getters. It returns false for an
     * explicit false, a JSON null and an absent key alike.
     */
    public boolean isStatus() {
        return status;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getCompetency.
     */
    public void setCompetency(List<Competency> competency) {
        this.competency = competency;
    }

    /**
     * Employee is an inner class, so the argument must have been created with some enclosing
     * ClsReferenceCoachingProgram instance. That instance need not be this one.
     */
    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    /**
     * Replaces the whole list reference. Passing null makes getHib_hig return null afterwards.
     */
    public void setHib_hig(List<String> hib_hig) {
        this.hib_hig = hib_hig;
    }

    public void setKeyword(List<Keyword> keyword) {
        this.keyword = keyword;
    }

    /**
     * Like the other setters, this only changes the in-memory object and has no effect on any
     * stored or remote data.
     */
    public void setReguler_coaching_program(List<RegulerCoachingProgram> reguler_coaching_program) {
        this.reguler_coaching_program = reguler_coaching_program;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Overwrites the flag directly. Gson writes this field as a JSON boolean when the object is
     * serialized.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTheme(List<Theme> theme) {
        this.theme = theme;
    }

    /**
     * One competency row. Each upper-case JSON key maps to a field whose name lowercases only the
     * first letter, for example "KODE_KOMPETENSI" to kODE_KOMPETENSI. The annotation keeps that
     * mapping; without it Gson would look for the key "kODE_KOMPETENSI" and leave the field null.
     */
    public class Competency {
        @SerializedName("CODE_DESC_KOMPETENSI")
        public String cODE_DESC_KOMPETENSI;
        /**
         * Kept as the raw string the server sent. No date parsing happens here, so sorting or
         * comparing by time needs the caller to parse the text.
         */
        @SerializedName("CREATED_TIME")
        public String cREATED_TIME;
        @SerializedName("CREATE_BY")
        public String cREATE_BY;
        @SerializedName("DESKRIPSI_KOMPETENSI")
        public String dESKRIPSI_KOMPETENSI;
        /**
         * Gson's boolean adapter reads the JSON string "true" as true and any other string, such
         * as "1", as false. A bare number such as 1 fails the parse.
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
        /**
         * A string key. Compare it with equals, since each parse produces new String instances and
         * == would compare references.
         */
        @SerializedName("PID")
        public String pID;

        /**
         * The getters return the stored values unchanged; an absent key gives null.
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
         * The "is" prefix is used only for the boolean field, and every other accessor here uses
         * "get" followed by the field name as written.
         */
        public boolean isiS_ACTIVE() {
            return iS_ACTIVE;
        }

        /**
         * The setters affect only this object, and Gson writes the new values under the annotated
         * key names when it serializes.
         */
        public void setcODE_DESC_KOMPETENSI(String cODE_DESC_KOMPETENSI) {
            this.cODE_DESC_KOMPETENSI = cODE_DESC_KOMPETENSI;
        }

        public void setcREATED_TIME(String cREATED_TIME) {
            this.cREATED_TIME = cREATED_TIME;
        }

        public void setcREATE_BY(String cREATE_BY) {
            this.cREATE_BY = cREATE_BY;
        }

        public void setdESKRIPSI_KOMPETENSI(String dESKRIPSI_KOMPETENSI) {
            this.dESKRIPSI_KOMPETENSI = dESKRIPSI_KOMPETENSI;
        }

        /**
         * Sets the primitive directly, so a value cannot be cleared back to "absent" once set.
         */
        public void setiS_ACTIVE(boolean iS_ACTIVE) {
            this.iS_ACTIVE = iS_ACTIVE;
        }

        public void setkODE_JENIS(String kODE_JENIS) {
            this.kODE_JENIS = kODE_JENIS;
        }

        public void setkODE_KOMPETENSI(String kODE_KOMPETENSI) {
            this.kODE_KOMPETENSI = kODE_KOMPETENSI;
        }

        public void setlAST_MOD_BY(String lAST_MOD_BY) {
            this.lAST_MOD_BY = lAST_MOD_BY;
        }

        public void setlAST_MOD_TIME(String lAST_MOD_TIME) {
            this.lAST_MOD_TIME = lAST_MOD_TIME;
        }

        public void setnAMA_KOMPETENSI(String nAMA_KOMPETENSI) {
            this.nAMA_KOMPETENSI = nAMA_KOMPETENSI;
        }

        public void setpID(String pID) {
            this.pID = pID;
        }
    }

    /**
     * One employee record, mostly strings. Most keys are upper-case, but some are mixed case, such
     * as "Address_LotusNotes" and "Email_Internet". Matching is case-sensitive and Gson skips
     * unknown keys, so a key sent as "EMAIL_INTERNET" is ignored and the field stays null.
     */
    public class Employee {
        @SerializedName("ACCOUNT_DOMAIN")
        public String aCCOUNT_DOMAIN;
        /**
         * An int, so a fractional value such as 1.5 fails the parse. A quoted number such as "1"
         * is accepted by Gson's reader, and an absent key leaves 0.
         */
        @SerializedName("ACTIVE_STATUS")
        public int aCTIVE_STATUS;
        /**
         * Read as sent. Nothing here computes or checks it against BIRTH_DATE, so the two can
         * disagree.
         */
        @SerializedName("AGE")
        public int aGE;
        @SerializedName("Address_LotusNotes")
        public String address_LotusNotes;
        /**
         * Dates in this class are all raw strings, so their format is whatever the server sends
         * and no parsing error can occur at read time.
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
        /**
         * DEPENDANTS is a string, not a number, so a count sent as 2 is stored as "2".
         */
        @SerializedName("DEPENDANTS")
        public String dEPENDANTS;
        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;
        @SerializedName("DEPT_CODE_DESC")
        public String dEPT_CODE_DESC;
        /**
         * The _OLD and _PERS department codes are separate keys from DEPT_CODE. Each one is filled
         * only from its own key, with no fallback between them.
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
        @SerializedName("Email_Internet")
        public String email_Internet;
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
         * Declared as Object, so Gson picks the runtime type from the JSON token. A string stays a
         * String, a number becomes a Double (812345 reads as 812345.0), and a JSON object becomes
         * a map. Casting it straight to String therefore throws ClassCastException whenever a
         * number arrives.
         */
        @SerializedName("HOME_PHONE_NO")
        public Object hOME_PHONE_NO;
        @SerializedName("ID_EMPLOYEE")
        public String iD_EMPLOYEE;
        /**
         * Read by the same boolean rules as IS_ACTIVE: only a JSON true or the string "true" gives
         * true.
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
        /**
         * NRP, EMPLOYEE_ID and ID_EMPLOYEE are three separate keys, and no code here checks that
         * they agree.
         */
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
         * RANKS and the RANK_ and RANKS_ fields below are distinct keys differing by one letter. A
         * key sent under the other spelling fills the other field, or none, with no error.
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
        /**
         * The three address lines are kept apart, so building one address string is left to
         * callers; an absent line is null, not "".
         */
        @SerializedName("RES_ADDRESS_1")
        public String rES_ADDRESS_1;
        @SerializedName("RES_ADDRESS_2")
        public String rES_ADDRESS_2;
        @SerializedName("RES_ADDRESS_3")
        public String rES_ADDRESS_3;
        @SerializedName("RES_ZIPCODE")
        public String rES_ZIPCODE;
        @SerializedName("SECONDARY_POSITION_ID")
        public String sECONDARY_POSITION_ID;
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
        /**
         * Stored as a plain string. Nothing here links it to another Employee object.
         */
        @SerializedName("SUPERIOR_ID")
        public String sUPERIOR_ID;
        @SerializedName("SURNAME")
        public String sURNAME;
        /**
         * Null when the key is absent, and the string is kept exactly as sent.
         */
        @SerializedName("TERMINATION_DATE")
        public String tERMINATION_DATE;
        @SerializedName("UNIVERSITAS")
        public String uNIVERSITAS;
        @SerializedName("WORK_LOC")
        public String wORK_LOC;
        @SerializedName("WORK_LOC_DESC")
        public String wORK_LOC_DESC;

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
         * Returns 0 both when the JSON sent 0 and when the key was missing.
         */
        public int getaCTIVE_STATUS() {
            return aCTIVE_STATUS;
        }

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
         * Returns the Object exactly as Gson built it, so callers must check instanceof String or
         * Number before using it.
         */
        public Object gethOME_PHONE_NO() {
            return hOME_PHONE_NO;
        }

        public String getiD_EMPLOYEE() {
            return iD_EMPLOYEE;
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

        public String getsECONDARY_POSITION_ID() {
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

        /**
         * False when the key was absent or null, as well as when it was explicitly false.
         */
        public boolean isiS_SECTION_UP() {
            return iS_SECTION_UP;
        }

        /**
         * The setters mirror the fields one to one and do no validation or trimming.
         */
        public void setAddress_LotusNotes(String address_LotusNotes) {
            this.address_LotusNotes = address_LotusNotes;
        }

        public void setEmail_Internet(String email_Internet) {
            this.email_Internet = email_Internet;
        }

        public void setaCCOUNT_DOMAIN(String aCCOUNT_DOMAIN) {
            this.aCCOUNT_DOMAIN = aCCOUNT_DOMAIN;
        }

        /**
         * Stores any int, including negatives; no range is checked.
         */
        public void setaCTIVE_STATUS(int aCTIVE_STATUS) {
            this.aCTIVE_STATUS = aCTIVE_STATUS;
        }

        public void setaGE(int aGE) {
            this.aGE = aGE;
        }

        public void setbIRTH_DATE(String bIRTH_DATE) {
            this.bIRTH_DATE = bIRTH_DATE;
        }

        public void setbIRTH_PLACE(String bIRTH_PLACE) {
            this.bIRTH_PLACE = bIRTH_PLACE;
        }

        public void setbIRTH_PLACE_DESC(String bIRTH_PLACE_DESC) {
            this.bIRTH_PLACE_DESC = bIRTH_PLACE_DESC;
        }

        public void setbLOOD_TYPE(String bLOOD_TYPE) {
            this.bLOOD_TYPE = bLOOD_TYPE;
        }

        public void setcHANGE_REASON(String cHANGE_REASON) {
            this.cHANGE_REASON = cHANGE_REASON;
        }

        public void setcHANGE_REASON_DESC(String cHANGE_REASON_DESC) {
            this.cHANGE_REASON_DESC = cHANGE_REASON_DESC;
        }

        public void setdEPENDANTS(String dEPENDANTS) {
            this.dEPENDANTS = dEPENDANTS;
        }

        public void setdEPT_CODE(String dEPT_CODE) {
            this.dEPT_CODE = dEPT_CODE;
        }

        public void setdEPT_CODE_DESC(String dEPT_CODE_DESC) {
            this.dEPT_CODE_DESC = dEPT_CODE_DESC;
        }

        public void setdEPT_CODE_OLD(String dEPT_CODE_OLD) {
            this.dEPT_CODE_OLD = dEPT_CODE_OLD;
        }

        public void setdEPT_CODE_OLD_DESC(String dEPT_CODE_OLD_DESC) {
            this.dEPT_CODE_OLD_DESC = dEPT_CODE_OLD_DESC;
        }

        public void setdEPT_CODE_PERS(String dEPT_CODE_PERS) {
            this.dEPT_CODE_PERS = dEPT_CODE_PERS;
        }

        public void setdEPT_CODE_PERS_DESC(String dEPT_CODE_PERS_DESC) {
            this.dEPT_CODE_PERS_DESC = dEPT_CODE_PERS_DESC;
        }

        public void setdEPT_DESC(String dEPT_DESC) {
            this.dEPT_DESC = dEPT_DESC;
        }

        public void setdIV_CODE(String dIV_CODE) {
            this.dIV_CODE = dIV_CODE;
        }

        public void setdIV_CODE_DESC(String dIV_CODE_DESC) {
            this.dIV_CODE_DESC = dIV_CODE_DESC;
        }

        public void setdIV_DESC(String dIV_DESC) {
            this.dIV_DESC = dIV_DESC;
        }

        public void setdSTRCT_CODE(String dSTRCT_CODE) {
            this.dSTRCT_CODE = dSTRCT_CODE;
        }

        public void seteMPLOYEE_ID(String eMPLOYEE_ID) {
            this.eMPLOYEE_ID = eMPLOYEE_ID;
        }

        public void seteMP_STATUS(String eMP_STATUS) {
            this.eMP_STATUS = eMP_STATUS;
        }

        public void seteMP_STATUS_DESC(String eMP_STATUS_DESC) {
            this.eMP_STATUS_DESC = eMP_STATUS_DESC;
        }

        public void seteMP_TYPE(String eMP_TYPE) {
            this.eMP_TYPE = eMP_TYPE;
        }

        public void seteMP_TYPE_DESC(String eMP_TYPE_DESC) {
            this.eMP_TYPE_DESC = eMP_TYPE_DESC;
        }

        public void setfIRST_NAME(String fIRST_NAME) {
            this.fIRST_NAME = fIRST_NAME;
        }

        public void setgENDER(String gENDER) {
            this.gENDER = gENDER;
        }

        public void setgENDER_CODE(String gENDER_CODE) {
            this.gENDER_CODE = gENDER_CODE;
        }

        public void setgENDER_DESC(String gENDER_DESC) {
            this.gENDER_DESC = gENDER_DESC;
        }

        public void setgOLONGAN(String gOLONGAN) {
            this.gOLONGAN = gOLONGAN;
        }

        public void setgOL_COMPTCY_LEVEL(String gOL_COMPTCY_LEVEL) {
            this.gOL_COMPTCY_LEVEL = gOL_COMPTCY_LEVEL;
        }

        public void setgOL_START_DATE(String gOL_START_DATE) {
            this.gOL_START_DATE = gOL_START_DATE;
        }

        public void setgROUP_GOLONGAN(String gROUP_GOLONGAN) {
            this.gROUP_GOLONGAN = gROUP_GOLONGAN;
        }

        public void setgROUP_OCCUP_DESC(String gROUP_OCCUP_DESC) {
            this.gROUP_OCCUP_DESC = gROUP_OCCUP_DESC;
        }

        public void setgROUP_OCCUP_TYPE(String gROUP_OCCUP_TYPE) {
            this.gROUP_OCCUP_TYPE = gROUP_OCCUP_TYPE;
        }

        public void sethIRE_DATE(String hIRE_DATE) {
            this.hIRE_DATE = hIRE_DATE;
        }

        public void sethOME_MOBILE_NO(String hOME_MOBILE_NO) {
            this.hOME_MOBILE_NO = hOME_MOBILE_NO;
        }

        /**
         * Accepts any Object. An Integer or String stored here is written back by Gson as a JSON
         * number or string according to its runtime type.
         */
        public void sethOME_PHONE_NO(Object hOME_PHONE_NO) {
            this.hOME_PHONE_NO = hOME_PHONE_NO;
        }

        public void setiD_EMPLOYEE(String iD_EMPLOYEE) {
            this.iD_EMPLOYEE = iD_EMPLOYEE;
        }

        public void setiS_SECTION_UP(boolean iS_SECTION_UP) {
            this.iS_SECTION_UP = iS_SECTION_UP;
        }

        public void setjURUSAN(String jURUSAN) {
            this.jURUSAN = jURUSAN;
        }

        public void setlAST_EDUCATION(String lAST_EDUCATION) {
            this.lAST_EDUCATION = lAST_EDUCATION;
        }

        public void setlAST_EDU_TIMESTAMP_ELLIPSE(String lAST_EDU_TIMESTAMP_ELLIPSE) {
            this.lAST_EDU_TIMESTAMP_ELLIPSE = lAST_EDU_TIMESTAMP_ELLIPSE;
        }

        public void setmARITAL_STATUS(String mARITAL_STATUS) {
            this.mARITAL_STATUS = mARITAL_STATUS;
        }

        public void setmARITAL_STATUS_DESC(String mARITAL_STATUS_DESC) {
            this.mARITAL_STATUS_DESC = mARITAL_STATUS_DESC;
        }

        public void setmODIFIED_DATE(String mODIFIED_DATE) {
            this.mODIFIED_DATE = mODIFIED_DATE;
        }

        public void setnAME(String nAME) {
            this.nAME = nAME;
        }

        public void setnAME_INITCAP(String nAME_INITCAP) {
            this.nAME_INITCAP = nAME_INITCAP;
        }

        public void setnRP(String nRP) {
            this.nRP = nRP;
        }

        public void setoCCUP_STATUS(String oCCUP_STATUS) {
            this.oCCUP_STATUS = oCCUP_STATUS;
        }

        public void setoCCUP_STATUS_DESC(String oCCUP_STATUS_DESC) {
            this.oCCUP_STATUS_DESC = oCCUP_STATUS_DESC;
        }

        public void setoCCUP_TYPE(String oCCUP_TYPE) {
            this.oCCUP_TYPE = oCCUP_TYPE;
        }

        public void setoCCUP_TYPE_DESC(String oCCUP_TYPE_DESC) {
            this.oCCUP_TYPE_DESC = oCCUP_TYPE_DESC;
        }

        public void setpOINT_OF_HIRE(String pOINT_OF_HIRE) {
            this.pOINT_OF_HIRE = pOINT_OF_HIRE;
        }

        public void setpOINT_OF_HIRE_DESC(String pOINT_OF_HIRE_DESC) {
            this.pOINT_OF_HIRE_DESC = pOINT_OF_HIRE_DESC;
        }

        public void setpOSITION_ID(String pOSITION_ID) {
            this.pOSITION_ID = pOSITION_ID;
        }

        public void setpOSITION_START_DATE(String pOSITION_START_DATE) {
            this.pOSITION_START_DATE = pOSITION_START_DATE;
        }

        public void setpOS_TITLE(String pOS_TITLE) {
            this.pOS_TITLE = pOS_TITLE;
        }

        public void setrANKS(String rANKS) {
            this.rANKS = rANKS;
        }

        public void setrANKS_DESC(String rANKS_DESC) {
            this.rANKS_DESC = rANKS_DESC;
        }

        public void setrANKS_START_DATE(String rANKS_START_DATE) {
            this.rANKS_START_DATE = rANKS_START_DATE;
        }

        public void setrANK_DESC(String rANK_DESC) {
            this.rANK_DESC = rANK_DESC;
        }

        public void setrANK_START_DATE(String rANK_START_DATE) {
            this.rANK_START_DATE = rANK_START_DATE;
        }

        public void setrELIGION(String rELIGION) {
            this.rELIGION = rELIGION;
        }

        public void setrELIGION_DESC(String rELIGION_DESC) {
            this.rELIGION_DESC = rELIGION_DESC;
        }

        public void setrES_ADDRESS_1(String rES_ADDRESS_1) {
            this.rES_ADDRESS_1 = rES_ADDRESS_1;
        }

        public void setrES_ADDRESS_2(String rES_ADDRESS_2) {
            this.rES_ADDRESS_2 = rES_ADDRESS_2;
        }

        public void setrES_ADDRESS_3(String rES_ADDRESS_3) {
            this.rES_ADDRESS_3 = rES_ADDRESS_3;
        }

        public void setrES_ZIPCODE(String rES_ZIPCODE) {
            this.rES_ZIPCODE = rES_ZIPCODE;
        }

        public void setsECONDARY_POSITION_ID(String sECONDARY_POSITION_ID) {
            this.sECONDARY_POSITION_ID = sECONDARY_POSITION_ID;
        }

        public void setsERVICE_DATE(String sERVICE_DATE) {
            this.sERVICE_DATE = sERVICE_DATE;
        }

        public void setsTAFF_CATEG(String sTAFF_CATEG) {
            this.sTAFF_CATEG = sTAFF_CATEG;
        }

        public void setsTAFF_CATEG_DESC(String sTAFF_CATEG_DESC) {
            this.sTAFF_CATEG_DESC = sTAFF_CATEG_DESC;
        }

        public void setsTATUS_HIRE(String sTATUS_HIRE) {
            this.sTATUS_HIRE = sTATUS_HIRE;
        }

        public void setsTATUS_HIRE_DESC(String sTATUS_HIRE_DESC) {
            this.sTATUS_HIRE_DESC = sTATUS_HIRE_DESC;
        }

        public void setsUPERIOR_ID(String sUPERIOR_ID) {
            this.sUPERIOR_ID = sUPERIOR_ID;
        }

        public void setsURNAME(String sURNAME) {
            this.sURNAME = sURNAME;
        }

        public void settERMINATION_DATE(String tERMINATION_DATE) {
            this.tERMINATION_DATE = tERMINATION_DATE;
        }

        public void setuNIVERSITAS(String uNIVERSITAS) {
            this.uNIVERSITAS = uNIVERSITAS;
        }

        public void setwORK_LOC(String wORK_LOC) {
            this.wORK_LOC = wORK_LOC;
        }

        public void setwORK_LOC_DESC(String wORK_LOC_DESC) {
            this.wORK_LOC_DESC = wORK_LOC_DESC;
        }
    }

    /**
     * A keyword row with no annotations, so Gson matches JSON keys exactly to these lower-case
     * field names. It has getters only, so Java code changes values through the public fields.
     */
    public class Keyword {
        public String coaching_keyword;
        public String created_by;
        public String created_date;
        public String pid_coaching_keyword;
        /**
         * Holds the same key name as Theme.pid_coaching_theme, but nothing in this class links a
         * keyword to a theme; any matching happens outside it.
         */
        public String pid_coaching_theme;
        /**
         * An int here, unlike the outer boolean status, so an absent key gives 0 and a fractional
         * value fails the parse.
         */
        public int status;
        public String updated_by;
        public String updated_date;

        public String getCoaching_keyword() {
            return coaching_keyword;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getPid_coaching_keyword() {
            return pid_coaching_keyword;
        }

        public String getPid_coaching_theme() {
            return pid_coaching_theme;
        }

        /**
         * Returns 0 for an absent key, the same as an explicit 0.
         */
        public int getStatus() {
            return status;
        }

        public String getUpdated_by() {
            return updated_by;
        }

        public String getUpdated_date() {
            return updated_date;
        }
    }

    /**
     * A summary row for one coaching program, read from upper-case keys through annotations. It
     * has getters only, like Keyword.
     */
    public class RegulerCoachingProgram {
        /**
         * The field name already equals the JSON key, so the annotation and the default mapping
         * agree. The annotation keeps the key fixed if the field is renamed.
         */
        @SerializedName("CATATA_TAMBAHAN")
        public String CATATA_TAMBAHAN;
        @SerializedName("CREATED_DATE")
        public String cREATED_DATE;
        @SerializedName("PID_COACHING_PROGRAM")
        public String pID_COACHING_PROGRAM;
        /**
         * The JSON key ends with an underscore. A key sent as "STATUS" would not match and would
         * leave this at 0.
         */
        @SerializedName("STATUS_")
        public int sTATUS_;
        @SerializedName("TOPIK_TEMA_COACHING")
        public String tOPIK_TEMA_COACHING;
        /**
         * An int, so a total sent as "12" in quotes is still read as 12, while 12.5 fails the
         * parse.
         */
        @SerializedName("TOTAL")
        public int tOTAL;

        public String getCATATA_TAMBAHAN() {
            return CATATA_TAMBAHAN;
        }

        public String getcREATED_DATE() {
            return cREATED_DATE;
        }

        public String getpID_COACHING_PROGRAM() {
            return pID_COACHING_PROGRAM;
        }

        /**
         * Returns the raw int; the meaning of each value is decided outside this class.
         */
        public int getsTATUS_() {
            return sTATUS_;
        }

        public String gettOPIK_TEMA_COACHING() {
            return tOPIK_TEMA_COACHING;
        }

        public int gettOTAL() {
            return tOTAL;
        }
    }

    /**
     * One detail row. It mixes annotated upper-case keys with unannotated lower-case ones, so a
     * single JSON object is expected to carry both casings, for example "DUE_DATE" and
     * "coaching_theme".
     */
    public class reguler_coaching_program_detail {
        @SerializedName("COACHING_OBJECTIVES")
        public String cOACHING_OBJECTIVES;
        @SerializedName("COMPETENCY")
        public String cOMPETENCY;
        /**
         * No annotation, so the JSON key is exactly "coaching_keyword" in lower case.
         */
        public String coaching_keyword;
        public String coaching_theme;
        @SerializedName("DUE_DATE")
        public String dUE_DATE;
        /**
         * A single string per row, kept separate from the outer hib_hig list. No code here checks
         * that the value appears in that list.
         */
        public String hig_or_hib;
        @SerializedName("PERFORMANCE_TARGET")
        public String pERFORMANCE_TARGET;
        @SerializedName("PID_COACHING_PROGRAM")
        public String pID_COACHING_PROGRAM;
        /**
         * PID_COMPETENCY is a separate string from COMPETENCY. Nothing here checks either against
         * the outer competency list.
         */
        @SerializedName("PID_COMPETENCY")
        public String pID_COMPETENCY;
        @SerializedName("PID_DESKRIPSI_COACHING")
        public String pID_DESKRIPSI_COACHING;
        public String pid_coaching_keyword;
        public String pid_coaching_theme;
        /**
         * A string even for numbers. Gson stores the number's literal text, so 25 becomes "25" and
         * 2.5 becomes "2.5", and numeric comparison needs parsing first.
         */
        public String target_number;
        public String target_unit;

        public String getCoaching_keyword() {
            return coaching_keyword;
        }

        public String getCoaching_theme() {
            return coaching_theme;
        }

        public String getHig_or_hib() {
            return hig_or_hib;
        }

        public String getPid_coaching_keyword() {
            return pid_coaching_keyword;
        }

        public String getPid_coaching_theme() {
            return pid_coaching_theme;
        }

        /**
         * Returns text, so "10" sorts before "9" if compared as strings.
         */
        public String getTarget_number() {
            return target_number;
        }

        public String getTarget_unit() {
            return target_unit;
        }

        public String getcOACHING_OBJECTIVES() {
            return cOACHING_OBJECTIVES;
        }

        public String getcOMPETENCY() {
            return cOMPETENCY;
        }

        /**
         * Kept as text, so due dates cannot be compared reliably until they are parsed in a known
         * format.
         */
        public String getdUE_DATE() {
            return dUE_DATE;
        }

        public String getpERFORMANCE_TARGET() {
            return pERFORMANCE_TARGET;
        }

        public String getpID_COACHING_PROGRAM() {
            return pID_COACHING_PROGRAM;
        }

        public String getpID_COMPETENCY() {
            return pID_COMPETENCY;
        }

        public String getpID_DESKRIPSI_COACHING() {
            return pID_DESKRIPSI_COACHING;
        }
    }

    /**
     * A theme row with lower-case unannotated keys, matched to field names exactly. Its status is
     * an int, while the two update fields are declared as Object.
     */
    public class Theme {
        public String coaching_theme;
        public String created_by;
        public String created_date;
        public String pid_coaching_theme;
        /**
         * An absent key leaves 0, and a fractional value fails the parse.
         */
        public int status;
        /**
         * As Object, a JSON null stays null, a string stays a String and a number becomes a
         * Double, so the runtime type depends on the server's output.
         */
        public Object updated_by;
        public Object updated_date;

        public String getCoaching_theme() {
            return coaching_theme;
        }

        public String getCreated_by() {
            return created_by;
        }

        public String getCreated_date() {
            return created_date;
        }

        public String getPid_coaching_theme() {
            return pid_coaching_theme;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the Object as built, so callers check its type before casting.
         */
        public Object getUpdated_by() {
            return updated_by;
        }

        /**
         * Same Object typing as getUpdated_by: a date sent as text arrives as a String, and a
         * numeric timestamp arrives as a Double.
         */
        public Object getUpdated_date() {
            return updated_date;
        }
    }
}
