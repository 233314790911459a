/*
 * Holds the values of a claim to be submitted again. It has setters and no getters, so callers
 * fill it through the setters, and anything reading it must use the public fields directly.
 */
package com.calnovik.general.jiep.garsato.model;

public class ClsGarsatoReClaim {
    public String pid_pengajuan_klaim;
    public String kode_klaim;
    public String kode_pengajuan;
    public String notes;
    /**
     * The evidence link is named url_evidence here, whereas the record classes expose it as
     * url_dokumen_bukti.
     */
    public String url_evidence;
    public boolean is_pascabayar;
    public int total_pengajuan;

    public void setPid_pengajuan_klaim(String pid_pengajuan_klaim) {
        this.pid_pengajuan_klaim = pid_pengajuan_klaim;
    }

    public void setKode_klaim(String kode_klaim) {
        this.kode_klaim = kode_klaim;
    }

    public void setKode_pengajuan(String kode_pengajuan) {
        this.kode_pengajuan = kode_pengajuan;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setUrl_evidence(String url_evidence) {
        this.url_evidence = url_evidence;
    }

    public void setIs_pascabayar(boolean is_pascabayar) {
        this.is_pascabayar = is_pascabayar;
    }

    public void setTotal_pengajuan(int total_pengajuan) {
        this.total_pengajuan = total_pengajuan;
    }
}
