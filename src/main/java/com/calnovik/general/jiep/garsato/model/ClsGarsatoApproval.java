/*
 * Holds one row of the approval list and, in the inner ClsGarsatoApprovalR, the reply that carries
 * those rows. The outer class is a plain bean of public fields with matching getters and setters;
 * nothing is validated or computed. ClsGarsatoApprovalR pairs a status flag and remarks text with
 * the data list and its own periode.
 */
package com.calnovik.general.jiep.garsato.model;

import java.util.List;

public class ClsGarsatoApproval{
    public String div_code;
    /**
     * This is the only numeric field. When unset it reads 0, not null, so an absent value cannot
     * be told apart from a real zero.
     */
    public int total_pengajuan;
    public String periode;
    public String name;
    public String pid_pengajuan_klaim;
    public String kode_klaim;
    public String pos_title;

    public String getDiv_code() {
        return div_code;
    }

    public int getTotal_pengajuan() {
        return total_pengajuan;
    }

    public String getPeriode() {
        return periode;
    }

    public String getName() {
        return name;
    }

    public String getPid_pengajuan_klaim() {
        return pid_pengajuan_klaim;
    }

    public String getKode_klaim() {
        return kode_klaim;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setTotal_pengajuan(int total_pengajuan) {
        this.total_pengajuan = total_pengajuan;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid_pengajuan_klaim(String pid_pengajuan_klaim) {
        this.pid_pengajuan_klaim = pid_pengajuan_klaim;
    }

    public void setKode_klaim(String kode_klaim) {
        this.kode_klaim = kode_klaim;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    /**
     * This is the response wrapper: status tells success, remarks carries the message, and data
     * holds the rows. It is an inner, non-static class, so every instance is tied to an outer
     * ClsGarsatoApproval.
     */
    public class ClsGarsatoApprovalR {
        public String remarks;
        /**
         * This periode sits at reply level, separate from the periode on each row; nothing here
         * keeps the two in step.
         */
        public String periode;
        public boolean status;
        /**
         * Stays null until set, so callers of getData should expect null as well as an empty list.
         */
        public List<ClsGarsatoApproval> data;

        public String getRemarks() {
            return remarks;
        }

        public String getPeriode() {
            return periode;
        }

        public boolean isStatus() {
            return status;
        }

        public List<ClsGarsatoApproval> getData() {
            return data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setPeriode(String periode) {
            this.periode = periode;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setData(List<ClsGarsatoApproval> data) {
            this.data = data;
        }
    }
}
