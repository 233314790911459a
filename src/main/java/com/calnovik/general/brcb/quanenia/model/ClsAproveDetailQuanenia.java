package com.calnovik.general.brcb.quanenia.model;

/**
 * One APD request as ServiceQuanenia/getListApproveBypid returns it for the safety leader's approval
 * screen: the requester, the date (yyyyMMdd), the APD with its size and colour, and up to four photos.
 */
public class ClsAproveDetailQuanenia {

    public String pid, nrp, nama_pengaju, DEPT_CODE, tanggal, apd, ukuran, warna, keterangan;
    public String image, image2, image3, image4;

    public String getPid() {
        return pid;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama_pengaju() {
        return nama_pengaju;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getApd() {
        return apd;
    }

    public String getUkuran() {
        return ukuran;
    }

    public String getWarna() {
        return warna;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getImage() {
        return image;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }
}
