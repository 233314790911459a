/*
 * Mutable holder with the same members as ClsMpStackedgolTotal plus a gol string, each exposed as
 * a public field and through a getter and setter that do no validation. The two types share no
 * supertype, so code cannot treat one as the other.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

public class ClsMpTrendline {
    /**
     * ach, final_aktual, final_plan and selisih are each stored independently, so changing one
     * through its setter leaves the others untouched.
     */
    public double ach;
    public String dstrct_code, gol, period;
    public int final_aktual, final_plan,selisih;
    public String pid;

    public double getAch() {
        return ach;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getFinal_aktual() {
        return final_aktual;
    }

    public int getFinal_plan() {
        return final_plan;
    }

    public String getGol() {
        return gol;
    }

    public String getPeriod() {
        return period;
    }

    public String getPid() {
        return pid;
    }

    public int getSelisih() {
        return selisih;
    }

    public void setAch(double ach) {
        this.ach = ach;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setFinal_aktual(int final_aktual) {
        this.final_aktual = final_aktual;
    }

    public void setFinal_plan(int final_plan) {
        this.final_plan = final_plan;
    }

    public void setGol(String gol) {
        this.gol = gol;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSelisih(int selisih) {
        this.selisih = selisih;
    }
}
