/*
 * One daily incentive row, delivered in the daily list of ClsIPOMonthlyDaily. The upper-case field
 * names are the JSON keys, since Gson maps by field name, so renaming a field silently leaves it
 * null. Strings carry codes, ids, dates and names, boxed Double carries the measures, and boxed
 * Integer carries JML_DT and KATEGORI; every getter and setter passes its value through unchanged.
 */
package com.calnovik.rapor_operator.model;

/**
 * Unlike ClsHauler it does not implement Serializable, so it cannot be written with
 * ObjectOutputStream as it stands.
 */
public class ClsIPODaily {
    /**
     * INSENTIF_DATE and INSENTIF_PERIOD stay as the raw text the server sends; nothing here parses
     * them, so any date logic must parse them first.
     */
    public String CLUSTERKODE, CN_UNIT, DEPT_CODE, DSTRCT_CODE, EGI, EXEGIFROM, EXUNITFROM,
            INSENTIF_DAILY_PID, INSENTIF_DATE, INSENTIF_PERIOD, LIST_LOADER, LOCATION_NAME,
            MATERIAL_PID, NRP, SHIFT_CODE, SUPPORTFRONT;
    /**
     * Boxed Double fields are null when a key is missing or null, and unboxing one, as in double v
     * = row.getFPH(), then throws NullPointerException. Two rows both holding 1000.0 in FPH can
     * compare false with ==, because each value is a separate Double object; use equals or
     * doubleValue.
     */
    public Double FPH, FPI_VALUE, FPL, FPT_VALUE, FPT_VALUE_TOTAL, HM_ACHIEVEMENT, JKP_VALUE,
            PDTYBYHM, PDTYBYHM_HAULER, PDTYBYHM_LOADER, PROD_ACHIEVEMENT_FPT, PROD_ACTUAL_FPT,
            PROD_FOR_FPI_X_100, PROD_FOR_FPT_X_100, PROD_PLAN, PROD_PLAN_FPT;
    /**
     * Integer values are cached only from -128 to 127, so == between two JML_DT values of 100 is
     * true but between two values of 200 may be false; compare with equals.
     */
    public Integer JML_DT, KATEGORI;

    public String getCLUSTERKODE() {
        return CLUSTERKODE;
    }

    public String getCN_UNIT() {
        return CN_UNIT;
    }

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getEGI() {
        return EGI;
    }

    public String getEXEGIFROM() {
        return EXEGIFROM;
    }

    public String getEXUNITFROM() {
        return EXUNITFROM;
    }

    public Double getFPH() {
        return FPH;
    }

    public Double getFPI_VALUE() {
        return FPI_VALUE;
    }

    public Double getFPL() {
        return FPL;
    }

    public Double getFPT_VALUE() {
        return FPT_VALUE;
    }

    public Double getFPT_VALUE_TOTAL() {
        return FPT_VALUE_TOTAL;
    }

    public Double getHM_ACHIEVEMENT() {
        return HM_ACHIEVEMENT;
    }

    public String getINSENTIF_DAILY_PID() {
        return INSENTIF_DAILY_PID;
    }

    public String getINSENTIF_DATE() {
        return INSENTIF_DATE;
    }

    public String getINSENTIF_PERIOD() {
        return INSENTIF_PERIOD;
    }

    public Double getJKP_VALUE() {
        return JKP_VALUE;
    }

    public Integer getJML_DT() {
        return JML_DT;
    }

    /**
     * Returns null when the row has no category, so comparing it with an int, such as the kategori
     * passed to GetRanking, unboxes it and throws.
     */
    public Integer getKATEGORI() {
        return KATEGORI;
    }

    public String getLIST_LOADER() {
        return LIST_LOADER;
    }

    public String getLOCATION_NAME() {
        return LOCATION_NAME;
    }

    public String getMATERIAL_PID() {
        return MATERIAL_PID;
    }

    public String getNRP() {
        return NRP;
    }

    /**
     * PDTYBYHM, PDTYBYHM_HAULER and PDTYBYHM_LOADER are three separate values from the server;
     * nothing here derives one from the others.
     */
    public Double getPDTYBYHM() {
        return PDTYBYHM;
    }

    public Double getPDTYBYHM_HAULER() {
        return PDTYBYHM_HAULER;
    }

    public Double getPDTYBYHM_LOADER() {
        return PDTYBYHM_LOADER;
    }

    public Double getPROD_ACHIEVEMENT_FPT() {
        return PROD_ACHIEVEMENT_FPT;
    }

    public Double getPROD_ACTUAL_FPT() {
        return PROD_ACTUAL_FPT;
    }

    /**
     * The X_100 values are stored exactly as received; this class applies no scaling.
     */
    public Double getPROD_FOR_FPI_X_100() {
        return PROD_FOR_FPI_X_100;
    }

    public Double getPROD_FOR_FPT_X_100() {
        return PROD_FOR_FPT_X_100;
    }

