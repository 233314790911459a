/*
 * Defines the nested shapes of a reply. ResponseWelneza is the top level, with status, message
 * strings, a list of KategoriWelneza categories and a list of ListWelneza entries. Each
 * ListWelneza entry pairs one Sertifikat record with its DokumenSertifikat files. Every type is a
 * plain holder whose public fields also have getters and setters that store and return values
 * unchanged, with no parsing or validation.
 */
package com.calnovik.general.jiep.welneza.model;

import java.util.List;

/**
 * Serves only as an outer holder. Every nested type below is a non-static inner class, so creating
 * one needs an enclosing ClsWelneza instance. Making them static would change how they are
 * constructed.
 */
public class ClsWelneza {

    /**
     * The top-level reply. remark and remarks are separate fields with separate accessors, so a
     * value set under one name is not visible through the other; error is a third message string.
     */
    public class ResponseWelneza {
        public String error;
        /**
         * Both lists stay null until set; neither getter substitutes an empty list.
         */
        public List<KategoriWelneza> listKategori;
        public List<ListWelneza> listWelneza;
        public String remark;
        public String remarks;
        /**
         * Primitive boolean, so it is false until set, and an absent status reads the same as a
         * false one.
         */
        public boolean status;

        public String getError() {
            return error;
        }

        public List<KategoriWelneza> getListKategori() {
            return listKategori;
        }

        public List<ListWelneza> getListWelneza() {
            return listWelneza;
        }

