/*
 * Maps one row of a Sugar ORM table holding two Integer totals, weekly and monthly, for a district
 * and a code with its error_message.
 */
package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

public class tbl_inpro_totalfault extends SugarRecord {
    public String district;
    public String code;
    public String error_message;
    /**
     * weekly and monthly are boxed Integer. A row saved without them reads back as null, and
     * unboxing that null throws NullPointerException.
     */
    public Integer weekly;
    public Integer monthly;

    public String getCode() {
        return code;
    }

    public String getDistrict() {
        return district;
    }

    public String getError_message() {
        return error_message;
    }

    public Integer getMonthly() {
        return monthly;
    }

    public Integer getWeekly() {
        return weekly;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setMonthly(Integer monthly) {
        this.monthly = monthly;
    }

    public void setWeekly(Integer weekly) {
        this.weekly = weekly;
    }
}
