package com.calnovik.general.mtbu.phd.model;

/**
 * A PHD self assessment as submitted: who, when, where, the answers p1..p9 (null for the
 * questions not asked) and the test data.
 */
public class phd_param_input_assesment {
    public String pid;
    public String nrp;
    public String district;
    public String trans_date;
    public String p1;
    public String p2;
    public String p2s;
    public String p3;
    public String p3o;
    public String p3os;
    public String p4;
    public String p5;
    public String p7;
    public String p9;
    public String foto;
    public String tipe_tes;
    public String hasil_tes;
    public String lat;
    public String lon;
    public String ket_alamat;
    public String no_tlp;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTrans_date(String trans_date) {
        this.trans_date = trans_date;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public void setP2s(String p2s) {
        this.p2s = p2s;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public void setP3o(String p3o) {
        this.p3o = p3o;
    }

    public void setP3os(String p3os) {
        this.p3os = p3os;
    }

    public void setP4(String p4) {
        this.p4 = p4;
    }

    public void setP5(String p5) {
        this.p5 = p5;
    }

    public void setP7(String p7) {
        this.p7 = p7;
    }

    public void setP9(String p9) {
        this.p9 = p9;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setTipe_tes(String tipe_tes) {
        this.tipe_tes = tipe_tes;
    }

    public void setHasil_tes(String hasil_tes) {
        this.hasil_tes = hasil_tes;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setKet_alamat(String ket_alamat) {
        this.ket_alamat = ket_alamat;
    }

    public void setNo_tlp(String no_tlp) {
        this.no_tlp = no_tlp;
    }
}
