/*
 * Stores one telemetry snapshot per row as a Sugar ORM record. The columns are all Strings:
 * engine, temperature, throttle and eight PPC pressure values. Getters and setters pass values
 * through unchanged, and numbers are kept as their supplied text. A row is built either by the
 * long positional constructor or by setters on the empty instance, which Sugar ORM also uses when
 * reading rows back. The field declarations are split around the empty constructor, but
 * declaration position has no effect on what is stored.
 */
package com.calnovik.onepama.table.rgd;

import com.orm.SugarRecord;

public class tbl_rgd_vhms_pc extends SugarRecord {
    public String getAmbient_air_temp() {
        return Ambient_air_temp;
    }

    public String getBlow_by_press() {
        return Blow_by_press;
    }

    public String getCn() {
        return cn;
    }

    public String getCool_Temp() {
        return Cool_Temp;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getECO_ON() {
        return ECO_ON;
    }

    public String getEng_Oil_Temp() {
        return Eng_Oil_Temp;
    }

    public String getEngineSpeed() {
        return EngineSpeed;
    }

    public String getFuel_Injection() {
        return Fuel_Injection;
    }

    public String getFuel_Rate_01L() {
        return Fuel_Rate_01L;
    }

    public String getHyd_oil_temp() {
        return Hyd_oil_temp;
    }

    public String getPPC_ARM_IN_Press() {
        return PPC_ARM_IN_Press;
    }

    public String getPPC_ARM_OUT_Press() {
        return PPC_ARM_OUT_Press;
    }

    public String getPPC_BOOM_LOWER_Press() {
        return PPC_BOOM_LOWER_Press;
    }

    public String getPPC_BOOM_RAISE_Press() {
        return PPC_BOOM_RAISE_Press;
    }

    public String getPPC_BUCKET_CURL_Press() {
        return PPC_BUCKET_CURL_Press;
    }

    public String getPPC_BUCKET_DUMP_Press() {
        return PPC_BUCKET_DUMP_Press;
    }

    public String getPPC_L_SWING_Press() {
        return PPC_L_SWING_Press;
    }

    public String getPPC_R_SWING_Press() {
        return PPC_R_SWING_Press;
    }

    public String getPTO_temp() {
        return PTO_temp;
    }

    public String getThrot_Pos() {
        return Throt_Pos;
    }

    public String getThrot_Pos_2nd() {
        return Throt_Pos_2nd;
    }

    /**
     * The lower-case parameter and the capitalized field are distinct names in Java, so this
     * assignment reaches the field without a this. prefix.
     */
    public void setAmbient_air_temp(String ambient_air_temp) {
        Ambient_air_temp = ambient_air_temp;
    }

    public void setBlow_by_press(String blow_by_press) {
        Blow_by_press = blow_by_press;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setCool_Temp(String cool_Temp) {
        Cool_Temp = cool_Temp;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setECO_ON(String ECO_ON) {
        this.ECO_ON = ECO_ON;
    }

    public void setEng_Oil_Temp(String eng_Oil_Temp) {
        Eng_Oil_Temp = eng_Oil_Temp;
    }

    public void setEngineSpeed(String engineSpeed) {
        EngineSpeed = engineSpeed;
    }

    public void setFuel_Injection(String fuel_Injection) {
        Fuel_Injection = fuel_Injection;
    }

    public void setFuel_Rate_01L(String fuel_Rate_01L) {
        Fuel_Rate_01L = fuel_Rate_01L;
    }

    public void setHyd_oil_temp(String hyd_oil_temp) {
        Hyd_oil_temp = hyd_oil_temp;
    }

    /**
     * Parameter and field share the exact name PPC_ARM_IN_Press, so this. is what makes the
     * assignment reach the field instead of the parameter. The same holds for every PPC, PTO and
     * Throt setter below.
     */
    public void setPPC_ARM_IN_Press(String PPC_ARM_IN_Press) {
        this.PPC_ARM_IN_Press = PPC_ARM_IN_Press;
    }

    public void setPPC_ARM_OUT_Press(String PPC_ARM_OUT_Press) {
        this.PPC_ARM_OUT_Press = PPC_ARM_OUT_Press;
    }

    public void setPPC_BOOM_LOWER_Press(String PPC_BOOM_LOWER_Press) {
        this.PPC_BOOM_LOWER_Press = PPC_BOOM_LOWER_Press;
    }

    public void setPPC_BOOM_RAISE_Press(String PPC_BOOM_RAISE_Press) {
        this.PPC_BOOM_RAISE_Press = PPC_BOOM_RAISE_Press;
    }

    public void setPPC_BUCKET_CURL_Press(String PPC_BUCKET_CURL_Press) {
        this.PPC_BUCKET_CURL_Press = PPC_BUCKET_CURL_Press;
    }

    public void setPPC_BUCKET_DUMP_Press(String PPC_BUCKET_DUMP_Press) {
        this.PPC_BUCKET_DUMP_Press = PPC_BUCKET_DUMP_Press;
    }

    public void setPPC_L_SWING_Press(String PPC_L_SWING_Press) {
        this.PPC_L_SWING_Press = PPC_L_SWING_Press;
    }

    public void setPPC_R_SWING_Press(String PPC_R_SWING_Press) {
        this.PPC_R_SWING_Press = PPC_R_SWING_Press;
    }

    public void setPTO_temp(String PTO_temp) {
        this.PTO_temp = PTO_temp;
    }

    /**
     * Unlike the constructor, whose parameter is throt_Pos, this setter reuses the field name and
     * therefore depends on this.
     */
    public void setThrot_Pos(String Throt_Pos) {
        this.Throt_Pos = Throt_Pos;
    }

    public void setThrot_Pos_2nd(String Throt_Pos_2nd) {
        this.Throt_Pos_2nd = Throt_Pos_2nd;
    }

    /**
     * Every column is a String, so unset values are saved as null and no numeric range is checked.
     */
    public String cn;
    public String EngineSpeed;
    public String Fuel_Rate_01L;
    public String Fuel_Injection;
    public String Blow_by_press;
    public String Eng_Oil_Temp;
    public String Cool_Temp;

    /**
     * Sugar ORM needs this empty constructor to instantiate rows when loading, and all columns
     * start as null.
     */
    public tbl_rgd_vhms_pc() {

    }

    public String Ambient_air_temp;
    public String Hyd_oil_temp;
    public String Throt_Pos;
    public String Throt_Pos_2nd;
    public String datetime;
    public String ECO_ON;
    /**
     * The eight PPC pressure fields are set only through their own setters or the last eight
     * constructor arguments.
     */
    public String     PTO_temp;
    public String PPC_BOOM_RAISE_Press;
    public String PPC_BOOM_LOWER_Press;
    public String PPC_ARM_IN_Press;
    public String PPC_ARM_OUT_Press;
    public String PPC_BUCKET_CURL_Press;
    public String PPC_BUCKET_DUMP_Press;
    public String PPC_R_SWING_Press;
    public String PPC_L_SWING_Press;

    /**
     * Arguments are positional and all Strings, so the compiler cannot catch a misplaced one.
     * datetime is the twelfth argument, not the last. The last eight are the PPC pressures in the
     * order BOOM_RAISE, BOOM_LOWER, ARM_IN, ARM_OUT, BUCKET_CURL, BUCKET_DUMP, R_SWING, L_SWING.
     */
    public tbl_rgd_vhms_pc(String cn, String engineSpeed, String fuel_Rate_01L, String fuel_Injection, String blow_by_press, String eng_Oil_Temp, String cool_Temp, String ambient_air_temp, String hyd_oil_temp, String throt_Pos, String throt_Pos_2nd, String datetime, String cn2, String ECO_ON, String PTO_temp, String PPC_BOOM_RAISE_Press, String PPC_BOOM_LOWER_Press, String PPC_ARM_IN_Press, String PPC_ARM_OUT_Press, String PPC_BUCKET_CURL_Press, String PPC_BUCKET_DUMP_Press, String PPC_R_SWING_Press, String PPC_L_SWING_Press) {
        this.cn = cn;
        // Capitalized fields such as EngineSpeed, Fuel_Rate_01L and Hyd_oil_temp take their values
        // from lower-case parameters, so these lines need no this. prefix.
        EngineSpeed = engineSpeed;
        Fuel_Rate_01L = fuel_Rate_01L;
        Fuel_Injection = fuel_Injection;
        Blow_by_press = blow_by_press;
        Eng_Oil_Temp = eng_Oil_Temp;
        Cool_Temp = cool_Temp;
        Ambient_air_temp = ambient_air_temp;
        Hyd_oil_temp = hyd_oil_temp;
        Throt_Pos = throt_Pos;
        Throt_Pos_2nd = throt_Pos_2nd;
        this.datetime = datetime;
        this.cn = cn2;
        // From here on each parameter has its field's exact name, so this. is required. Dropping
        // it would leave the field null.
        this.ECO_ON = ECO_ON;
        this.PTO_temp = PTO_temp;
        this.PPC_BOOM_RAISE_Press = PPC_BOOM_RAISE_Press;
        this.PPC_BOOM_LOWER_Press = PPC_BOOM_LOWER_Press;
        this.PPC_ARM_IN_Press = PPC_ARM_IN_Press;
        this.PPC_ARM_OUT_Press = PPC_ARM_OUT_Press;
        this.PPC_BUCKET_CURL_Press = PPC_BUCKET_CURL_Press;
        this.PPC_BUCKET_DUMP_Press = PPC_BUCKET_DUMP_Press;
        this.PPC_R_SWING_Press = PPC_R_SWING_Press;
        this.PPC_L_SWING_Press = PPC_L_SWING_Press;
    }
}
