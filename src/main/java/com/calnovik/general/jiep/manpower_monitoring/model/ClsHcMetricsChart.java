/*
 * Holds one chart point: a periode label with total_emco, salary, allowance and overtime amounts,
 * each stored as a double.
 */
package com.calnovik.general.jiep.manpower_monitoring.model;

public class ClsHcMetricsChart {
    public String periode;
    /**
     * Doubles default to 0.0, so an unset amount reads as zero rather than absent; the parts are
     * not summed into total_emco, and each is stored as given.
     */
    public double total_emco,salary,allowance,overtime;

    public double getAllowance() {
        return allowance;
    }

    public double getOvertime() {
        return overtime;
    }

    public String getPeriode() {
        return periode;
    }

    public double getSalary() {
        return salary;
    }

    public double getTotal_emco() {
        return total_emco;
    }

    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    public void setOvertime(double overtime) {
        this.overtime = overtime;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setSalary(double salary) {
        this.salary = salary;
    }

    public void setTotal_emco(double total_emco) {
        this.total_emco = total_emco;
    }
}
