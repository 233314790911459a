/*
 * Stores one telemetry snapshot per row as a Sugar ORM record with 22 String columns and plain
 * getters and setters. No value is parsed as a number, so speeds, temperatures, pressures and
 * datetime are kept as the exact text supplied. A row is built either with the 22-argument
 * constructor or by setting fields on an empty instance. Sugar ORM relies on that empty instance
 * when reading rows back.
 */
package com.calnovik.onepama.table.rgd;

import com.orm.SugarRecord;

public class tbl_rgd_vhms_hd extends SugarRecord {
    public String getAccel_Pos() {
        return Accel_Pos;
    }



    public String getAct_tonnage() {
        return act_tonnage;
    }

    public String getAct_traveldistance() {
        return act_traveldistance;
    }

    public String getAmbient_air_temp() {
        return Ambient_air_temp;
    }

    public String getBlow_by_press() {
        return Blow_by_press;
    }

    public String getCM_Fuel_Rate() {
        return CM_Fuel_Rate;
    }

    public String getCn() {
        return cn;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getECO_ON() {
        return ECO_ON;
    }

    public String getEngineSpeed() {
        return EngineSpeed;
    }

    public String getFuel_Injection() {
        return Fuel_Injection;
    }

    public String getFuel_level_TM() {
        return Fuel_level_TM;
    }

    public String getPlm_inc() {
        return plm_inc;
    }

    public String getPlm_lf() {
        return plm_lf;
    }

    public String getPlm_lr() {
        return plm_lr;
    }

    public String getPlm_payload() {
        return plm_payload;
    }

    public String getPlm_rf() {
        return plm_rf;
    }

    public String getPlm_rr() {
        return plm_rr;
    }

    public String getPlm_speed() {
        return plm_speed;
    }

    public String getPlm_status() {
        return plm_status;
    }

    public String getPos_hm() {
        return pos_hm;
    }

    public String getRetarder_Pos() {
        return Retarder_Pos;
    }

    /**
     * The parameter accel_Pos differs from the field Accel_Pos only in case. Java treats these as
     * different names, so the bare assignment writes the field without needing this.
     */
    public void setAccel_Pos(String accel_Pos) {
        Accel_Pos = accel_Pos;
    }

    public void setAct_tonnage(String act_tonnage) {
        this.act_tonnage = act_tonnage;
    }

    public void setAct_traveldistance(String act_traveldistance) {
        this.act_traveldistance = act_traveldistance;
    }

    public void setAmbient_air_temp(String ambient_air_temp) {
        Ambient_air_temp = ambient_air_temp;
    }

    public void setBlow_by_press(String blow_by_press) {
        Blow_by_press = blow_by_press;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required. Without it the
     * parameter would be assigned to itself and the field left unchanged.
     */
    public void setCM_Fuel_Rate(String CM_Fuel_Rate) {
        this.CM_Fuel_Rate = CM_Fuel_Rate;
    }

    public void setCn(String cn) {
        this.cn = cn;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setECO_ON(String ECO_ON) {
        this.ECO_ON = ECO_ON;
    }

    /**
     * Like setAccel_Pos, this setter relies on case to tell engineSpeed from the field
     * EngineSpeed. Renaming the parameter to EngineSpeed would need a this. prefix.
     */
    public void setEngineSpeed(String engineSpeed) {
        EngineSpeed = engineSpeed;
    }

    public void setFuel_Injection(String fuel_Injection) {
        Fuel_Injection = fuel_Injection;
    }

    public void setFuel_level_TM(String fuel_level_TM) {
        Fuel_level_TM = fuel_level_TM;
    }

    public void setPlm_inc(String plm_inc) {
        this.plm_inc = plm_inc;
    }

    public void setPlm_lf(String plm_lf) {
        this.plm_lf = plm_lf;
    }

    public void setPlm_lr(String plm_lr) {
        this.plm_lr = plm_lr;
    }

    public void setPlm_payload(String plm_payload) {
        this.plm_payload = plm_payload;
    }

    public void setPlm_rf(String plm_rf) {
        this.plm_rf = plm_rf;
    }

    public void setPlm_rr(String plm_rr) {
        this.plm_rr = plm_rr;
    }

    public void setPlm_speed(String plm_speed) {
        this.plm_speed = plm_speed;
    }

    public void setPlm_status(String plm_status) {
        this.plm_status = plm_status;
    }

    public void setPos_hm(String pos_hm) {
        this.pos_hm = pos_hm;
    }

    public void setRetarder_Pos(String retarder_Pos) {
        Retarder_Pos = retarder_Pos;
    }

    /**
     * Every column is a String, including the measurement values, so callers must parse before
     * doing arithmetic. Unset columns are stored as null.
     */
    public String cn;
    public String plm_rf;
    public String plm_lf;
    public String plm_rr;
    public String plm_lr;
    public String pos_hm;
    public String CM_Fuel_Rate;
    public String Fuel_level_TM;
    public String plm_payload;
    public String act_tonnage;
    public String plm_speed;
    public String EngineSpeed;
    public String Accel_Pos;
    public String Retarder_Pos;
    public String ECO_ON;
    public String Ambient_air_temp;
    public String Blow_by_press;
    public String act_traveldistance;
    public String plm_inc;
    public String plm_status;
    public String Fuel_Injection;
    public String datetime;

    /**
     * The 22 parameters match the field declaration order, from cn through plm_status,
     * Fuel_Injection and datetime. Because all are Strings, a shifted or swapped argument compiles
     * and stores values under the wrong columns. Parameters written in a different case from their
     * field (fuel_level_TM, engineSpeed, accel_Pos and others) are assigned without this., while
     * same-named ones need it.
     */
    public tbl_rgd_vhms_hd(String cn, String plm_rf, String plm_lf, String plm_rr, String plm_lr, String pos_hm, String CM_Fuel_Rate, String fuel_level_TM, String plm_payload, String act_tonnage, String plm_speed, String engineSpeed, String accel_Pos, String retarder_Pos, String ECO_ON, String ambient_air_temp, String blow_by_press, String act_traveldistance, String plm_inc, String plm_status, String fuel_Injection, String datetime) {
        this.cn = cn;
        this.plm_rf = plm_rf;
        this.plm_lf = plm_lf;
        this.plm_rr = plm_rr;
        this.plm_lr = plm_lr;
        this.pos_hm = pos_hm;
        this.CM_Fuel_Rate = CM_Fuel_Rate;
        Fuel_level_TM = fuel_level_TM;
        this.plm_payload = plm_payload;
        this.act_tonnage = act_tonnage;
        this.plm_speed = plm_speed;
        EngineSpeed = engineSpeed;
        Accel_Pos = accel_Pos;
        Retarder_Pos = retarder_Pos;
        this.ECO_ON = ECO_ON;
        Ambient_air_temp = ambient_air_temp;
        Blow_by_press = blow_by_press;
        this.act_traveldistance = act_traveldistance;
        this.plm_inc = plm_inc;
        this.plm_status = plm_status;
        Fuel_Injection = fuel_Injection;
        this.datetime = datetime;
    }

    /**
     * Sugar ORM uses this empty constructor to create instances when loading rows. Every column
     * then stays null until set.
     */
    public tbl_rgd_vhms_hd() {

    }
}
