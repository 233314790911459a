package com.calnovik.general.jiep.moving.model;

import h.k.d.u.c;

import java.util.List;

public class ClsRisalahResource {
    /**
     * This is a non-static inner class, so each instance holds a reference to an enclosing
     * ClsRisalahResource. Code that builds one needs an outer instance (outer.new DataRisalah()),
     * or it must rely on a mechanism that can create it without one.
     */
    public class DataRisalah {
        @c("MANFAAT_SUBMIT_DATE")
        public String mANFAAT_SUBMIT_DATE;
        @c("AREA")
        public String aREA;
        @c("BERANGKAT_TRAINING")
        public String bERANGKAT_TRAINING;
        /**
         * This is a primitive int, so an entry that does not supply it reads as 0. Zero cost and a
         * missing cost cannot be told apart here.
         */
        @c("BIAYA")
        public int bIAYA;
        @c("CREATED_BY")
        public String cREATED_BY;
        @c("CREATED_DATE")
        public String cREATED_DATE;
        @c("CURRENCY")
        public String cURRENCY;
        @c("DEPT_CODE")
        public String dEPT_CODE;
        @c("DEPT_DESC")
        public String dEPT_DESC;
        @c("DISTRIK_SESSION")
        public String dISTRIK_SESSION;
        @c("DIV_CODE")
        public String dIV_CODE;
        @c("DIV_DESC")
        public String dIV_DESC;
        @c("DSTRCT_CODE")
        public String dSTRCT_CODE;
        @c("EMAIL_APPROVER_ALL")
        public String eMAIL_APPROVER_ALL;
        @c("IDENTITY_SUBMIT_DATE")
        public String iDENTITY_SUBMIT_DATE;
        /**
         * This is a primitive boolean, so it defaults to false. An absent flag looks exactly like
         * an explicit false.
         */
        @c("IS_JOBSITE")
        public boolean iS_JOBSITE;
        @c("IS_PLAN_ATMP")
        public boolean iS_PLAN_ATMP;
        /**
         * This is an int, not a boolean. Callers compare it numerically, and its default of 0 is
         * also what a missing value produces.
         */
        @c("IS_VALID_KODE_PELATIHAN")
        public int iS_VALID_KODE_PELATIHAN;
        @c("KEMBALI_TRAINING")
        public String kEMBALI_TRAINING;
        @c("KOMPETENSI_CODE")
        public String kOMPETENSI_CODE;
        @c("KOMPETENSI_DESC")
        public String kOMPETENSI_DESC;
        @c("LOKASI_TRAINING")
        public String lOKASI_TRAINING;
        @c("MANFAAT_BAGI_KARYAWAN")
        public String mANFAAT_BAGI_KARYAWAN;

        /**
         * This getter sits among the field declarations instead of with the other accessors below.
         * Moving it changes nothing, because Java member order does not affect behaviour.
         */
        public String getmANFAAT_SUBMIT_DATE() { return mANFAAT_SUBMIT_DATE; }

        @c("MANFAAT_BAGI_PERUSAHAAN")
        public String mANFAAT_BAGI_PERUSAHAAN;
        @c("MULAI_TRAINING")
        public String mULAI_TRAINING;
        @c("NAMA_APPROVER_ALL")
        public String nAMA_APPROVER_ALL;
        @c("NAMA_APPROVER_SECONDARY_ALL")
        public String nAMA_APPROVER_SECONDARY_ALL;
        @c("NAMA_ATASAN")
        public String nAMA_ATASAN;
        @c("NAMA_PENYELENGGARA")
        public String nAMA_PENYELENGGARA;
        @c("NAME")
        public String nAME;
        @c("NARASUMBER")
        public String nARASUMBER;
        @c("NARASUMBER_SUBMIT_DATE")
        public String nARASUMBER_SUBMIT_DATE;
        @c("NO_DOCUMENT")
        public String nO_DOCUMENT;
        @c("NRP")
        public String nRP;
        @c("NRP_APPROVER_ALL")
        public String nRP_APPROVER_ALL;
        @c("NRP_APPROVER_SECONDARY_ALL")
        public String nRP_APPROVER_SECONDARY_ALL;
        @c("NRP_ATASAN")
        public String nRP_ATASAN;
        @c("PELAKSANAAN_SUBMIT_DATE")
        public String pELAKSANAAN_SUBMIT_DATE;
        @c("PID_REGISTRASI_PELATIHAN")
        public String pID_REGISTRASI_PELATIHAN;
        @c("POSITION_ID")
        public String pOSITION_ID;
        @c("POS_TITLE")
        public String pOS_TITLE;
        /**
         * This is a primitive int, so 0 stands in both for a real zero id and for an absent one.
         */
        @c("PROFILE_ID")
        public int pROFILE_ID;
        @c("RANGKUMAN_MATERI_PELATIHAN")
        public String rANGKUMAN_MATERI_PELATIHAN;
        @c("SELESAI_TRAINING")
        public String sELESAI_TRAINING;
        /**
         * This field is typed Object rather than String or int, so it can hold a value of any
         * shape. Callers must check its runtime type before casting, and a null check alone does
         * not tell them what kind of value is present.
         */
        @c("STATUS_APPROVAL_TRAINING_CODE")
        public Object sTATUS_APPROVAL_TRAINING_CODE;
        @c("STATUS_DOCUMENT")
        public String sTATUS_DOCUMENT;
        @c("STATUS_PELATIHAN_ALL")
        public String sTATUS_PELATIHAN_ALL;
        @c("STATUS_RISALAH")
        public String sTATUS_RISALAH;
        @c("STEP")
        public String sTEP;
        @c("TRAINING_ATMP_ADMP_SUBMIT_DATE")
        public String tRAINING_ATMP_ADMP_SUBMIT_DATE;
        @c("TRAINING_ATMP_CODE")
        public String tRAINING_ATMP_CODE;
        @c("TRAINING_ATMP_DESC")
        public String tRAINING_ATMP_DESC;
        /**
         * This boolean defaults to false, so an entry without this flag reads as not done.
         */
        @c("TRAINING_DONE")
        public boolean tRAINING_DONE;
        @c("TRAINING_INFO_SUBMIT_DATE")
        public String tRAINING_INFO_SUBMIT_DATE;
        @c("UPDATED_BY")
        public String uPDATED_BY;
        @c("UPDATED_DATE")
        public String uPDATED_DATE;

        /**
         * DataRisalah exposes getters only. Its values can still be changed directly, because
         * every field is public.
         */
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
     * These three fields carry no key annotation, unlike the inner class fields. The Java names
     * themselves are therefore the only mapping, and renaming any of them changes which value
     * lands here.
     */
    public List<DataRisalah> data_risalah;
    public String remarks;
    public boolean status;

    /**
     * This returns the stored list itself, not a copy, so changes made by the caller are visible
     * to this object. It is null until it is set or populated.
     */
    public List<DataRisalah> getData_risalah() {
        return data_risalah;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * This is a primitive boolean, so it reads as false when nothing sets it. A missing status is
     * indistinguishable from a false status.
     */
    public boolean isStatus() {
        return status;
    }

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
