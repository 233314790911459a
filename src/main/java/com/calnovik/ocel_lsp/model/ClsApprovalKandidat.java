package com.calnovik.ocel_lsp.model;

/** A proposed candidate (usulan) of a scheme, as the candidate lists show it. */
public class ClsApprovalKandidat {
    public String pid_usulan, nrp, nama, posisi, dep_desc, dstrict, judul_skema, jadwal;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getPosisi() {
        return posisi;
    }

    public String getDep_desc() {
        return dep_desc;
    }

    public String getDstrict() {
        return dstrict;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getJadwal() {
        return jadwal;
    }
}
