/*
 * Holds one flat record of String values, exposed both as public fields and through getters and
 * setters, with no logic, validation or type conversion; every field starts null. Several names
 * repeat those of ClsQuarotixWOHeader (equipno, pid, wonumber, wodesc, district, tanggal, status,
 * nrpgl, estdurasi), but here all of them, estdurasi included, are Strings, so a number or date
 * read from this class must be parsed by its user.
 */
package com.calnovik.general.mtbu.quarotix.model;

public class ClsVwQuarotixWODetail {
    public String nrpgl;
    public  String namagl;
    public  String nrpmek;
    /**
     * startwoat, exitwoat, progresswoat, logeproat, estwoat, rfuat and updateat are kept as raw
     * Strings, so comparing or sorting them is textual and only matches time order when all values
     * share one fixed-width format.
     */
    public String startwoat;
    public String exitwoat;
    public String progresswoat;
    public  String logeproat;
    public String estwoat;
    public   String rfuat;
    /**
     * The sfty fields are Strings rather than booleans, so whatever marker the producer uses is
     * kept as is, and any yes/no test belongs to the caller.
     */
    public  String sftyjsa;
    public  String sftyloto;
    public  String sftydtag;
    public  String sftyglove;
    public String sftyglass;
    public  String tanggal;
    public String lokasi;
    public String equipno;
    public  String updateby;
    public String updateat;
    /**
     * Unlike in the header class, estdurasi is a String here; a caller needing the number must
     * parse it and handle null or non-numeric text itself, since Double.parseDouble throws on
     * both.
     */
    public String estdurasi;
    public String pid;
    /**
     * progress is a String too, so a value such as "50" must be converted before any arithmetic;
     * status, validatestatus and validateremark are likewise unconstrained text.
     */
    public String progress;
    public String wonumber;
    public  String link;
    public String piddetail;
    public  String  status;
    public String validatestatus;
    public String validateremark;
    public  String wodesc;
    public String kendala;
    public String district;


    public String getNrpgl() {
        return nrpgl;
    }

    /**
     * The accessor is spelled with a capital GL while the field is namagl, so bean introspection
     * derives the property name namaGL. A serializer that works on fields uses namagl instead, and
     * a mapper keyed on one name will not fill or read the other.
     */
    public String getNamaGL() {
        return namagl;
    }

    public String getNrpmek() {
        return nrpmek;
    }

    public String getStartwoat() {
        return startwoat;
    }

    public String getExitwoat() {
        return exitwoat;
    }

    public String getProgresswoat() {
        return progresswoat;
    }

    public String getLogeproat() {
        return logeproat;
    }

    public String getEstwoat() {
        return estwoat;
    }

    public String getRfuat() {
        return rfuat;
    }

    public String getSftyjsa() {
        return sftyjsa;
    }

    public String getSftyloto() {
        return sftyloto;
    }

    public String getSftydtag() {
        return sftydtag;
    }

    public String getSftyglove() {
        return sftyglove;
    }

    public String getSftyglass() {
        return sftyglass;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getUpdateby() {
        return updateby;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getEstdurasi() {
        return estdurasi;
    }

    public String getPid() {
        return pid;
    }

    public String getProgress() {
        return progress;
    }

    public String getWonumber() {
        return wonumber;
    }

    public String getLink() {
        return link;
    }

    public String getPiddetail() {
        return piddetail;
    }

    public String getStatus() {
        return status;
    }

    public String getValidatestatus() {
        return validatestatus;
    }

    public String getValidateremark() {
        return validateremark;
    }

    public String getWodesc() {
        return wodesc;
    }

    public String getKendala() {
        return kendala;
    }

    public String getDistrict() {
        return district;
    }


    public void setNrpgl(String nrpgl) {
        this.nrpgl = nrpgl;
    }

    /**
     * Stores into namagl despite the GL spelling of the method name.
     */
    public void setNamaGL(String namagl) {
        this.namagl = namagl;
    }

    public void setNrpmek(String nrpmek) {
        this.nrpmek = nrpmek;
    }

    public void setStartwoat(String startwoat) {
        this.startwoat = startwoat;
    }

    public void setExitwoat(String exitwoat) {
        this.exitwoat = exitwoat;
    }

    public void setProgresswoat(String progresswoat) {
        this.progresswoat = progresswoat;
    }

    public void setLogeproat(String logeproat) {
        this.logeproat = logeproat;
    }

    public void setEstwoat(String estwoat) {
        this.estwoat = estwoat;
    }

    public void setRfuat(String rfuat) {
        this.rfuat = rfuat;
    }

    public void setSftyjsa(String sftyjsa) {
        this.sftyjsa = sftyjsa;
    }

    public void setSftyloto(String sftyloto) {
        this.sftyloto = sftyloto;
    }

    public void setSftydtag(String sftydtag) {
        this.sftydtag = sftydtag;
    }

    public void setSftyglove(String sftyglove) {
        this.sftyglove = sftyglove;
    }

    public void setSftyglass(String sftyglass) {
        this.sftyglass = sftyglass;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setEstdurasi(String estdurasi) {
        this.estdurasi = estdurasi;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setWonumber(String wonumber) {
        this.wonumber = wonumber;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPiddetail(String piddetail) {
        this.piddetail = piddetail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValidatestatus(String validatestatus) {
        this.validatestatus = validatestatus;
    }

    public void setValidateremark(String validateremark) {
        this.validateremark = validateremark;
    }

    public void setWodesc(String wodesc) {
        this.wodesc = wodesc;
    }

    public void setKendala(String kendala) {
        this.kendala = kendala;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

}
