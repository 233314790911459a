/*
 * Holds the decoded form of a JSON payload whose top level carries a status flag, a remarks string
 * and an array of records. Gson decodes each record into a DataRisalah by reflection on its
 * fields. Gson matches each JSON key to the field whose @SerializedName equals it, so renaming a
 * Java field is harmless, but editing an annotation string changes which key is read. Nothing here
 * validates or converts values: dates, codes and step values stay as the raw strings the sender
 * put in, and callers read them back through plain getters.
 */
package com.calnovik.general.jiep.moving.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsRisalahResource {
    /**
     * Non-static inner class, so code outside this file can only create one with new through an
     * existing outer instance, as in resource.new DataRisalah(). It has no setters, so values are
     * written directly to the public fields or by Gson.
     */
    public class DataRisalah {
        /**
         * Each annotation value is the exact JSON key, upper-case with underscores; a field whose
         * key is absent keeps its default, null for strings.
         */
        @SerializedName("MANFAAT_SUBMIT_DATE")
        public String mANFAAT_SUBMIT_DATE;
        @SerializedName("AREA")
        public String aREA;
        @SerializedName("BERANGKAT_TRAINING")
        public String bERANGKAT_TRAINING;
        /**
         * Primitive int: a missing or null BIAYA leaves 0, so a zero amount and an absent one look
         * the same. A decimal such as 1500.5 or a non-numeric string makes Gson fail the whole
         * parse rather than round.
         */
        @SerializedName("BIAYA")
        public int bIAYA;
        @SerializedName("CREATED_BY")
        public String cREATED_BY;
        @SerializedName("CREATED_DATE")
        public String cREATED_DATE;
        @SerializedName("CURRENCY")
        public String cURRENCY;
        @SerializedName("DEPT_CODE")
        public String dEPT_CODE;
        @SerializedName("DEPT_DESC")
        public String dEPT_DESC;
        @SerializedName("DISTRIK_SESSION")
        public String dISTRIK_SESSION;
        @SerializedName("DIV_CODE")
        public String dIV_CODE;
        @SerializedName("DIV_DESC")
        public String dIV_DESC;
        @SerializedName("DSTRCT_CODE")
        public String dSTRCT_CODE;
        @SerializedName("EMAIL_APPROVER_ALL")
        public String eMAIL_APPROVER_ALL;
        @SerializedName("IDENTITY_SUBMIT_DATE")
        public String iDENTITY_SUBMIT_DATE;
        /**
         * Primitive booleans default to false when the key is missing or null, so false here can
         * also mean the sender omitted the value.
         */
        @SerializedName("IS_JOBSITE")
        public boolean iS_JOBSITE;
        @SerializedName("IS_PLAN_ATMP")
        public boolean iS_PLAN_ATMP;
        /**
         * Declared int rather than boolean, so a JSON true or false for this key fails the parse;
         * callers compare it numerically.
         */
        @SerializedName("IS_VALID_KODE_PELATIHAN")
        public int iS_VALID_KODE_PELATIHAN;
        @SerializedName("KEMBALI_TRAINING")
        public String kEMBALI_TRAINING;
        @SerializedName("KOMPETENSI_CODE")
        public String kOMPETENSI_CODE;
        @SerializedName("KOMPETENSI_DESC")
        public String kOMPETENSI_DESC;
        @SerializedName("LOKASI_TRAINING")
        public String lOKASI_TRAINING;
        @SerializedName("MANFAAT_BAGI_KARYAWAN")
        public String mANFAAT_BAGI_KARYAWAN;

        /**
         * Sits among the field declarations but is an ordinary getter like those further down; its
         * position has no effect on parsing.
         */
        public String getmANFAAT_SUBMIT_DATE() { return mANFAAT_SUBMIT_DATE; }

        @SerializedName("MANFAAT_BAGI_PERUSAHAAN")
        public String mANFAAT_BAGI_PERUSAHAAN;
        @SerializedName("MULAI_TRAINING")
        public String mULAI_TRAINING;
        @SerializedName("NAMA_APPROVER_ALL")
        public String nAMA_APPROVER_ALL;
        @SerializedName("NAMA_APPROVER_SECONDARY_ALL")
        public String nAMA_APPROVER_SECONDARY_ALL;
        @SerializedName("NAMA_ATASAN")
        public String nAMA_ATASAN;
        @SerializedName("NAMA_PENYELENGGARA")
        public String nAMA_PENYELENGGARA;
        @SerializedName("NAME")
        public String nAME;
        @SerializedName("NARASUMBER")
        public String nARASUMBER;
        @SerializedName("NARASUMBER_SUBMIT_DATE")
        public String nARASUMBER_SUBMIT_DATE;
        @SerializedName("NO_DOCUMENT")
        public String nO_DOCUMENT;
        @SerializedName("NRP")
        public String nRP;
        @SerializedName("NRP_APPROVER_ALL")
        public String nRP_APPROVER_ALL;
        @SerializedName("NRP_APPROVER_SECONDARY_ALL")
        public String nRP_APPROVER_SECONDARY_ALL;
        @SerializedName("NRP_ATASAN")
        public String nRP_ATASAN;
        @SerializedName("PELAKSANAAN_SUBMIT_DATE")
        public String pELAKSANAAN_SUBMIT_DATE;
        @SerializedName("PID_REGISTRASI_PELATIHAN")
        public String pID_REGISTRASI_PELATIHAN;
        @SerializedName("POSITION_ID")
        public String pOSITION_ID;
        @SerializedName("POS_TITLE")
        public String pOS_TITLE;
        /**
         * Also a primitive int, so a missing PROFILE_ID reads as 0, which callers cannot tell
         * apart from a real id of 0.
         */
        @SerializedName("PROFILE_ID")
        public int pROFILE_ID;
        @SerializedName("RANGKUMAN_MATERI_PELATIHAN")
        public String rANGKUMAN_MATERI_PELATIHAN;
        @SerializedName("SELESAI_TRAINING")
        public String sELESAI_TRAINING;
        /**
         * Declared Object, so Gson picks the Java type from the JSON token: a number such as 2
         * arrives as the Double 2.0, a string as String, an object as a map, an array as a list
         * and null as null. Callers must check the type before casting.
         */
        @SerializedName("STATUS_APPROVAL_TRAINING_CODE")
        public Object sTATUS_APPROVAL_TRAINING_CODE;
        @SerializedName("STATUS_DOCUMENT")
        public String sTATUS_DOCUMENT;
        @SerializedName("STATUS_PELATIHAN_ALL")
        public String sTATUS_PELATIHAN_ALL;
        @SerializedName("STATUS_RISALAH")
        public String sTATUS_RISALAH;
        /**
         * Like the other String fields, a JSON number sent here, such as 3, is read by Gson as the
         * text "3", so numeric comparison needs parsing first.
         */
        @SerializedName("STEP")
        public String sTEP;
        @SerializedName("TRAINING_ATMP_ADMP_SUBMIT_DATE")
        public String tRAINING_ATMP_ADMP_SUBMIT_DATE;
        @SerializedName("TRAINING_ATMP_CODE")
        public String tRAINING_ATMP_CODE;
        @SerializedName("TRAINING_ATMP_DESC")
        public String tRAINING_ATMP_DESC;
        @SerializedName("TRAINING_DONE")
        public boolean tRAINING_DONE;
        @SerializedName("TRAINING_INFO_SUBMIT_DATE")
        public String tRAINING_INFO_SUBMIT_DATE;
        @SerializedName("UPDATED_BY")
        public String uPDATED_BY;
        @SerializedName("UPDATED_DATE")
        public String uPDATED_DATE;

        public String getaREA() {
            return aREA;
        }

        public String getbERANGKAT_TRAINING() {
            return bERANGKAT_TRAINING;
        }

        public int getbIAYA() {
            return bIAYA;
        }

        public String getcREATED_BY() {
            return cREATED_BY;
        }

        public String getcREATED_DATE() {
            return cREATED_DATE;
        }

        public String getcURRENCY() {
            return cURRENCY;
        }

        public String getdEPT_CODE() {
            return dEPT_CODE;
        }

        public String getdEPT_DESC() {
            return dEPT_DESC;
        }

        public String getdISTRIK_SESSION() {
            return dISTRIK_SESSION;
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

        public String geteMAIL_APPROVER_ALL() {
            return eMAIL_APPROVER_ALL;
        }

        public String getiDENTITY_SUBMIT_DATE() {
            return iDENTITY_SUBMIT_DATE;
        }

        public int getiS_VALID_KODE_PELATIHAN() {
            return iS_VALID_KODE_PELATIHAN;
        }

        public String getkEMBALI_TRAINING() {
            return kEMBALI_TRAINING;
        }

        public String getkOMPETENSI_CODE() {
            return kOMPETENSI_CODE;
        }

        public String getkOMPETENSI_DESC() {
            return kOMPETENSI_DESC;
        }

        public String getlOKASI_TRAINING() {
            return lOKASI_TRAINING;
        }

        public String getmANFAAT_BAGI_KARYAWAN() {
            return mANFAAT_BAGI_KARYAWAN;
        }

        public String getmANFAAT_BAGI_PERUSAHAAN() {
            return mANFAAT_BAGI_PERUSAHAAN;
        }

        public String getmULAI_TRAINING() {
            return mULAI_TRAINING;
        }

        public String getnAMA_APPROVER_ALL() {
            return nAMA_APPROVER_ALL;
        }

        public String getnAMA_APPROVER_SECONDARY_ALL() {
            return nAMA_APPROVER_SECONDARY_ALL;
        }

        public String getnAMA_ATASAN() {
            return nAMA_ATASAN;
        }

        public String getnAMA_PENYELENGGARA() {
            return nAMA_PENYELENGGARA;
        }

        public String getnAME() {
            return nAME;
        }

        public String getnARASUMBER() {
            return nARASUMBER;
        }

        public String getnARASUMBER_SUBMIT_DATE() {
            return nARASUMBER_SUBMIT_DATE;
        }

        public String getnO_DOCUMENT() {
            return nO_DOCUMENT;
        }

        public String getnRP() {
            return nRP;
        }

        public String getnRP_APPROVER_ALL() {
            return nRP_APPROVER_ALL;
        }

        public String getnRP_APPROVER_SECONDARY_ALL() {
            return nRP_APPROVER_SECONDARY_ALL;
        }

        public String getnRP_ATASAN() {
            return nRP_ATASAN;
        }

        public String getpELAKSANAAN_SUBMIT_DATE() {
            return pELAKSANAAN_SUBMIT_DATE;
        }

        public String getpID_REGISTRASI_PELATIHAN() {
            return pID_REGISTRASI_PELATIHAN;
        }

        public String getpOSITION_ID() {
            return pOSITION_ID;
        }

        public String getpOS_TITLE() {
            return pOS_TITLE;
        }

        public int getpROFILE_ID() {
            return pROFILE_ID;
        }

        public String getrANGKUMAN_MATERI_PELATIHAN() {
            return rANGKUMAN_MATERI_PELATIHAN;
        }

        public String getsELESAI_TRAINING() {
            return sELESAI_TRAINING;
        }

        /**
         * Returns whatever untyped value Gson stored, with no conversion.
         */
        public Object getsTATUS_APPROVAL_TRAINING_CODE() {
            return sTATUS_APPROVAL_TRAINING_CODE;
        }

        public String getsTATUS_DOCUMENT() {
            return sTATUS_DOCUMENT;
        }

        public String getsTATUS_PELATIHAN_ALL() {
            return sTATUS_PELATIHAN_ALL;
        }

        public String getsTATUS_RISALAH() {
            return sTATUS_RISALAH;
        }

        public String getsTEP() {
            return sTEP;
        }

        public String gettRAINING_ATMP_ADMP_SUBMIT_DATE() {
            return tRAINING_ATMP_ADMP_SUBMIT_DATE;
        }

        public String gettRAINING_ATMP_CODE() {
            return tRAINING_ATMP_CODE;
        }

        public String gettRAINING_ATMP_DESC() {
            return tRAINING_ATMP_DESC;
        }

        public String gettRAINING_INFO_SUBMIT_DATE() {
            return tRAINING_INFO_SUBMIT_DATE;
        }

        public String getuPDATED_BY() {
            return uPDATED_BY;
        }

        public String getuPDATED_DATE() {
            return uPDATED_DATE;
        }

        /**
         * Boolean fields use the is prefix instead of get; these return false both for a sent
         * false and for a missing key.
         */
        public boolean isiS_JOBSITE() {
            return iS_JOBSITE;
        }

        public boolean isiS_PLAN_ATMP() {
            return iS_PLAN_ATMP;
        }

        public boolean istRAINING_DONE() {
            return tRAINING_DONE;
        }
    }

    /**
     * Stays null when the key is absent or null, while an empty JSON array gives an empty list, so
     * callers that iterate must handle both cases.
     */
    public List<DataRisalah> data_risalah;
    public String remarks;
    /**
     * Primitive, so a payload without status reads as false.
     */
    public boolean status;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen through
     * this object.
     */
    public List<DataRisalah> getData_risalah() {
        return data_risalah;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    public void setData_risalah(List<DataRisalah> data_risalah) {
        this.data_risalah = data_risalah;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
