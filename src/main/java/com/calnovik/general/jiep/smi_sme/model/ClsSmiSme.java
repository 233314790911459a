package com.calnovik.general.jiep.smi_sme.model;

/**
 * The SMI/SME dashboard scores of a district and month (1 or more is on target).
 */
public class ClsSmiSme {
    public double SMI_INDEX;
    public double SME_INDEX;
    public double SME_KPI_PROJECT_ACH;
    public double SME_RESULT_LEADING_IND;
    public double SME_EFFECTIVE_REVIEW;
    public double SME_EFFECTIVE_MEETING;
    public double SME_ACH_OSAP;
    public double SME_ACH_KPI;
    public double SME_EFFECTIVE_PICA;
    public double SME_EFFECTIVE_PICA_KPIP;
    public double SME_EFFECTIVE_PICA_KPID;

    public double getSMI_INDEX() {
        return SMI_INDEX;
    }

    public double getSME_INDEX() {
        return SME_INDEX;
    }

    public double getSME_KPI_PROJECT_ACH() {
        return SME_KPI_PROJECT_ACH;
    }

    public double getSME_RESULT_LEADING_IND() {
        return SME_RESULT_LEADING_IND;
    }

    public double getSME_EFFECTIVE_REVIEW() {
        return SME_EFFECTIVE_REVIEW;
    }

    public double getSME_EFFECTIVE_MEETING() {
        return SME_EFFECTIVE_MEETING;
    }

    public double getSME_ACH_OSAP() {
        return SME_ACH_OSAP;
    }

    public double getSME_ACH_KPI() {
        return SME_ACH_KPI;
    }

    public double getSME_EFFECTIVE_PICA() {
        return SME_EFFECTIVE_PICA;
    }

    public double getSME_EFFECTIVE_PICA_KPIP() {
        return SME_EFFECTIVE_PICA_KPIP;
    }

    public double getSME_EFFECTIVE_PICA_KPID() {
        return SME_EFFECTIVE_PICA_KPID;
    }

    /**
     * Reply of the dashboard: the scores, or the server's remarks.
     */
    public static class ClsSmiSmeR {
        public boolean status;
        public String remarks;
        public ClsSmiSme data;

        public boolean isStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }

        public ClsSmiSme getData() {
            return data;
        }
    }
}
