/*
 * Holds one detailed record as twenty-nine public String fields declared in a single statement,
 * with a getter and setter for each that only read or assign it. Every value is text, including
 * the fields whose names end in "at", so nothing here parses, compares or checks them; any meaning
 * is left to the code that fills and reads the object. The fields and the accessors are two routes
 * to the same state.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsQuarotixWODetail {
    /**
     * All twenty-nine start as null; because they share one declaration, any field added to this
     * line gets the same String type and public access.
     */
    public String pid, wonumber, wodesc, tanggal, district, equipno, lokasi, status, nrpmek,
            startwoat, estwoat, exitwoat, progresswoat, progress, insertby, insertat,
            updateby, updateat, kendala, sftydtag, sftyjsa, sftyloto, sftyglass, sftglove,logeproat,link,validateremark,validatestatus,rfuat;

    public String getDistrict() {
        return district;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getEstwoat() {
        return estwoat;
    }

    public String getExitwoat() {
        return exitwoat;
    }

    public String getInsertat() {
        return insertat;
    }

    public String getInsertby() {
        return insertby;
    }

    public String getKendala() {
        return kendala;
    }

    public String getLink() {
        return link;
    }

    /**
     * logeproat is returned as stored text, and like the other fields ending in "at", comparing
     * two values compares their characters, not times.
     */
    public String getLogeproat() {
        return logeproat;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNrpmek() {
        return nrpmek;
    }

    public String getPid() {
        return pid;
    }

    /**
     * progress and progresswoat are separate fields, and setting one never updates the other.
     */
    public String getProgress() {
        return progress;
    }

    public String getProgresswoat() {
        return progresswoat;
    }

    public String getRfuat() {
        return rfuat;
    }

    /**
     * The field is spelled sftglove, without the "y" that the neighbouring sfty fields share, and
     * its accessors follow that spelling, so code must call getSftglove and setSftglove exactly as
     * written.
     */
    public String getSftglove() {
        return sftglove;
    }

    public String getSftydtag() {
        return sftydtag;
    }

    public String getSftyglass() {
        return sftyglass;
    }

    public String getSftyjsa() {
        return sftyjsa;
    }

    public String getSftyloto() {
        return sftyloto;
    }

    public String getStartwoat() {
        return startwoat;
    }

    public String getStatus() {
        return status;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    public String getValidateremark() {
        return validateremark;
    }

    /**
     * validatestatus is free text like every other field, so this class does not enforce any set
     * of allowed statuses.
     */
    public String getValidatestatus() {
        return validatestatus;
    }

    public String getWodesc() {
        return wodesc;
    }

    public String getWonumber() {
        return wonumber;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setEstwoat(String estwoat) {
        this.estwoat = estwoat;
    }

    public void setExitwoat(String exitwoat) {
        this.exitwoat = exitwoat;
    }

    public void setInsertat(String insertat) {
        this.insertat = insertat;
    }

    public void setInsertby(String insertby) {
        this.insertby = insertby;
    }

    public void setKendala(String kendala) {
        this.kendala = kendala;
    }

    /**
     * setLink stores the text as given, with no URL parsing or encoding, so an empty or malformed
     * value is kept.
     */
    public void setLink(String link) {
        this.link = link;
    }

    public void setLogeproat(String logeproat) {
        this.logeproat = logeproat;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNrpmek(String nrpmek) {
        this.nrpmek = nrpmek;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setProgresswoat(String progresswoat) {
        this.progresswoat = progresswoat;
    }

    /**
     * Like every setter in this class, this assigns the argument unchanged, so passing null clears
     * the value and a later getRfuat returns null.
     */
    public void setRfuat(String rfuat) {
        this.rfuat = rfuat;
    }

    public void setSftglove(String sftglove) {
        this.sftglove = sftglove;
    }

    public void setSftydtag(String sftydtag) {
        this.sftydtag = sftydtag;
    }

    public void setSftyglass(String sftyglass) {
        this.sftyglass = sftyglass;
    }

    public void setSftyjsa(String sftyjsa) {
        this.sftyjsa = sftyjsa;
    }

    public void setSftyloto(String sftyloto) {
        this.sftyloto = sftyloto;
    }

    public void setStartwoat(String startwoat) {
        this.startwoat = startwoat;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }

    public void setValidateremark(String validateremark) {
        this.validateremark = validateremark;
    }

    public void setValidatestatus(String validatestatus) {
        this.validatestatus = validatestatus;
    }

    public void setWodesc(String wodesc) {
        this.wodesc = wodesc;
    }

    public void setWonumber(String wonumber) {
        this.wonumber = wonumber;
    }
}