    public Double getPROD_PLAN() {
        return PROD_PLAN;
    }

    public Double getPROD_PLAN_FPT() {
        return PROD_PLAN_FPT;
    }

    public String getSHIFT_CODE() {
        return SHIFT_CODE;
    }

    public String getSUPPORTFRONT() {
        return SUPPORTFRONT;
    }

    public void setCLUSTERKODE(String CLUSTERKODE) {
        this.CLUSTERKODE = CLUSTERKODE;
    }

    public void setCN_UNIT(String CN_UNIT) {
        this.CN_UNIT = CN_UNIT;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setEGI(String EGI) {
        this.EGI = EGI;
    }

    public void setEXEGIFROM(String EXEGIFROM) {
        this.EXEGIFROM = EXEGIFROM;
    }

    public void setEXUNITFROM(String EXUNITFROM) {
        this.EXUNITFROM = EXUNITFROM;
    }

    /**
     * Setters store whatever they are given, null included, without checks, so a row can hold any
     * mix of set and unset values.
     */
    public void setFPH(Double FPH) {
        this.FPH = FPH;
    }

    public void setFPI_VALUE(Double FPI_VALUE) {
        this.FPI_VALUE = FPI_VALUE;
    }

    public void setFPL(Double FPL) {
        this.FPL = FPL;
    }

    public void setFPT_VALUE(Double FPT_VALUE) {
        this.FPT_VALUE = FPT_VALUE;
    }

    public void setFPT_VALUE_TOTAL(Double FPT_VALUE_TOTAL) {
        this.FPT_VALUE_TOTAL = FPT_VALUE_TOTAL;
    }

    public void setHM_ACHIEVEMENT(Double HM_ACHIEVEMENT) {
        this.HM_ACHIEVEMENT = HM_ACHIEVEMENT;
    }

    public void setINSENTIF_DAILY_PID(String INSENTIF_DAILY_PID) {
        this.INSENTIF_DAILY_PID = INSENTIF_DAILY_PID;
    }

    public void setINSENTIF_DATE(String INSENTIF_DATE) {
        this.INSENTIF_DATE = INSENTIF_DATE;
    }

    public void setINSENTIF_PERIOD(String INSENTIF_PERIOD) {
        this.INSENTIF_PERIOD = INSENTIF_PERIOD;
    }

    public void setJKP_VALUE(Double JKP_VALUE) {
        this.JKP_VALUE = JKP_VALUE;
    }

    public void setJML_DT(Integer JML_DT) {
        this.JML_DT = JML_DT;
    }

    public void setKATEGORI(Integer KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setLIST_LOADER(String LIST_LOADER) {
        this.LIST_LOADER = LIST_LOADER;
    }

    public void setLOCATION_NAME(String LOCATION_NAME) {
        this.LOCATION_NAME = LOCATION_NAME;
    }

    public void setMATERIAL_PID(String MATERIAL_PID) {
        this.MATERIAL_PID = MATERIAL_PID;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public void setPDTYBYHM(Double PDTYBYHM) {
        this.PDTYBYHM = PDTYBYHM;
    }

    public void setPDTYBYHM_HAULER(Double PDTYBYHM_HAULER) {
        this.PDTYBYHM_HAULER = PDTYBYHM_HAULER;
    }

    public void setPDTYBYHM_LOADER(Double PDTYBYHM_LOADER) {
        this.PDTYBYHM_LOADER = PDTYBYHM_LOADER;
    }

    public void setPROD_ACHIEVEMENT_FPT(Double PROD_ACHIEVEMENT_FPT) {
        this.PROD_ACHIEVEMENT_FPT = PROD_ACHIEVEMENT_FPT;
    }

    public void setPROD_ACTUAL_FPT(Double PROD_ACTUAL_FPT) {
        this.PROD_ACTUAL_FPT = PROD_ACTUAL_FPT;
    }

    public void setPROD_FOR_FPI_X_100(Double PROD_FOR_FPI_X_100) {
        this.PROD_FOR_FPI_X_100 = PROD_FOR_FPI_X_100;
    }

    public void setPROD_FOR_FPT_X_100(Double PROD_FOR_FPT_X_100) {
        this.PROD_FOR_FPT_X_100 = PROD_FOR_FPT_X_100;
    }

    public void setPROD_PLAN(Double PROD_PLAN) {
        this.PROD_PLAN = PROD_PLAN;
    }

    public void setPROD_PLAN_FPT(Double PROD_PLAN_FPT) {
        this.PROD_PLAN_FPT = PROD_PLAN_FPT;
    }

    public void setSHIFT_CODE(String SHIFT_CODE) {
        this.SHIFT_CODE = SHIFT_CODE;
    }

    /**
     * Changing a field through a setter affects only this object and sends nothing back to the
     * server.
     */
    public void setSUPPORTFRONT(String SUPPORTFRONT) {
        this.SUPPORTFRONT = SUPPORTFRONT;
    }
}