        public String getRemark() {
            return remark;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setError(String error) {
            this.error = error;
        }

        public void setListKategori(List<KategoriWelneza> listKategori) {
            this.listKategori = listKategori;
        }

        public void setListWelneza(List<ListWelneza> listWelneza) {
            this.listWelneza = listWelneza;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * One entry of listWelneza: a sertifikat record together with its attached documents. The
     * nesting ties them together, not any key field.
     */
    public class ListWelneza {
        public List<DokumenSertifikat> dokumen;
        public Sertifikat sertifikat;

        public List<DokumenSertifikat> getDokumen() {
            return dokumen;
        }

        public Sertifikat getSertifikat() {
            return sertifikat;
        }

        public void setDokumen(List<DokumenSertifikat> dokumen) {
            this.dokumen = dokumen;
        }

        public void setSertifikat(Sertifikat sertifikat) {
            this.sertifikat = sertifikat;
        }
    }

    /**
     * A category entry. KATEGORI_ID and KATEGORI_DESC share their names with the fields on
     * Sertifikat, and STATUS is kept as a String rather than a boolean.
     */
    public class KategoriWelneza {
        public String KATEGORI_DESC;
        public String KATEGORI_ID;
        public String STATUS;

        public String getKATEGORI_DESC() {
            return KATEGORI_DESC;
        }

        public String getKATEGORI_ID() {
            return KATEGORI_ID;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setKATEGORI_DESC(String KATEGORI_DESC) {
            this.KATEGORI_DESC = KATEGORI_DESC;
        }

        public void setKATEGORI_ID(String KATEGORI_ID) {
            this.KATEGORI_ID = KATEGORI_ID;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }
    }

    /**
     * Every field is a String held exactly as received, except WARNING.
     */
    public class Sertifikat {
        public String CREATED_BY;
        public String DIV_CODE_DESC;
        public String DOKUMEN_NAMA;
        public String DOKUMEN_NOMOR;
        public String DSTRCT_CODE;
        public String ID_DOK;
        public String IS_SERTIFIKAT;
        public String KATEGORI_DESC;
        public String KATEGORI_ID;
        public String NAMA;
        public String NRP;
        public String POS_TITLE;
        public String TGL_BERAKHIR;
        public String TGL_TERBIT;
        /**
         * Primitive int, so it is 0 when never set, and getWARNING cannot tell that apart from an
         * explicit 0.
         */
        public int WARNING;

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public String getDIV_CODE_DESC() {
            return DIV_CODE_DESC;
        }

        public String getDOKUMEN_NAMA() {
            return DOKUMEN_NAMA;
        }

        public String getDOKUMEN_NOMOR() {
            return DOKUMEN_NOMOR;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public String getID_DOK() {
            return ID_DOK;
        }

        public String getIS_SERTIFIKAT() {
            return IS_SERTIFIKAT;
        }

        public String getKATEGORI_DESC() {
            return KATEGORI_DESC;
        }

        public String getKATEGORI_ID() {
            return KATEGORI_ID;
        }

        public String getNAMA() {
            return NAMA;
        }

        public String getNRP() {
            return NRP;
        }

        public String getPOS_TITLE() {
            return POS_TITLE;
        }

        public String getTGL_BERAKHIR() {
            return TGL_BERAKHIR;
        }

        public String getTGL_TERBIT() {
            return TGL_TERBIT;
        }

        public int getWARNING() {
            return WARNING;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public void setDIV_CODE_DESC(String DIV_CODE_DESC) {
            this.DIV_CODE_DESC = DIV_CODE_DESC;
        }

        public void setDOKUMEN_NAMA(String DOKUMEN_NAMA) {
            this.DOKUMEN_NAMA = DOKUMEN_NAMA;
        }

        public void setDOKUMEN_NOMOR(String DOKUMEN_NOMOR) {
            this.DOKUMEN_NOMOR = DOKUMEN_NOMOR;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public void setID_DOK(String ID_DOK) {
            this.ID_DOK = ID_DOK;
        }

        public void setIS_SERTIFIKAT(String IS_SERTIFIKAT) {
            this.IS_SERTIFIKAT = IS_SERTIFIKAT;
        }

        public void setKATEGORI_DESC(String KATEGORI_DESC) {
            this.KATEGORI_DESC = KATEGORI_DESC;
        }

        public void setKATEGORI_ID(String KATEGORI_ID) {
            this.KATEGORI_ID = KATEGORI_ID;
        }

        public void setNAMA(String NAMA) {
            this.NAMA = NAMA;
        }

        public void setNRP(String NRP) {
            this.NRP = NRP;
        }

        public void setPOS_TITLE(String POS_TITLE) {
            this.POS_TITLE = POS_TITLE;
        }

        public void setTGL_BERAKHIR(String TGL_BERAKHIR) {
            this.TGL_BERAKHIR = TGL_BERAKHIR;
        }

        public void setTGL_TERBIT(String TGL_TERBIT) {
            this.TGL_TERBIT = TGL_TERBIT;
        }

        public void setWARNING(int WARNING) {
            this.WARNING = WARNING;
        }
    }

    /**
     * One attached file. ID_DOK has the same name as the field on Sertifikat, but nothing here
     * requires the two values to match.
     */
    public class DokumenSertifikat {
        public String CREATED_BY;
        public String DESKRIPSI;
        public String ID_DOK;
        /**
         * Primitive int, so it defaults to 0 when not set.
         */
        public int NUMBER_OF_FILE;
        /**
         * Stored and returned unchanged, with no path handling.
         */
        public String PATH_FILE;
        public String PID;

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public String getDESKRIPSI() {
            return DESKRIPSI;
        }

        public String getID_DOK() {
            return ID_DOK;
        }

        public int getNUMBER_OF_FILE() {
            return NUMBER_OF_FILE;
        }

        public String getPATH_FILE() {
            return PATH_FILE;
        }

        public String getPID() {
            return PID;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public void setDESKRIPSI(String DESKRIPSI) {
            this.DESKRIPSI = DESKRIPSI;
        }

        public void setID_DOK(String ID_DOK) {
            this.ID_DOK = ID_DOK;
        }

        public void setNUMBER_OF_FILE(int NUMBER_OF_FILE) {
            this.NUMBER_OF_FILE = NUMBER_OF_FILE;
        }

        public void setPATH_FILE(String PATH_FILE) {
            this.PATH_FILE = PATH_FILE;
        }

        public void setPID(String PID) {
            this.PID = PID;
        }

    }
}
