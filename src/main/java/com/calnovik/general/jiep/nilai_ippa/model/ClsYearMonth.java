/*
 * Holds two lists of ClsAboutMe entries, one under month and one under year; each setter stores
 * the list reference it is given, and unset lists read as null.
 */
package com.calnovik.general.jiep.nilai_ippa.model;

import com.calnovik.general.jiep.about_me.model.ClsAboutMe;

import java.util.List;

public class ClsYearMonth {
    public List<ClsAboutMe> month;
    public List<ClsAboutMe> year;

    public List<ClsAboutMe> getMonth() {
        return month;
    }

    public List<ClsAboutMe> getYear() {
        return year;
    }

    public void setMonth(List<ClsAboutMe> month) {
        this.month = month;
    }

    public void setYear(List<ClsAboutMe> year) {
        this.year = year;
    }
}
