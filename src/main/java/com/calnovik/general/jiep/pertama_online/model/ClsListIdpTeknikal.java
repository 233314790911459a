/*
 * Holds one parsed JSON response whose data list carries, per row, a wide flat record: identity
 * and position strings, skill and career ids with descriptions, several people blocks, and int
 * totals and statuses. Gson maps each upper-case JSON key to a field through @SerializedName,
 * while the envelope fields and is_updated_on_menu_ca are matched on their own names. The outer
 * class offers getters and setters, but Datum offers getters only, so after parsing a row changes
 * only through direct writes to its public fields. No value is computed, checked or kept
 * consistent with another here; every getter returns one field unchanged.
 */
package com.calnovik.general.jiep.pertama_online.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsListIdpTeknikal {
    /**
     * Un-annotated, so the JSON keys must be exactly error and remarks under Gson's default
     * naming; an absent key leaves null.
     */
    public String error, remarks;
    /**
     * Primitive boolean: a missing or JSON-null status key reads as false, indistinguishable from
     * an explicit false.
     */
    public boolean status;
    /**
     * Null when the data key is absent, empty for an empty JSON array; check before iterating.
     */
    public List<Datum> data;

    /**
     * Non-static inner class, so each Datum is tied to an enclosing ClsListIdpTeknikal; building
     * one outside Gson needs outer.new Datum(). It has no setters, so the getters below are
     * read-only views of public fields.
     */
    public class Datum{
        /**
         * Annotation strings must match the server keys exactly, including case; renaming the Java
         * field alone is harmless, changing the string breaks the mapping and leaves the field
         * null or 0.
         */
        @SerializedName("NRP")
        public String nRP;

        @SerializedName("NAMA")
        public String nAMA;

        @SerializedName("PID_TENAGA_AHLI")
        public String pID_TENAGA_AHLI;

        /**
         * Declared int, so Gson must read PHOTO_URL as a number or numeric string; any other value
         * makes the whole response fail to parse, and an absent key leaves 0.
         */
        @SerializedName("PHOTO_URL")
        public int pHOTO_URL;

        @SerializedName("PID_IDP_TENAGA_AHLI")
        public String pID_IDP_TENAGA_AHLI;

        /**
         * iDP_YEAR is kept as text while iDP_SEMESTER is an int, so year comparisons on this field
         * are string comparisons unless the caller parses it first.
         */
        @SerializedName("IDP_YEAR")
        public String iDP_YEAR;

        @SerializedName("IDP_SEMESTER")
        public int iDP_SEMESTER;

        /**
         * LAST_UPDATE, CREATION_DATE, BIRTH_DATE and HIRE_DATE are stored as plain strings;
         * nothing here parses them, so their format is whatever the server sends.
         */
        @SerializedName("LAST_UPDATE")
        public String lAST_UPDATE;

        @SerializedName("CREATOR")
        public String cREATOR;

        @SerializedName("CREATION_DATE")
        public String cREATION_DATE;

        @SerializedName("PID_MATRIX_ATASAN")
        public String pID_MATRIX_ATASAN;

        @SerializedName("PID_KELOMPOK_KEAHLIAN")
        public String pID_KELOMPOK_KEAHLIAN;

        @SerializedName("KELOMPOK_KEAHLIAN")
        public String kELOMPOK_KEAHLIAN;

        @SerializedName("PID_KEAHLIAN")
        public String pID_KEAHLIAN;

        @SerializedName("KEAHLIAN_DESC")
        public String kEAHLIAN_DESC;

        /**
         * A second id and description pair beside PID_KEAHLIAN and KEAHLIAN_DESC; the two pairs
         * are separate keys and nothing here relates one to the other.
         */
        @SerializedName("PID_KEAHLIAN_OLD")
        public String pID_KEAHLIAN_OLD;

        @SerializedName("KEAHLIAN_DESC_OLD")
        public String kEAHLIAN_DESC_OLD;

        @SerializedName("PID_JALUR_KARIR")
        public String pID_JALUR_KARIR;

        @SerializedName("JALUR_KARIR_DESC")
        public String jALUR_KARIR_DESC;

        @SerializedName("PID_BIDANG_KEILMUAN")
        public String pID_BIDANG_KEILMUAN;

        @SerializedName("BIDANG_KEILMUAN_DESC")
        public String bIDANG_KEILMUAN_DESC;

        @SerializedName("GOLONGAN")
        public String gOLONGAN;

        @SerializedName("POSITION_ID")
        public String pOSITION_ID;

        @SerializedName("POSITION_DESC")
        public String pOSITION_DESC;

        @SerializedName("BIRTH_DATE")
        public String bIRTH_DATE;

        @SerializedName("HIRE_DATE")
        public String hIRE_DATE;

        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;

        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;

        @SerializedName("DIV_CODE")
        public String dIV_CODE;

        @SerializedName("DIV_DESC")
        public String dIV_DESC;

        @SerializedName("DSTRCT_CODE")
        public String dSTRCT_CODE;

        /**
         * The NRP, NAMA, POSITION_ID and POSITION_DESC quartet here repeats for MENGETAHUI,
         * PERSETUJUAN and USULAN_IDP, and again for all four groups with a _2 suffix; each key is
         * read independently, so any one may be null.
         */
        @SerializedName("MENTOR_NRP")
        public String mENTOR_NRP;

        @SerializedName("MENTOR_NAMA")
        public String mENTOR_NAMA;

        @SerializedName("MENTOR_POSITION_ID")
        public String mENTOR_POSITION_ID;

        @SerializedName("MENTOR_POSITION_DESC")
        public String mENTOR_POSITION_DESC;

        @SerializedName("JALUR")
        public String jALUR;

        /**
         * The int code and the STATUS_IDP_DESC text arrive as separate keys; nothing here keeps
         * them in step, so a change to one does not update the other.
         */
        @SerializedName("STATUS_IDP")
        public int sTATUS_IDP;

        @SerializedName("STATUS_IDP_DESC")
        public String sTATUS_IDP_DESC;

        /**
         * TOTAL, LULUS and STATUS come in threes for GE, PL, RK and TRAINING, all ints defaulting
         * to 0 when absent. Any ratio must be computed by the caller with care: TOTAL_GE 4 and
         * LULUS_GE 3 give 3/4 = 0 in Java int division, so cast to double first, and guard a total
         * of 0.
         */
        @SerializedName("TOTAL_GE")
        public int tOTAL_GE;

        @SerializedName("LULUS_GE")
        public int lULUS_GE;

        @SerializedName("STATUS_GE")
        public int sTATUS_GE;

        @SerializedName("TOTAL_PL")
        public int tOTAL_PL;

        @SerializedName("LULUS_PL")
        public int lULUS_PL;

        @SerializedName("STATUS_PL")
        public int sTATUS_PL;

        @SerializedName("TOTAL_RK")
        public int tOTAL_RK;

        @SerializedName("LULUS_RK")
        public int lULUS_RK;

        @SerializedName("STATUS_RK")
        public int sTATUS_RK;

        @SerializedName("TOTAL_TRAINING")
        public int tOTAL_TRAINING;

        @SerializedName("LULUS_TRAINING")
        public int lULUS_TRAINING;

        @SerializedName("STATUS_TRAINING")
        public int sTATUS_TRAINING;

        @SerializedName("MENGETAHUI_POSITION_ID")
        public String mENGETAHUI_POSITION_ID;

        @SerializedName("MENGETAHUI_POSITION_DESC")
        public String mENGETAHUI_POSITION_DESC;

        @SerializedName("MENGETAHUI_NRP")
        public String mENGETAHUI_NRP;

        @SerializedName("MENGETAHUI_NAMA")
        public String mENGETAHUI_NAMA;

        @SerializedName("PERSETUJUAN_POSITION_ID")
        public String pERSETUJUAN_POSITION_ID;

        @SerializedName("PERSETUJUAN_POSITION_DESC")
        public String pERSETUJUAN_POSITION_DESC;

        @SerializedName("PERSETUJUAN_NRP")
        public String pERSETUJUAN_NRP;

        @SerializedName("PERSETUJUAN_NAMA")
        public String pERSETUJUAN_NAMA;

        @SerializedName("USULAN_IDP_POSITION_ID")
        public String uSULAN_IDP_POSITION_ID;

        @SerializedName("USULAN_IDP_POSITION_DESC")
        public String uSULAN_IDP_POSITION_DESC;

        @SerializedName("USULAN_IDP_NRP")
        public String uSULAN_IDP_NRP;

        @SerializedName("USULAN_IDP_NAMA")
        public String uSULAN_IDP_NAMA;

        /**
         * The _2 blocks are a second set of the same four people fields; they are read from their
         * own keys and are null when the server omits them.
         */
        @SerializedName("MENGETAHUI_POSITION_ID_2")
        public String mENGETAHUI_POSITION_ID_2;

        @SerializedName("MENGETAHUI_POSITION_DESC_2")
        public String mENGETAHUI_POSITION_DESC_2;

        @SerializedName("MENGETAHUI_NRP_2")
        public String mENGETAHUI_NRP_2;

        @SerializedName("MENGETAHUI_NAMA_2")
        public String mENGETAHUI_NAMA_2;

        @SerializedName("PERSETUJUAN_POSITION_ID_2")
        public String pERSETUJUAN_POSITION_ID_2;

        @SerializedName("PERSETUJUAN_POSITION_DESC_2")
        public String pERSETUJUAN_POSITION_DESC_2;

        @SerializedName("PERSETUJUAN_NRP_2")
        public String pERSETUJUAN_NRP_2;

        @SerializedName("PERSETUJUAN_NAMA_2")
        public String pERSETUJUAN_NAMA_2;

        @SerializedName("USULAN_IDP_POSITION_ID_2")
        public String uSULAN_IDP_POSITION_ID_2;

        @SerializedName("USULAN_IDP_POSITION_DESC_2")
        public String uSULAN_IDP_POSITION_DESC_2;

        @SerializedName("USULAN_IDP_NRP_2")
        public String uSULAN_IDP_NRP_2;

        @SerializedName("USULAN_IDP_NAMA_2")
        public String uSULAN_IDP_NAMA_2;

        @SerializedName("MENTOR_POSITION_ID_2")
        public String mENTOR_POSITION_ID_2;

        @SerializedName("MENTOR_POSITION_DESC_2")
        public String mENTOR_POSITION_DESC_2;

        @SerializedName("MENTOR_NRP_2")
        public String mENTOR_NRP_2;

        @SerializedName("MENTOR_NAMA_2")
        public String mENTOR_NAMA_2;

        public int is_updated_on_menu_ca;

        /**
         * Each getter here returns its field as stored, with no null check or conversion; String
         * getters may return null and int getters 0 for absent keys.
         */
        public String getnRP() {
            return nRP;
        }

        public String getnAMA() {
            return nAMA;
        }

        public String getpID_TENAGA_AHLI() {
            return pID_TENAGA_AHLI;
        }

        /**
         * Returns the int read from PHOTO_URL, not a string.
         */
        public int getpHOTO_URL() {
            return pHOTO_URL;
        }

        public String getpID_IDP_TENAGA_AHLI() {
            return pID_IDP_TENAGA_AHLI;
        }

        public String getiDP_YEAR() {
            return iDP_YEAR;
        }

        /**
         * Returns the int semester; 0 means the key was absent, JSON null, or sent as 0.
         */
        public int getiDP_SEMESTER() {
            return iDP_SEMESTER;
        }

        public String getlAST_UPDATE() {
            return lAST_UPDATE;
        }

        public String getcREATOR() {
            return cREATOR;
        }

        public String getcREATION_DATE() {
            return cREATION_DATE;
        }

        public String getpID_MATRIX_ATASAN() {
            return pID_MATRIX_ATASAN;
        }

        public String getpID_KELOMPOK_KEAHLIAN() {
            return pID_KELOMPOK_KEAHLIAN;
        }

        public String getkELOMPOK_KEAHLIAN() {
            return kELOMPOK_KEAHLIAN;
        }

        public String getpID_KEAHLIAN() {
            return pID_KEAHLIAN;
        }

        public String getkEAHLIAN_DESC() {
            return kEAHLIAN_DESC;
        }

        public String getpID_KEAHLIAN_OLD() {
            return pID_KEAHLIAN_OLD;
        }

        public String getkEAHLIAN_DESC_OLD() {
            return kEAHLIAN_DESC_OLD;
        }

        public String getpID_JALUR_KARIR() {
            return pID_JALUR_KARIR;
        }

        public String getjALUR_KARIR_DESC() {
            return jALUR_KARIR_DESC;
        }

        public String getpID_BIDANG_KEILMUAN() {
            return pID_BIDANG_KEILMUAN;
        }

        public String getbIDANG_KEILMUAN_DESC() {
            return bIDANG_KEILMUAN_DESC;
        }

        public String getgOLONGAN() {
            return gOLONGAN;
        }

        public String getpOSITION_ID() {
            return pOSITION_ID;
        }

        public String getpOSITION_DESC() {
            return pOSITION_DESC;
        }

        public String getbIRTH_DATE() {
            return bIRTH_DATE;
        }

        public String gethIRE_DATE() {
            return hIRE_DATE;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
        }

        public String getdIV_CODE() {
            return dIV_CODE;
        }

        public String getdIV_DESC() {
            return dIV_DESC;
        }

        public String getdSTRCT_CODE() {
            return dSTRCT_CODE;
        }

        public String getmENTOR_NRP() {
            return mENTOR_NRP;
        }

        public String getmENTOR_NAMA() {
            return mENTOR_NAMA;
        }

        public String getmENTOR_POSITION_ID() {
            return mENTOR_POSITION_ID;
        }

        public String getmENTOR_POSITION_DESC() {
            return mENTOR_POSITION_DESC;
        }

        public String getjALUR() {
            return jALUR;
        }

        /**
         * Returns the int status code; the matching text comes from getsTATUS_IDP_DESC.
         */
        public int getsTATUS_IDP() {
            return sTATUS_IDP;
        }

        public String getsTATUS_IDP_DESC() {
            return sTATUS_IDP_DESC;
        }

        /**
         * Returns the int total; see the note on the field for the division case.
         */
        public int gettOTAL_GE() {
            return tOTAL_GE;
        }

        public int getlULUS_GE() {
            return lULUS_GE;
        }

        public int getsTATUS_GE() {
            return sTATUS_GE;
        }

        public int gettOTAL_PL() {
            return tOTAL_PL;
        }

        public int getlULUS_PL() {
            return lULUS_PL;
        }

        public int getsTATUS_PL() {
            return sTATUS_PL;
        }

        public int gettOTAL_RK() {
            return tOTAL_RK;
        }

        public int getlULUS_RK() {
            return lULUS_RK;
        }

        public int getsTATUS_RK() {
            return sTATUS_RK;
        }

        public int gettOTAL_TRAINING() {
            return tOTAL_TRAINING;
        }

        public int getlULUS_TRAINING() {
            return lULUS_TRAINING;
        }

        public int getsTATUS_TRAINING() {
            return sTATUS_TRAINING;
        }

        public String getmENGETAHUI_POSITION_ID() {
            return mENGETAHUI_POSITION_ID;
        }

        public String getmENGETAHUI_POSITION_DESC() {
            return mENGETAHUI_POSITION_DESC;
        }

        public String getmENGETAHUI_NRP() {
            return mENGETAHUI_NRP;
        }

        public String getmENGETAHUI_NAMA() {
            return mENGETAHUI_NAMA;
        }

        public String getpERSETUJUAN_POSITION_ID() {
            return pERSETUJUAN_POSITION_ID;
        }

        public String getpERSETUJUAN_POSITION_DESC() {
            return pERSETUJUAN_POSITION_DESC;
        }

        public String getpERSETUJUAN_NRP() {
            return pERSETUJUAN_NRP;
        }

        public String getpERSETUJUAN_NAMA() {
            return pERSETUJUAN_NAMA;
        }

        public String getuSULAN_IDP_POSITION_ID() {
            return uSULAN_IDP_POSITION_ID;
        }

        public String getuSULAN_IDP_POSITION_DESC() {
            return uSULAN_IDP_POSITION_DESC;
        }

        public String getuSULAN_IDP_NRP() {
            return uSULAN_IDP_NRP;
        }

        public String getuSULAN_IDP_NAMA() {
            return uSULAN_IDP_NAMA;
        }

        public String getmENGETAHUI_POSITION_ID_2() {
            return mENGETAHUI_POSITION_ID_2;
        }

        public String getmENGETAHUI_POSITION_DESC_2() {
            return mENGETAHUI_POSITION_DESC_2;
        }

        public String getmENGETAHUI_NRP_2() {
            return mENGETAHUI_NRP_2;
        }

        public String getmENGETAHUI_NAMA_2() {
            return mENGETAHUI_NAMA_2;
        }

        public String getpERSETUJUAN_POSITION_ID_2() {
            return pERSETUJUAN_POSITION_ID_2;
        }

        public String getpERSETUJUAN_POSITION_DESC_2() {
            return pERSETUJUAN_POSITION_DESC_2;
        }

        public String getpERSETUJUAN_NRP_2() {
            return pERSETUJUAN_NRP_2;
        }

        public String getpERSETUJUAN_NAMA_2() {
            return pERSETUJUAN_NAMA_2;
        }

        public String getuSULAN_IDP_POSITION_ID_2() {
            return uSULAN_IDP_POSITION_ID_2;
        }

        public String getuSULAN_IDP_POSITION_DESC_2() {
            return uSULAN_IDP_POSITION_DESC_2;
        }

        public String getuSULAN_IDP_NRP_2() {
            return uSULAN_IDP_NRP_2;
        }

        public String getuSULAN_IDP_NAMA_2() {
            return uSULAN_IDP_NAMA_2;
        }

        public String getmENTOR_POSITION_ID_2() {
            return mENTOR_POSITION_ID_2;
        }

        public String getmENTOR_POSITION_DESC_2() {
            return mENTOR_POSITION_DESC_2;
        }

        public String getmENTOR_NRP_2() {
            return mENTOR_NRP_2;
        }

        public String getmENTOR_NAMA_2() {
            return mENTOR_NAMA_2;
        }

        /**
         * Reads the un-annotated field; 0 unless the JSON carried that exact key or code wrote the
         * field.
         */
        public int getIs_updated_on_menu_ca() {
            return is_updated_on_menu_ca;
        }
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy; null if data was never set.
     */
    public List<Datum> getData() {
        return data;
    }

    /**
     * Keeps the given reference without copying, so later changes to that list show here.
     */
    public void setData(List<Datum> data) {
        this.data = data;
    }
}
