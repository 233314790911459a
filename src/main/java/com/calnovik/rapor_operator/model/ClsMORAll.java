/*
 * Flat record of twenty values for one entry, split into String identifiers, Double measures and
 * Integer points, each in a public field with a getter and setter and only the default
 * constructor. Nothing is computed: POINT_MOR is stored as given and does not follow from the
 * other POINT_ fields, so changing one of them leaves it untouched. Every numeric field is a boxed
 * type, so any of them may be null.
 */
package com.calnovik.rapor_operator.model;

public class ClsMORAll {
    public String PID;
    public String EMPLOYEE_ID;
    public String NAME;
    public String DEPT_CODE;
    public String DEPT_DESC;
    /**
     * Unboxing any of these Double fields, for instance in HM_ACC / HM_PERIOD, throws
     * NullPointerException when one is null; a zero divisor gives no exception but Infinity or
     * NaN, so 5.0 / 0.0 is Infinity and 0.0 / 0.0 is NaN.
     */
    public Double HM_GOLONGAN;
    public Double HM_ACC;
    public Double MOR_K;
    public Double MOR_K_SS;
    /**
     * Compare the Integer points with equals rather than ==, since == compares references and only
     * values from -128 to 127 are guaranteed to be cached; two POINT_SAFETY values of 200 can test
     * unequal with ==.
     */
    public Integer POINT_SAFETY;
    public Integer POINT_DAILY_REPORT;
    /**
     * POINT_MACH_APPL is the only Double among the POINT_ fields, so summing the points mixes
     * types and yields a double; 3 + 2.5 + 4 gives 9.5.
     */
    public Double POINT_MACH_APPL;
    public Integer POINT_PRODUCTIVITY;
    public Integer POINT_DISCIPLINE;
    public Integer POINT_VERSATILITY;
    public Double POINT_MOR;
    public Double HM_PERIOD;
    public String DSTRCT_CODE;
    public String GOLONGAN;
    public String ID_PERIOD;

    public String getDEPT_CODE() {
        return DEPT_CODE;
    }

    public String getDEPT_DESC() {
        return DEPT_DESC;
    }

    public String getDSTRCT_CODE() {
        return DSTRCT_CODE;
    }

    public String getEMPLOYEE_ID() {
        return EMPLOYEE_ID;
    }

    public String getGOLONGAN() {
        return GOLONGAN;
    }

    public Double getHM_ACC() {
        return HM_ACC;
    }

    public Double getHM_GOLONGAN() {
        return HM_GOLONGAN;
    }

    public Double getHM_PERIOD() {
        return HM_PERIOD;
    }

    public String getID_PERIOD() {
        return ID_PERIOD;
    }

    public Double getMOR_K() {
        return MOR_K;
    }

    public Double getMOR_K_SS() {
        return MOR_K_SS;
    }

    public String getNAME() {
        return NAME;
    }

    public String getPID() {
        return PID;
    }

    public Integer getPOINT_DAILY_REPORT() {
        return POINT_DAILY_REPORT;
    }

    public Integer getPOINT_DISCIPLINE() {
        return POINT_DISCIPLINE;
    }

    public Double getPOINT_MACH_APPL() {
        return POINT_MACH_APPL;
    }

    public Double getPOINT_MOR() {
        return POINT_MOR;
    }

    public Integer getPOINT_PRODUCTIVITY() {
        return POINT_PRODUCTIVITY;
    }

    public Integer getPOINT_SAFETY() {
        return POINT_SAFETY;
    }

    public Integer getPOINT_VERSATILITY() {
        return POINT_VERSATILITY;
    }

    public void setDEPT_CODE(String DEPT_CODE) {
        this.DEPT_CODE = DEPT_CODE;
    }

    public void setDEPT_DESC(String DEPT_DESC) {
        this.DEPT_DESC = DEPT_DESC;
    }

    public void setDSTRCT_CODE(String DSTRCT_CODE) {
        this.DSTRCT_CODE = DSTRCT_CODE;
    }

    public void setEMPLOYEE_ID(String EMPLOYEE_ID) {
        this.EMPLOYEE_ID = EMPLOYEE_ID;
    }

    public void setGOLONGAN(String GOLONGAN) {
        this.GOLONGAN = GOLONGAN;
    }

    public void setHM_ACC(Double HM_ACC) {
        this.HM_ACC = HM_ACC;
    }

    public void setHM_GOLONGAN(Double HM_GOLONGAN) {
        this.HM_GOLONGAN = HM_GOLONGAN;
    }

    public void setHM_PERIOD(Double HM_PERIOD) {
        this.HM_PERIOD = HM_PERIOD;
    }

    public void setID_PERIOD(String ID_PERIOD) {
        this.ID_PERIOD = ID_PERIOD;
    }

    public void setMOR_K(Double MOR_K) {
        this.MOR_K = MOR_K;
    }

    public void setMOR_K_SS(Double MOR_K_SS) {
        this.MOR_K_SS = MOR_K_SS;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public void setPOINT_DAILY_REPORT(Integer POINT_DAILY_REPORT) {
        this.POINT_DAILY_REPORT = POINT_DAILY_REPORT;
    }

    public void setPOINT_DISCIPLINE(Integer POINT_DISCIPLINE) {
        this.POINT_DISCIPLINE = POINT_DISCIPLINE;
    }

    public void setPOINT_MACH_APPL(Double POINT_MACH_APPL) {
        this.POINT_MACH_APPL = POINT_MACH_APPL;
    }

    public void setPOINT_MOR(Double POINT_MOR) {
        this.POINT_MOR = POINT_MOR;
    }

    public void setPOINT_PRODUCTIVITY(Integer POINT_PRODUCTIVITY) {
        this.POINT_PRODUCTIVITY = POINT_PRODUCTIVITY;
    }

    public void setPOINT_SAFETY(Integer POINT_SAFETY) {
        this.POINT_SAFETY = POINT_SAFETY;
    }

    public void setPOINT_VERSATILITY(Integer POINT_VERSATILITY) {
        this.POINT_VERSATILITY = POINT_VERSATILITY;
    }
}
