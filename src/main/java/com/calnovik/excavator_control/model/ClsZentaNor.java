/*
 * Holds one flat record of thirty public fields, each reached through a plain getter and setter
 * with no validation or derived values. It implements Serializable, and every field is a primitive
 * or a String, so default Java serialization can write an instance without extra handling. Counts,
 * flags and figures are all stored as given, so related values such as the production and time
 * fields stay consistent only if callers keep them so.
 */
package com.calnovik.excavator_control.model;

import java.io.Serializable;

public class ClsZentaNor implements Serializable{
    public double breakdown;
    /**
     * created_date and modified_date are plain Strings, and nothing here parses them, orders them
     * or fills them in.
     */
    public String created_date;
    public double delay;
    public String dstrct_code;
    public String egi;
    public String equipno;
    public String exc_pid;
    /**
     * flag_delay, isproduktif_delay, status, status_delay and status_pdty are ints that start at
     * 0. No range is enforced and no meaning for any value is defined in this class.
     */
    public int flag_delay;
    public String gl_fleet_nrp;
    public String gl_superior_nrp;
    public String hiveperiod;
    public double idle;
    /**
     * This boolean sits beside the int isproduktif_delay. The two are stored separately, and
     * neither is set from the other.
     */
    public boolean isproduktif;
    public int isproduktif_delay;
    public String location_name;
    public String materialkode;
    public String modified_date;
    public String opt_nrp;
    /**
     * pdty_ach is not computed from prod_actual, prod_plan or prodty. Setting prod_actual to 50
     * and prod_plan to 100 leaves pdty_ach at 0.0 until it is set.
     */
    public double pdty_ach;
    public double prod_actual;
    public double prod_plan;
    /**
     * prodtime is an int, while whhour and whminute are doubles. Nothing converts between them, so
     * setting whhour to 2.0 leaves whminute at 0.0.
     */
    public int prodtime;
    public double prodty;
    public double produksihourly;
    public String shift;
    public int status;
    public int status_delay;
    public int status_pdty;
    public double whhour;
    public double whminute;

    public double getBreakdown() {
        return breakdown;
    }

    public String getCreated_date() {
        return created_date;
    }

    public double getDelay() {
        return delay;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEgi() {
        return egi;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getExc_pid() {
        return exc_pid;
    }

    public int getFlag_delay() {
        return flag_delay;
    }

    public String getGl_fleet_nrp() {
        return gl_fleet_nrp;
    }

    public String getGl_superior_nrp() {
        return gl_superior_nrp;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public double getIdle() {
        return idle;
    }

    public int getIsproduktif_delay() {
        return isproduktif_delay;
    }

    public String getLocation_name() {
        return location_name;
    }

    public String getMaterialkode() {
        return materialkode;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getOpt_nrp() {
        return opt_nrp;
    }

    public double getPdty_ach() {
        return pdty_ach;
    }

    public double getProd_actual() {
        return prod_actual;
    }

    public double getProd_plan() {
        return prod_plan;
    }

    public int getProdtime() {
        return prodtime;
    }

    public double getProdty() {
        return prodty;
    }

    public double getProduksihourly() {
        return produksihourly;
    }

    public String getShift() {
        return shift;
    }

    public int getStatus() {
        return status;
    }

    public int getStatus_delay() {
        return status_delay;
    }

    public int getStatus_pdty() {
        return status_pdty;
    }

    public double getWhhour() {
        return whhour;
    }

    public double getWhminute() {
        return whminute;
    }

    /**
     * The getter takes the is-prefix used for boolean bean properties, so under JavaBeans naming
     * the property is isproduktif, the same as the setter's. Renaming either method would change
     * or split that property.
     */
    public boolean isIsproduktif() {
        return isproduktif;
    }

    public void setBreakdown(double breakdown) {
        this.breakdown = breakdown;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDelay(double delay) {
        this.delay = delay;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setExc_pid(String exc_pid) {
        this.exc_pid = exc_pid;
    }

    public void setFlag_delay(int flag_delay) {
        this.flag_delay = flag_delay;
    }

    public void setGl_fleet_nrp(String gl_fleet_nrp) {
        this.gl_fleet_nrp = gl_fleet_nrp;
    }

    public void setGl_superior_nrp(String gl_superior_nrp) {
        this.gl_superior_nrp = gl_superior_nrp;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setIdle(double idle) {
        this.idle = idle;
    }

    public void setIsproduktif(boolean isproduktif) {
        this.isproduktif = isproduktif;
    }

    public void setIsproduktif_delay(int isproduktif_delay) {
        this.isproduktif_delay = isproduktif_delay;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public void setMaterialkode(String materialkode) {
        this.materialkode = materialkode;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setOpt_nrp(String opt_nrp) {
        this.opt_nrp = opt_nrp;
    }

    public void setPdty_ach(double pdty_ach) {
        this.pdty_ach = pdty_ach;
    }

    public void setProd_actual(double prod_actual) {
        this.prod_actual = prod_actual;
    }

    public void setProd_plan(double prod_plan) {
        this.prod_plan = prod_plan;
    }

    public void setProdtime(int prodtime) {
        this.prodtime = prodtime;
    }

    public void setProdty(double prodty) {
        this.prodty = prodty;
    }

    public void setProduksihourly(double produksihourly) {
        this.produksihourly = produksihourly;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_delay(int status_delay) {
        this.status_delay = status_delay;
    }

    public void setStatus_pdty(int status_pdty) {
        this.status_pdty = status_pdty;
    }

    public void setWhhour(double whhour) {
        this.whhour = whhour;
    }

    public void setWhminute(double whminute) {
        this.whminute = whminute;
    }
}
