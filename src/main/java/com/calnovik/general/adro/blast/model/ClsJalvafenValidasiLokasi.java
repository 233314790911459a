/*
 * Plain data holder of String and Integer values, all public, each with a getter/setter pair that
 * reads or assigns the same field with no checks or conversion.
 */
package com.calnovik.general.adro.blast.model;

public class ClsJalvafenValidasiLokasi {
    /**
     * Text values are stored exactly as given, empty strings and null included; nothing here
     * validates path_lokasi or any other string.
     */
    public String pid, nrp, lokasi, district, catatan, path_lokasi, blastcode;
    /**
     * Seven boxed Integer values that start as null rather than 0, so an unset one can be told
     * apart from a stored zero; unboxing one that is still null throws NullPointerException.
     */
    public Integer akses, barikade, demarkasi, elevasi, kerataan, kebersihan, parkiran;

    /**
     * This and every other accessor only reads or assigns its field, so direct field access and
     * the getter/setter give the same result.
     */
    public String getBlastcode() {
        return blastcode;
    }

    public void setBlastcode(String blastcode) {
        this.blastcode = blastcode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCatatan() {
        return catatan;
    }

    public void setCatatan(String catatan) {
        this.catatan = catatan;
    }

    public String getPath_lokasi() {
        return path_lokasi;
    }

    public void setPath_lokasi(String path_lokasi) {
        this.path_lokasi = path_lokasi;
    }

    public Integer getAkses() {
        return akses;
    }

    public void setAkses(Integer akses) {
        this.akses = akses;
    }

    public Integer getBarikade() {
        return barikade;
    }

    public void setBarikade(Integer barikade) {
        this.barikade = barikade;
    }

    public Integer getDemarkasi() {
        return demarkasi;
    }

    public void setDemarkasi(Integer demarkasi) {
        this.demarkasi = demarkasi;
    }

    public Integer getElevasi() {
        return elevasi;
    }

    public void setElevasi(Integer elevasi) {
        this.elevasi = elevasi;
    }

    public Integer getKerataan() {
        return kerataan;
    }

    public void setKerataan(Integer kerataan) {
        this.kerataan = kerataan;
    }

    public Integer getKebersihan() {
        return kebersihan;
    }

    public void setKebersihan(Integer kebersihan) {
        this.kebersihan = kebersihan;
    }

    public Integer getParkiran() {
        return parkiran;
    }

    public void setParkiran(Integer parkiran) {
        this.parkiran = parkiran;
    }
}
