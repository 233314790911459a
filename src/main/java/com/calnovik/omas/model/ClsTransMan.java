/*
 * Carries one record of text values as a mutable bean with public fields and a getter and setter
 * per field. Every field is a String, so coordinates, speed and timestamps arrive and leave
 * unparsed, and nothing here checks or converts them.
 */
package com.calnovik.omas.model;

/**
 * Direct field access and the accessors reach the same storage, so both can be mixed on one
 * instance.
 */
public class ClsTransMan {

    public String pid;
    public String tipe;
    public String category;
    public String deskripsi_problem;
    public String nounit;
    public String locationunit;
    /**
     * coordsounth and coordeast are plain strings with no pairing enforced, so one may be set
     * while the other stays null.
     */
    public String coordsounth;
    public String coordeast;
    /**
     * Held as text, so a value like "40" and one like "40.0" are different strings and compare
     * unequal with equals.
     */
    public String speedkmh;
    public String link_foto;
    public String createat;
    public String update_by;
    public String daterecord;

    public String getPid() {
        return pid;
    }

    public String getTipe() {
        return tipe;
    }

    public String getCategory() {
        return category;
    }

    public String getDeskripsi_problem() {
        return deskripsi_problem;
    }

    public String getNounit() {
        return nounit;
    }

    public String getLocationunit() {
        return locationunit;
    }

    public String getCoordsounth() {
        return coordsounth;
    }

    public String getCoordeast() {
        return coordeast;
    }

    public String getSpeedkmh() {
        return speedkmh;
    }

    public String getLink_foto() {
        return link_foto;
    }

    public String getCreateat() {
        return createat;
    }

    public String getUpdate_by() {
        return update_by;
    }

    public String getDaterecord() {
        return daterecord;
    }

    /**
     * Setters store the given reference as is and accept null and empty input without change.
     */
    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTipe(String tipe) {
        this.tipe = tipe;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeskripsi_problem(String deskripsi_problem) {
        this.deskripsi_problem = deskripsi_problem;
    }

    public void setNounit(String nounit) {
        this.nounit = nounit;
    }

    public void setLocationunit(String locationunit) {
        this.locationunit = locationunit;
    }

    public void setCoordsounth(String coordsounth) {
        this.coordsounth = coordsounth;
    }

    public void setCoordeast(String coordeast) {
        this.coordeast = coordeast;
    }

    public void setSpeedkmh(String speedkmh) {
        this.speedkmh = speedkmh;
    }

    public void setLink_foto(String link_foto) {
        this.link_foto = link_foto;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    public void setUpdate_by(String update_by) {
        this.update_by = update_by;
    }

    public void setDaterecord(String daterecord) {
        this.daterecord = daterecord;
    }
}
