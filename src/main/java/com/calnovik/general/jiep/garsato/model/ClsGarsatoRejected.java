/*
 * Holds a reply that bundles the employee record, a claim's details in the inner
 * ClsDetailRejected, an attendance list, and the claim codes and limits. The outer and inner
 * classes expose getters only, so instances are filled by writing the public fields directly
 * rather than through setters. status and remarks travel in the same object as the payload.
 */
package com.calnovik.general.jiep.garsato.model;

import java.util.List;

public class ClsGarsatoRejected {
    public ClsGarsatoDataEmp data_emp;
    public int max_claim;
    public String remarks;
    /**
     * ClsDetailRejected is a non-static inner class, so each detail object needs an enclosing
     * ClsGarsatoRejected instance.
     */
    public ClsDetailRejected detail_claim;
    public boolean status;
    public String kode_klaim;
    /**
     * The same three code fields as ClsGarsatoDataClaim, kept as plain strings.
     */
    public String kode_klaim_prabayar;
    public String kode_klaim_pascabayar;
    public List<ClsGarsatoAttendance> list_attendance;
    /**
     * pascabayar and prabayar are ints at this level, while the detail's is_pascabayar is a
     * boolean; nothing here keeps them consistent.
     */
    public int pascabayar;
    public int prabayar;

    public ClsGarsatoDataEmp getData_emp() {
        return data_emp;
    }

    public int getMax_claim() {
        return max_claim;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsDetailRejected getDetail_claim() {
        return detail_claim;
    }

    public boolean isStatus() {
        return status;
    }

    public String getKode_klaim() {
        return kode_klaim;
    }

    public String getKode_klaim_prabayar() {
        return kode_klaim_prabayar;
    }

    public String getKode_klaim_pascabayar() {
        return kode_klaim_pascabayar;
    }

    public List<ClsGarsatoAttendance> getList_attendance() {
        return list_attendance;
    }

    public int getPascabayar() {
        return pascabayar;
    }

    public int getPrabayar() {
        return prabayar;
    }

    /**
     * Several fields share names with ClsGarsatoReClaim, such as pid_pengajuan_klaim, notes,
     * is_pascabayar and total_pengajuan, but nothing here copies values between the two.
     */
    public class ClsDetailRejected {
        public boolean is_pascabayar;
        public String periode;
        public int jumlah_hari_kerja;
        public String notes;
        public String name;
        public String pid_pengajuan_klaim;
        public String dept_code_desc;
        public String pos_title;
        public String div_func;
        /**
         * The evidence link is named url_dokumen_bukti here, where ClsGarsatoReClaim uses
         * url_evidence.
         */
        public String url_dokumen_bukti;
        public int total_pengajuan;
        public String nrp;
        /**
         * This key is named kode_pengajuan_klaim here, while ClsGarsatoReClaim sends it as
         * kode_pengajuan.
         */
        public String kode_pengajuan_klaim;
        public String telp;

        public String getDept_code_desc() {
            return dept_code_desc;
        }

        public String getPos_title() {
            return pos_title;
        }

        public String getDiv_func() {
            return div_func;
        }

        public String getUrl_dokumen_bukti() {
            return url_dokumen_bukti;
        }

        public int getTotal_pengajuan() {
            return total_pengajuan;
        }

        public String getNrp() {
            return nrp;
        }

        public boolean isIs_pascabayar() {
            return is_pascabayar;
        }

        public String getPeriode() {
            return periode;
        }

        public int getJumlah_hari_kerja() {
            return jumlah_hari_kerja;
        }

        public String getNotes() {
            return notes;
        }

        public String getName() {
            return name;
        }

        public String getPid_pengajuan_klaim() {
            return pid_pengajuan_klaim;
        }

        public String getKode_pengajuan_klaim() {
            return kode_pengajuan_klaim;
        }

        public String getTelp() {
            return telp;
        }
    }
}
