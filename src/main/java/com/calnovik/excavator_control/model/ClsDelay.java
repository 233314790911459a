/*
 * Carries delay figures in public fields with plain accessors, and the structure can nest, because
 * detail_delay holds further ClsDelay objects beneath one instance. The inner GetDelay pairs a
 * boolean status and remarks text with a list of ClsDelay. Nothing here links the sum_ fields to
 * the entries of detail_delay, so any totals are whatever a caller stores.
 */
package com.calnovik.excavator_control.model;

import java.util.List;

public class ClsDelay {
    public double delay_achievement;
    public double delay_actual;
    /**
     * Each element is itself a ClsDelay and may have its own detail_delay, so nesting can go to
     * any depth. The list is null until set, so code that walks it must check for null at every
     * level.
     */
    public List<ClsDelay> detail_delay;
    public String dstrct_code;
    public String equipno;
    public String gl_fleet_name;
    public String hiveperiod;
    public String pid;
    /**
     * This value is stored as given and is not added up from the delay_achievement values in
     * detail_delay. If a caller sets three children to 10.0 each and never sets this field, it
     * still reads 0.0.
     */
    public double sum_delay_achievement;
    public double sum_delay_actual;

    public double getDelay_achievement() {
        return delay_achievement;
    }

    public double getDelay_actual() {
        return delay_actual;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes this object's contents.
     */
    public List<ClsDelay> getDetail_delay() {
        return detail_delay;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEquipno() {
        return equipno;
    }

    public String getGl_fleet_name() {
        return gl_fleet_name;
    }

    public String getHiveperiod() {
        return hiveperiod;
    }

    public String getPid() {
        return pid;
    }

    public double getSum_delay_achievement() {
        return sum_delay_achievement;
    }

    public double getSum_delay_actual() {
        return sum_delay_actual;
    }

    public void setDelay_achievement(double delay_achievement) {
        this.delay_achievement = delay_achievement;
    }

    public void setDelay_actual(double delay_actual) {
        this.delay_actual = delay_actual;
    }

    public void setDetail_delay(List<ClsDelay> detail_delay) {
        this.detail_delay = detail_delay;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setGl_fleet_name(String gl_fleet_name) {
        this.gl_fleet_name = gl_fleet_name;
    }

    public void setHiveperiod(String hiveperiod) {
        this.hiveperiod = hiveperiod;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setSum_delay_achievement(double sum_delay_achievement) {
        this.sum_delay_achievement = sum_delay_achievement;
    }

    public void setSum_delay_actual(double sum_delay_actual) {
        this.sum_delay_actual = sum_delay_actual;
    }

    /**
     * A non-static inner class, so each GetDelay belongs to an enclosing ClsDelay, and code
     * outside the class must create it as outer.new GetDelay(). Its status starts false and its
     * delay list starts null.
     */
    public class GetDelay{
        public boolean status;
        public String remarks;
        public List<ClsDelay> delay;



        public List<ClsDelay> getDelay() {
            return delay;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setDelay(List<ClsDelay> delay) {
            this.delay = delay;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
