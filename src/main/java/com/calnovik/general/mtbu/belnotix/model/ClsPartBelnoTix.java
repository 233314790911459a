/*
 * A plain data holder for one record of twenty String values and three Boolean flags, each a
 * public field with a matching getter and setter. The fields fall into parallel groups by suffix:
 * mio and gl each have a ket, nrp, apprv and update field, while mek has ket, nrp and apprv plus
 * donemek and progressmek in place of an update field. No value is validated or converted, so
 * dates and progress values are kept as raw text.
 */
package com.calnovik.general.mtbu.belnotix.model;

public class ClsPartBelnoTix {
    /**
     * All text fields start as null and stay null until set, so readers must handle a missing
     * value for any of them.
     */
    public String tlid,lokasi,tanggal,status,keterangan,kendala,ketmio,nrpmio,ketgl,nrpgl,ketmek,nrpmek,donemek,updateat,updatekendala,updatemio,updategl,pid,progressmek,nrp;
    /**
     * The flags are boxed Boolean rather than boolean, so each has three states: null when never
     * set, true or false; unboxing a null flag in a condition such as if (getApprvgl()) throws a
     * NullPointerException.
     */
    public Boolean apprvmio,apprvgl,apprvmek;

    /**
     * Boolean getters hand back the stored object as is, including null, so compare with
     * Boolean.TRUE.equals(...) when an unset flag should count as false.
     */
    public Boolean getApprvgl() {
        return apprvgl;
    }

    public Boolean getApprvmek() {
        return apprvmek;
    }

    public Boolean getApprvmio() {
        return apprvmio;
    }

    public String getDonemek() {
        return donemek;
    }

    public String getKendala() {
        return kendala;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getKetgl() {
        return ketgl;
    }

    public String getKetmek() {
        return ketmek;
    }

    public String getKetmio() {
        return ketmio;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNrpgl() {
        return nrpgl;
    }

    public String getNrpmek() {
        return nrpmek;
    }

    public String getNrpmio() {
        return nrpmio;
    }

    public String getPid() {
        return pid;
    }

    public String getProgressmek() {
        return progressmek;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTlid() {
        return tlid;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getUpdategl() {
        return updategl;
    }

    public String getUpdatekendala() {
        return updatekendala;
    }

    public String getUpdatemio() {
        return updatemio;
    }

    /**
     * Setters only assign the field and accept null, which puts a flag back into its unset state.
     */
    public void setApprvgl(Boolean apprvgl) {
        this.apprvgl = apprvgl;
    }

    public void setApprvmek(Boolean apprvmek) {
        this.apprvmek = apprvmek;
    }

    public void setApprvmio(Boolean apprvmio) {
        this.apprvmio = apprvmio;
    }

    public void setDonemek(String donemek) {
        this.donemek = donemek;
    }

    public void setKendala(String kendala) {
        this.kendala = kendala;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setKetgl(String ketgl) {
        this.ketgl = ketgl;
    }

    public void setKetmek(String ketmek) {
        this.ketmek = ketmek;
    }

    public void setKetmio(String ketmio) {
        this.ketmio = ketmio;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNrpgl(String nrpgl) {
        this.nrpgl = nrpgl;
    }

    public void setNrpmek(String nrpmek) {
        this.nrpmek = nrpmek;
    }

    public void setNrpmio(String nrpmio) {
        this.nrpmio = nrpmio;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProgressmek(String progressmek) {
        this.progressmek = progressmek;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTlid(String tlid) {
        this.tlid = tlid;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setUpdategl(String updategl) {
        this.updategl = updategl;
    }

    public void setUpdatekendala(String updatekendala) {
        this.updatekendala = updatekendala;
    }

    public void setUpdatemio(String updatemio) {
        this.updatemio = updatemio;
    }
}
