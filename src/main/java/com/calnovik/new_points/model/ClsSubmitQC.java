package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * A QC registration or revision (AjaxRegister body, GetReviseQcData data).
 */
public class ClsSubmitQC implements Serializable {
    public String s_no_qc;

    public String getS_no_qc() {
        return s_no_qc;
    }

    public void setS_no_qc(String s_no_qc) {
        this.s_no_qc = s_no_qc;
    }
    public int s_max_member;

    public int getS_max_member() {
        return s_max_member;
    }

    public void setS_max_member(int s_max_member) {
        this.s_max_member = s_max_member;
    }
    /** The registration's year and month (1 to 12). */
    public int s_year, s_month;

    public void setS_year(int s_year) {
        this.s_year = s_year;
    }

    public void setS_month(int s_month) {
        this.s_month = s_month;
    }

    public registerQC s_tbl_t_register_qc;

    public registerQC getS_tbl_t_register_qc() {
        return s_tbl_t_register_qc;
    }

    public void setS_tbl_t_register_qc(registerQC s_tbl_t_register_qc) {
        this.s_tbl_t_register_qc = s_tbl_t_register_qc;
    }
    public qcPertemuan s_tbl_t_qc_pertemuan;

    public qcPertemuan getS_tbl_t_qc_pertemuan() {
        return s_tbl_t_qc_pertemuan;
    }

    public void setS_tbl_t_qc_pertemuan(qcPertemuan s_tbl_t_qc_pertemuan) {
        this.s_tbl_t_qc_pertemuan = s_tbl_t_qc_pertemuan;
    }
    public List<ClsLangkah> s_tbl_8langkah;

    public List<ClsLangkah> getS_tbl_8langkah() {
        return s_tbl_8langkah;
    }

    public void setS_tbl_8langkah(List<ClsLangkah> s_tbl_8langkah) {
        this.s_tbl_8langkah = s_tbl_8langkah;
    }
    public List<Member> cls_member;

    public List<Member> getCls_member() {
        return cls_member;
    }

    public void setCls_member(List<Member> cls_member) {
        this.cls_member = cls_member;
    }
    /** A team member. */
    public static class Member implements Serializable {
        public String NRP;

        public String getNRP() {
            return NRP;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }
        public String NAMA;

        public String getNAMA() {
            return NAMA;
        }

        public void setNAMA(String NAMA) {
            this.NAMA = NAMA;
        }
        public String DEPT;

        public String getDEPT() {
            return DEPT;
        }

        public void setDEPT(String DEPT) {
            this.DEPT = DEPT;
        }
        public String EMAIL;

        public String getEMAIL() {
            return EMAIL;
        }

        public void setEMAIL(String EMAIL) {
            this.EMAIL = EMAIL;
        }
    }
    /** The QC registration row. */
    public static class registerQC implements Serializable {
        public String NO_QC;

        public String getNO_QC() {
            return NO_QC;
        }

        public void setNO_QC(String NO_QC) {
            this.NO_QC = NO_QC;
        }
        public String NAMA_TIM_QC;

        public String getNAMA_TIM_QC() {
            return NAMA_TIM_QC;
        }

        public void setNAMA_TIM_QC(String NAMA_TIM_QC) {
            this.NAMA_TIM_QC = NAMA_TIM_QC;
        }
        public String JUDUL;

        public String getJUDUL() {
            return JUDUL;
        }

        public void setJUDUL(String JUDUL) {
            this.JUDUL = JUDUL;
        }
        public String TEMA;

        public String getTEMA() {
            return TEMA;
        }

        public void setTEMA(String TEMA) {
            this.TEMA = TEMA;
        }
        public String DEPT;

        public String getDEPT() {
            return DEPT;
        }

        public void setDEPT(String DEPT) {
            this.DEPT = DEPT;
        }
        public String DISTRIK;

        public String getDISTRIK() {
            return DISTRIK;
        }

        public void setDISTRIK(String DISTRIK) {
            this.DISTRIK = DISTRIK;
        }
        public String JENIS_QC;

        public String getJENIS_QC() {
            return JENIS_QC;
        }

        public void setJENIS_QC(String JENIS_QC) {
            this.JENIS_QC = JENIS_QC;
        }
        public String JENIS_QC_CODE;

        public String getJENIS_QC_CODE() {
            return JENIS_QC_CODE;
        }

        public void setJENIS_QC_CODE(String JENIS_QC_CODE) {
            this.JENIS_QC_CODE = JENIS_QC_CODE;
        }
        public String LEADER_NRP;

        public String getLEADER_NRP() {
            return LEADER_NRP;
        }

        public void setLEADER_NRP(String LEADER_NRP) {
            this.LEADER_NRP = LEADER_NRP;
        }
        public String LEADER_NAMA;

        public String getLEADER_NAMA() {
            return LEADER_NAMA;
        }

