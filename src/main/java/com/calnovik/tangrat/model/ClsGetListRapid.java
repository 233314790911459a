/*
 * Envelope and row type for InterfaceBrcb.getListAbsenRapid: the data list of the top-level object
 * holds entries of this same class, each carrying row fields such as nama, nrp and hasil_rapid.
 * Gson recurses into data using the declared element type, so nested rows are built the same way
 * as the envelope.
 */
package com.calnovik.tangrat.model;

import java.util.List;

public class ClsGetListRapid {
    public String pid;
    public String kategori_rapid;
    public String nama;
    public String nrp;
    public String pid_str;
    public String hasil_rapid;
    /**
     * tglstr and tanggal keep the server's text as it arrives; nothing here parses them into
     * dates, so their format is whatever the response sends.
     */
    public String tglstr;
    public String tanggal;
    public String pos_title;
    public String departemen;
    public String district;

    /**
     * A self-typed list: an element's own data stays null unless the JSON nests another data array
     * inside it, and a missing data key on the envelope leaves the field null rather than an empty
     * list.
     */
    public List<ClsGetListRapid> data;

    public String getDepartemen() {
        return departemen;
    }

    public String getDistrict() {
        return district;
    }

    public String getHasil_rapid() {
        return hasil_rapid;
    }

    public String getKategori_rapid() {
        return kategori_rapid;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getPid_str() {
        return pid_str;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setDepartemen(String departemen) {
        this.departemen = departemen;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHasil_rapid(String hasil_rapid) {
        this.hasil_rapid = hasil_rapid;
    }

    public void setKategori_rapid(String kategori_rapid) {
        this.kategori_rapid = kategori_rapid;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPid_str(String pid_str) {
        this.pid_str = pid_str;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public List<ClsGetListRapid> getData() {
        return data;
    }

    public void setData(List<ClsGetListRapid> data) {
        this.data = data;
    }

    public String getTglstr() {
        return tglstr;
    }

    public void setTglstr(String tglstr) {
        this.tglstr = tglstr;
    }
}
