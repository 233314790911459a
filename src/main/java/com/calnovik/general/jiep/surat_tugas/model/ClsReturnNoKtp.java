/*
 * Carries a status flag, a remarks string and a list of ClsDataNoKtp entries, each pairing an NRP
 * string with a NO_KTP string.
 */
package com.calnovik.general.jiep.surat_tugas.model;

import java.util.List;

public class ClsReturnNoKtp {
    public boolean status;
    public String remarks;
    /**
     * data is null until set, not an empty list, so a status of true does not by itself guarantee
     * a list that can be iterated.
     */
    public List<ClsDataNoKtp> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<ClsDataNoKtp> getData() {
        return data;
    }

    public void setData(List<ClsDataNoKtp> data) {
        this.data = data;
    }

    /**
     * Declared static, so entries can be built on their own with new ClsReturnNoKtp.ClsDataNoKtp()
     * before being put in the data list.
     */
    public static class ClsDataNoKtp{
        public String NRP;
        public String NO_KTP;

        public String getNRP() {
            return NRP;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public String getNO_KTP() {
            return NO_KTP;
        }

        public void setNO_KTP(String NO_KTP) {
            this.NO_KTP = NO_KTP;
        }
    }

}