        public void setLEADER_NAMA(String LEADER_NAMA) {
            this.LEADER_NAMA = LEADER_NAMA;
        }
        public String FASILITATOR_NRP;

        public String getFASILITATOR_NRP() {
            return FASILITATOR_NRP;
        }

        public void setFASILITATOR_NRP(String FASILITATOR_NRP) {
            this.FASILITATOR_NRP = FASILITATOR_NRP;
        }
        public String FASILITATOR_NAMA;

        public String getFASILITATOR_NAMA() {
            return FASILITATOR_NAMA;
        }

        public void setFASILITATOR_NAMA(String FASILITATOR_NAMA) {
            this.FASILITATOR_NAMA = FASILITATOR_NAMA;
        }
        public String MD_OFFICER_NRP;

        public String getMD_OFFICER_NRP() {
            return MD_OFFICER_NRP;
        }

        public void setMD_OFFICER_NRP(String MD_OFFICER_NRP) {
            this.MD_OFFICER_NRP = MD_OFFICER_NRP;
        }
        public String MD_OFFICER_NAMA;

        public String getMD_OFFICER_NAMA() {
            return MD_OFFICER_NAMA;
        }

        public void setMD_OFFICER_NAMA(String MD_OFFICER_NAMA) {
            this.MD_OFFICER_NAMA = MD_OFFICER_NAMA;
        }
        public String MD_OFFICER_EMAIL;

        public String getMD_OFFICER_EMAIL() {
            return MD_OFFICER_EMAIL;
        }

        public void setMD_OFFICER_EMAIL(String MD_OFFICER_EMAIL) {
            this.MD_OFFICER_EMAIL = MD_OFFICER_EMAIL;
        }
        public String MANAGEMENT_NRP;

        public String getMANAGEMENT_NRP() {
            return MANAGEMENT_NRP;
        }

        public void setMANAGEMENT_NRP(String MANAGEMENT_NRP) {
            this.MANAGEMENT_NRP = MANAGEMENT_NRP;
        }
        public String MANAGEMENT_NAMA;

        public String getMANAGEMENT_NAMA() {
            return MANAGEMENT_NAMA;
        }

        public void setMANAGEMENT_NAMA(String MANAGEMENT_NAMA) {
            this.MANAGEMENT_NAMA = MANAGEMENT_NAMA;
        }
        public String MANAGEMENT_EMAIL;

        public String getMANAGEMENT_EMAIL() {
            return MANAGEMENT_EMAIL;
        }

        public void setMANAGEMENT_EMAIL(String MANAGEMENT_EMAIL) {
            this.MANAGEMENT_EMAIL = MANAGEMENT_EMAIL;
        }
        public String CATATAN_MD_OFFICER;

        public String getCATATAN_MD_OFFICER() {
            return CATATAN_MD_OFFICER;
        }

        public void setCATATAN_MD_OFFICER(String CATATAN_MD_OFFICER) {
            this.CATATAN_MD_OFFICER = CATATAN_MD_OFFICER;
        }
        public String CATATAN_MANAGEMENT;

        public String getCATATAN_MANAGEMENT() {
            return CATATAN_MANAGEMENT;
        }

        public void setCATATAN_MANAGEMENT(String CATATAN_MANAGEMENT) {
            this.CATATAN_MANAGEMENT = CATATAN_MANAGEMENT;
        }
        public String REF_CODE;

        public String getREF_CODE() {
            return REF_CODE;
        }

        public void setREF_CODE(String REF_CODE) {
            this.REF_CODE = REF_CODE;
        }
        public String QC_DATE;

        public String getQC_DATE() {
            return QC_DATE;
        }

        public void setQC_DATE(String QC_DATE) {
            this.QC_DATE = QC_DATE;
        }
        public int DOC_POSITION_GP;

        public int getDOC_POSITION_GP() {
            return DOC_POSITION_GP;
        }

        public void setDOC_POSITION_GP(int DOC_POSITION_GP) {
            this.DOC_POSITION_GP = DOC_POSITION_GP;
        }
    }
    /** The planned meeting period. */
    public static class qcPertemuan implements Serializable {
        public String NO_QC;

        public String getnOQC() {
            return NO_QC;
        }

        public void setnOQC(String NO_QC) {
            this.NO_QC = NO_QC;
        }
        public String START_DATE;

        public String getSTART_DATE() {
            return START_DATE;
        }

        public void setSTART_DATE(String START_DATE) {
            this.START_DATE = START_DATE;
        }
        public String END_DATE;

        public String getEND_DATE() {
            return END_DATE;
        }

        public void setEND_DATE(String END_DATE) {
            this.END_DATE = END_DATE;
        }
    }
    /** GetReviseQcData's answer. */
    public static class ClsSubmitQCR implements Serializable {
        public boolean status;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
        public String remarks;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
        public ClsSubmitQC data;

        public ClsSubmitQC getData() {
            return data;
        }

        public void setData(ClsSubmitQC data) {
            this.data = data;
        }
    }
}
