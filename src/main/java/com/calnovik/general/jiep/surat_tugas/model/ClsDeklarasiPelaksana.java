/*
 * Holds a wide set of values in public fields: 31 Strings, 7 ints, 24 floats and 3 booleans, each
 * read and written through plain getters and setters. Every getter returns its field unchanged and
 * every setter overwrites it, so the class derives nothing: totals, code/description pairs and
 * status values agree only as far as the caller writes them so. Because the fields are public,
 * direct access and the accessors share the same state, and no call order is required.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsDeklarasiPelaksana {
    /**
     * These Strings stay null until set. Date-like fields such as LAST_UPDATE and CREATED_DATE are
     * kept as plain text with no parsing, so their format is whatever the caller supplies. A code
     * field and its _DESC partner, e.g. TUJUAN_JENIS and TUJUAN_JENIS_DESC, are independent, so
     * changing one leaves the other as it was.
     */
    public String ID_DOKUMEN,PID,NRP,NAMA,POSITION_ID,POS_TITLE,
            DIV_CODE,DIV_DESC,DEPT_CODE,DEPT_DESC,GOLONGAN,
            TUJUAN_JENIS,TUJUAN_AREA,KETERANGAN,EMAIL_NO,
            HOME_MOBILE_NO,STATUS_DOC,STATUS_DOC_2,STATUS_ST,
            KTP_NO,KTP_PATH,TUJUAN_JENIS_DESC,TUJUAN_AREA_DESC,
            UANG_MUKA_2_CUR,UANG_MUKA_3_CUR,
            LAST_UPDATE,LAST_UPDATE_BY,LAST_UPDATE_NAME,
            CREATED_DATE,CREATED_BY,CREATED_NAME;
    /**
     * These ints default to 0, so an unset count reads the same as an explicit 0. TOTAL_HARI and
     * IST_TOTAL_HARI are not computed from the other counts here.
     */
    public int LIBUR_SK,IST_ISTIRAHAT_SITE,IST_UPD,IST_ULAP,IST_TOTAL_HARI,IST_LEMBUR,TOTAL_HARI;
    /**
     * Three parallel groups of seven amounts (CUR_1_, CUR_2_, CUR_3_) plus three advance amounts,
     * all defaulting to 0.0f. A float keeps about seven significant digits; for example,
     * 12345678.5f is stored as 12345678.0.
     */
    public float CUR_1_ULAP,CUR_1_UPD,CUR_1_DEKLARASI,CUR_1_DOC,CUR_1_TRANS,CUR_1_HOT,CUR_1_TOTAL,
            CUR_2_ULAP,CUR_2_UPD,CUR_2_DEKLARASI,CUR_2_DOC,CUR_2_TRANS,CUR_2_HOT,CUR_2_TOTAL,
            CUR_3_ULAP,CUR_3_UPD,CUR_3_DEKLARASI,CUR_3_DOC,CUR_3_TRANS,CUR_3_HOT,CUR_3_TOTAL,
            UANG_MUKA_IDR,UANG_MUKA_2_AMOUNT,UANG_MUKA_3_AMOUNT;
    /**
     * Defaults to false until set, and the getters use the is prefix (isIS_BRKT) in line with the
     * usual boolean getter convention.
     */
    public boolean IS_BAWA_VISITOR,IS_BRKT,IS_POTONG;

    /**
     * Getters return the public field as it stands, so reading CREATED_BY directly gives the same
     * result as calling this.
     */
    public String getCREATED_BY() {
        return CREATED_BY;
    }

    public String getCREATED_DATE() {
        return CREATED_DATE;
    }

    public String getCREATED_NAME() {
        return CREATED_NAME;
    }

    /**
     * The CUR_ getters return the raw float, with no rounding or currency formatting applied.
     */
    public float getCUR_1_DEKLARASI() {
        return CUR_1_DEKLARASI;
    }

    public float getCUR_1_DOC() {
        return CUR_1_DOC;
    }

    public float getCUR_1_HOT() {
        return CUR_1_HOT;
    }

    /**
     * This returns only what was last passed to setCUR_1_TOTAL, not a sum. For example, with
     * CUR_1_ULAP set to 100 and CUR_1_UPD to 50 but the total never set, it returns 0.0.
     */
    public float getCUR_1_TOTAL() {
        return CUR_1_TOTAL;
    }

    public float getCUR_1_TRANS() {
        return CUR_1_TRANS;
    }

    public float getCUR_1_ULAP() {
        return CUR_1_ULAP;
    }

    public float getCUR_1_UPD() {
        return CUR_1_UPD;
    }

    public float getCUR_2_DEKLARASI() {
        return CUR_2_DEKLARASI;
    }

    public float getCUR_2_DOC() {
        return CUR_2_DOC;
    }

    public float getCUR_2_HOT() {
        return CUR_2_HOT;
    }

    public float getCUR_2_TOTAL() {
        return CUR_2_TOTAL;
    }

    public float getCUR_2_TRANS() {
        return CUR_2_TRANS;
    }

    public float getCUR_2_ULAP() {
        return CUR_2_ULAP;
    }

    public float getCUR_2_UPD() {
        return CUR_2_UPD;
    }

    public float getCUR_3_DEKLARASI() {
        return CUR_3_DEKLARASI;
    }

    public float getCUR_3_DOC() {
        return CUR_3_DOC;
    }

    public float getCUR_3_HOT() {
        return CUR_3_HOT;
    }

    public float getCUR_3_TOTAL() {
        return CUR_3_TOTAL;
    }

    public float getCUR_3_TRANS() {
        return CUR_3_TRANS;
    }

    public float getCUR_3_ULAP() {
        return CUR_3_ULAP;
    }

    public float getCUR_3_UPD() {
        return CUR_3_UPD;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public String getDIV_CODE() {
        return DIV_CODE;
    }

    public String getDIV_DESC() {
        return DIV_DESC;
    }

    public String getEMAIL_NO() {
        return EMAIL_NO;
    }

    public String getGOLONGAN() {
        return GOLONGAN;
    }

    public String getHOME_MOBILE_NO() {
        return HOME_MOBILE_NO;
    }

    public String getID_DOKUMEN() {
        return ID_DOKUMEN;
    }

    /**
     * The IST_ counts come back exactly as stored, including negative values, since the setters
     * accept any int.
     */
    public int getIST_ISTIRAHAT_SITE() {
        return IST_ISTIRAHAT_SITE;
    }

    public int getIST_LEMBUR() {
        return IST_LEMBUR;
    }

    public int getIST_TOTAL_HARI() {
        return IST_TOTAL_HARI;
    }

    public int getIST_ULAP() {
        return IST_ULAP;
    }

    public int getIST_UPD() {
        return IST_UPD;
    }

    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public String getKTP_NO() {
        return KTP_NO;
    }

    /**
     * The path is plain text and the class does not check that it points anywhere.
     */
    public String getKTP_PATH() {
        return KTP_PATH;
    }

    public String getLAST_UPDATE() {
        return LAST_UPDATE;
    }

    public String getLAST_UPDATE_BY() {
        return LAST_UPDATE_BY;
    }

    public String getLAST_UPDATE_NAME() {
        return LAST_UPDATE_NAME;
    }

    public int getLIBUR_SK() {
        return LIBUR_SK;
    }

    public String getNAMA() {
        return NAMA;
    }

    public String getNRP() {
        return NRP;
    }

    public String getPID() {
        return PID;
    }

    public String getPOSITION_ID() {
        return POSITION_ID;
    }

    public String getPOS_TITLE() {
        return POS_TITLE;
    }

    /**
     * STATUS_DOC, STATUS_DOC_2 and STATUS_ST are separate fields, so setting one never changes the
     * others.
     */
    public String getSTATUS_DOC() {
        return STATUS_DOC;
    }

    public String getSTATUS_DOC_2() {
        return STATUS_DOC_2;
    }

    public String getSTATUS_ST() {
        return STATUS_ST;
    }

    /**
     * This is a separate field from IST_TOTAL_HARI, and the two can hold different values.
     */
    public int getTOTAL_HARI() {
        return TOTAL_HARI;
    }

    public String getTUJUAN_AREA() {
        return TUJUAN_AREA;
    }

    public String getTUJUAN_AREA_DESC() {
        return TUJUAN_AREA_DESC;
    }

    public String getTUJUAN_JENIS() {
        return TUJUAN_JENIS;
    }

    public String getTUJUAN_JENIS_DESC() {
        return TUJUAN_JENIS_DESC;
    }

    /**
     * Each advance amount pairs by name with a currency text (UANG_MUKA_2_AMOUNT with
     * UANG_MUKA_2_CUR), but the class does not enforce that both are set. UANG_MUKA_IDR has no
     * matching _CUR field.
     */
    public float getUANG_MUKA_2_AMOUNT() {
        return UANG_MUKA_2_AMOUNT;
    }

    public String getUANG_MUKA_2_CUR() {
        return UANG_MUKA_2_CUR;
    }

    public float getUANG_MUKA_3_AMOUNT() {
        return UANG_MUKA_3_AMOUNT;
    }

    public String getUANG_MUKA_3_CUR() {
        return UANG_MUKA_3_CUR;
    }

    public float getUANG_MUKA_IDR() {
        return UANG_MUKA_IDR;
    }

    public boolean isIS_BAWA_VISITOR() {
        return IS_BAWA_VISITOR;
    }

    public boolean isIS_BRKT() {
        return IS_BRKT;
    }

    public boolean isIS_POTONG() {
        return IS_POTONG;
    }

    /**
     * Setters store the argument as is, with no null, length or range check, so null Strings and
     * negative numbers are accepted.
     */
    public void setCREATED_BY(String CREATED_BY) {
        this.CREATED_BY = CREATED_BY;
    }

    public void setCREATED_DATE(String CREATED_DATE) {
        this.CREATED_DATE = CREATED_DATE;
    }

    public void setCREATED_NAME(String CREATED_NAME) {
        this.CREATED_NAME = CREATED_NAME;
    }

    /**
     * The float parameter means a caller holding a double must cast it explicitly, and that cast
     * rounds to the nearest float.
     */
    public void setCUR_1_DEKLARASI(float CUR_1_DEKLARASI) {
        this.CUR_1_DEKLARASI = CUR_1_DEKLARASI;
    }

    public void setCUR_1_DOC(float CUR_1_DOC) {
        this.CUR_1_DOC = CUR_1_DOC;
    }

    public void setCUR_1_HOT(float CUR_1_HOT) {
        this.CUR_1_HOT = CUR_1_HOT;
    }

    /**
     * Setting the total does not touch the component fields, and later changes to CUR_1_ULAP or
     * the others do not update it.
     */
    public void setCUR_1_TOTAL(float CUR_1_TOTAL) {
        this.CUR_1_TOTAL = CUR_1_TOTAL;
    }

    public void setCUR_1_TRANS(float CUR_1_TRANS) {
        this.CUR_1_TRANS = CUR_1_TRANS;
    }

    public void setCUR_1_ULAP(float CUR_1_ULAP) {
        this.CUR_1_ULAP = CUR_1_ULAP;
    }

    public void setCUR_1_UPD(float CUR_1_UPD) {
        this.CUR_1_UPD = CUR_1_UPD;
    }

    public void setCUR_2_DEKLARASI(float CUR_2_DEKLARASI) {
        this.CUR_2_DEKLARASI = CUR_2_DEKLARASI;
    }

    public void setCUR_2_DOC(float CUR_2_DOC) {
        this.CUR_2_DOC = CUR_2_DOC;
    }

    public void setCUR_2_HOT(float CUR_2_HOT) {
        this.CUR_2_HOT = CUR_2_HOT;
    }

    public void setCUR_2_TOTAL(float CUR_2_TOTAL) {
        this.CUR_2_TOTAL = CUR_2_TOTAL;
    }

    public void setCUR_2_TRANS(float CUR_2_TRANS) {
        this.CUR_2_TRANS = CUR_2_TRANS;
    }

    public void setCUR_2_ULAP(float CUR_2_ULAP) {
        this.CUR_2_ULAP = CUR_2_ULAP;
    }

    public void setCUR_2_UPD(float CUR_2_UPD) {
        this.CUR_2_UPD = CUR_2_UPD;
    }

    public void setCUR_3_DEKLARASI(float CUR_3_DEKLARASI) {
        this.CUR_3_DEKLARASI = CUR_3_DEKLARASI;
    }

    public void setCUR_3_DOC(float CUR_3_DOC) {
        this.CUR_3_DOC = CUR_3_DOC;
    }

    public void setCUR_3_HOT(float CUR_3_HOT) {
        this.CUR_3_HOT = CUR_3_HOT;
    }

    public void setCUR_3_TOTAL(float CUR_3_TOTAL) {
        this.CUR_3_TOTAL = CUR_3_TOTAL;
    }

    public void setCUR_3_TRANS(float CUR_3_TRANS) {
        this.CUR_3_TRANS = CUR_3_TRANS;
    }

    public void setCUR_3_ULAP(float CUR_3_ULAP) {
        this.CUR_3_ULAP = CUR_3_ULAP;
    }

    public void setCUR_3_UPD(float CUR_3_UPD) {
        this.CUR_3_UPD = CUR_3_UPD;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public void setDIV_CODE(String DIV_CODE) {
        this.DIV_CODE = DIV_CODE;
    }

    public void setDIV_DESC(String DIV_DESC) {
        this.DIV_DESC = DIV_DESC;
    }

    public void setEMAIL_NO(String EMAIL_NO) {
        this.EMAIL_NO = EMAIL_NO;
    }

    public void setGOLONGAN(String GOLONGAN) {
        this.GOLONGAN = GOLONGAN;
    }

    public void setHOME_MOBILE_NO(String HOME_MOBILE_NO) {
        this.HOME_MOBILE_NO = HOME_MOBILE_NO;
    }

    public void setID_DOKUMEN(String ID_DOKUMEN) {
        this.ID_DOKUMEN = ID_DOKUMEN;
    }

    /**
     * Any int is accepted, including negative counts, and nothing here ties this value to
     * IST_TOTAL_HARI.
     */
    public void setIST_ISTIRAHAT_SITE(int IST_ISTIRAHAT_SITE) {
        this.IST_ISTIRAHAT_SITE = IST_ISTIRAHAT_SITE;
    }

    public void setIST_LEMBUR(int IST_LEMBUR) {
        this.IST_LEMBUR = IST_LEMBUR;
    }

    public void setIST_TOTAL_HARI(int IST_TOTAL_HARI) {
        this.IST_TOTAL_HARI = IST_TOTAL_HARI;
    }

    public void setIST_ULAP(int IST_ULAP) {
        this.IST_ULAP = IST_ULAP;
    }

    public void setIST_UPD(int IST_UPD) {
        this.IST_UPD = IST_UPD;
    }

    public void setIS_BAWA_VISITOR(boolean IS_BAWA_VISITOR) {
        this.IS_BAWA_VISITOR = IS_BAWA_VISITOR;
    }

    public void setIS_BRKT(boolean IS_BRKT) {
        this.IS_BRKT = IS_BRKT;
    }

    public void setIS_POTONG(boolean IS_POTONG) {
        this.IS_POTONG = IS_POTONG;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setKTP_NO(String KTP_NO) {
        this.KTP_NO = KTP_NO;
    }

    /**
     * Stores the path text only; no file is read or checked.
     */
    public void setKTP_PATH(String KTP_PATH) {
        this.KTP_PATH = KTP_PATH;
    }

    public void setLAST_UPDATE(String LAST_UPDATE) {
        this.LAST_UPDATE = LAST_UPDATE;
    }

    public void setLAST_UPDATE_BY(String LAST_UPDATE_BY) {
        this.LAST_UPDATE_BY = LAST_UPDATE_BY;
    }

    public void setLAST_UPDATE_NAME(String LAST_UPDATE_NAME) {
        this.LAST_UPDATE_NAME = LAST_UPDATE_NAME;
    }

    public void setLIBUR_SK(int LIBUR_SK) {
        this.LIBUR_SK = LIBUR_SK;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPOSITION_ID(String POSITION_ID) {
        this.POSITION_ID = POSITION_ID;
    }

    public void setPOS_TITLE(String POS_TITLE) {
        this.POS_TITLE = POS_TITLE;
    }

    public void setSTATUS_DOC(String STATUS_DOC) {
        this.STATUS_DOC = STATUS_DOC;
    }

    public void setSTATUS_DOC_2(String STATUS_DOC_2) {
        this.STATUS_DOC_2 = STATUS_DOC_2;
    }

    public void setSTATUS_ST(String STATUS_ST) {
        this.STATUS_ST = STATUS_ST;
    }

    public void setTOTAL_HARI(int TOTAL_HARI) {
        this.TOTAL_HARI = TOTAL_HARI;
    }

    public void setTUJUAN_AREA(String TUJUAN_AREA) {
        this.TUJUAN_AREA = TUJUAN_AREA;
    }

    public void setTUJUAN_AREA_DESC(String TUJUAN_AREA_DESC) {
        this.TUJUAN_AREA_DESC = TUJUAN_AREA_DESC;
    }

    public void setTUJUAN_JENIS(String TUJUAN_JENIS) {
        this.TUJUAN_JENIS = TUJUAN_JENIS;
    }

    public void setTUJUAN_JENIS_DESC(String TUJUAN_JENIS_DESC) {
        this.TUJUAN_JENIS_DESC = TUJUAN_JENIS_DESC;
    }

    /**
     * The amount is stored apart from UANG_MUKA_2_CUR, so setting an amount without its currency
     * leaves that String null.
     */
    public void setUANG_MUKA_2_AMOUNT(float UANG_MUKA_2_AMOUNT) {
        this.UANG_MUKA_2_AMOUNT = UANG_MUKA_2_AMOUNT;
    }

    public void setUANG_MUKA_2_CUR(String UANG_MUKA_2_CUR) {
        this.UANG_MUKA_2_CUR = UANG_MUKA_2_CUR;
    }

    public void setUANG_MUKA_3_AMOUNT(float UANG_MUKA_3_AMOUNT) {
        this.UANG_MUKA_3_AMOUNT = UANG_MUKA_3_AMOUNT;
    }

    public void setUANG_MUKA_3_CUR(String UANG_MUKA_3_CUR) {
        this.UANG_MUKA_3_CUR = UANG_MUKA_3_CUR;
    }

    public void setUANG_MUKA_IDR(float UANG_MUKA_IDR) {
        this.UANG_MUKA_IDR = UANG_MUKA_IDR;
    }
}
