/*
 * Plain holder for one breakdown record of nine String fields, each readable directly as a public
 * field or through its getter and setter pair.
 */
package com.calnovik.onepama.indo.rgd.model;

/**
 * There is no constructor, validation or parsing: every field starts null, and start, finish and
 * tanggal keep whatever text was set, so callers must parse or compare them themselves.
 */
public class ClsBreakdown {
    public String id;
    public String no_wo;
    public String breakdown;
    public String cn;
    public String district;
    public String start;
    public String finish;
    public String lokasi;
    public String tanggal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNo_wo() {
        return no_wo;
    }

    public void setNo_wo(String no_wo) {
        this.no_wo = no_wo;
    }

    public String getBreakdown() {
        return breakdown;
    }

    public void setBreakdown(String breakdown) {
        this.breakdown = breakdown;
    }

    public String getCn() {
        return cn;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
