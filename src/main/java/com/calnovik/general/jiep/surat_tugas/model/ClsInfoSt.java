package com.calnovik.general.jiep.surat_tugas.model;

/**
 * Header (STBL_T_DOC) of a surat tugas submission: the employee's contact data, the destination area
 * and kind, the flags and the advance amounts.
 */
public class ClsInfoSt {
    public String NRP;
    public String HOME_MOBILE_NO;
    public String EMAIL_NO;
    public String KTP_NO;
    public String tgl_lahir;
    public String TUJUAN_AREA;
    public String TUJUAN_JENIS;
    public boolean IS_BRKT;
    public String KETERANGAN;
    public boolean IS_POTONG;
    public boolean IS_BAWA_VISITOR;
    public double UANG_MUKA_IDR;
    public double UANG_MUKA_2_AMOUNT;
    public double UANG_MUKA_3_AMOUNT;

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setHOME_MOBILE_NO(String HOME_MOBILE_NO) {
        this.HOME_MOBILE_NO = HOME_MOBILE_NO;
    }

    public void setEMAIL_NO(String EMAIL_NO) {
        this.EMAIL_NO = EMAIL_NO;
    }

    public void setKTP_NO(String KTP_NO) {
        this.KTP_NO = KTP_NO;
    }

    public void setTgl_lahir(String tgl_lahir) {
        this.tgl_lahir = tgl_lahir;
    }

    public void setTUJUAN_AREA(String TUJUAN_AREA) {
        this.TUJUAN_AREA = TUJUAN_AREA;
    }

    public void setTUJUAN_JENIS(String TUJUAN_JENIS) {
        this.TUJUAN_JENIS = TUJUAN_JENIS;
    }

    public void setIS_BRKT(boolean IS_BRKT) {
        this.IS_BRKT = IS_BRKT;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setIS_POTONG(boolean IS_POTONG) {
        this.IS_POTONG = IS_POTONG;
    }

    public void setIS_BAWA_VISITOR(boolean IS_BAWA_VISITOR) {
        this.IS_BAWA_VISITOR = IS_BAWA_VISITOR;
    }

    public void setUANG_MUKA_IDR(double UANG_MUKA_IDR) {
        this.UANG_MUKA_IDR = UANG_MUKA_IDR;
    }

    public void setUANG_MUKA_2_AMOUNT(double UANG_MUKA_2_AMOUNT) {
        this.UANG_MUKA_2_AMOUNT = UANG_MUKA_2_AMOUNT;
    }

    public void setUANG_MUKA_3_AMOUNT(double UANG_MUKA_3_AMOUNT) {
        this.UANG_MUKA_3_AMOUNT = UANG_MUKA_3_AMOUNT;
    }
}
