/*
 * Mutable holder of one double, three ints and three strings, each exposed both as a public field
 * and through a plain getter and setter.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

public class ClsMpStackedgolTotal {
    /**
     * ach is stored as given; nothing here computes it from final_aktual and final_plan, so
     * setting one leaves the others unchanged.
     */
    public double ach;
    public String dstrct_code, period;
    /**
     * selisih is also stored on its own and is not derived from final_plan or final_aktual.
     */
    public int final_aktual, final_plan, selisih;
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
