/*
 * Holds four values side by side with no logic: a list of ClsDropDown entries, an info string, one
 * ClsRatioAtr and one ClsTodayAtr. Every field is public, so calling an accessor and reading or
 * writing the field directly do the same thing.
 */
package com.calnovik.general.jiep.atr_pribadi.model;

import java.util.List;

public class ClsAtrPribadi {
    public List<ClsDropDown> dropdown;
    public String info;
    public ClsRatioAtr ratio;
    public ClsTodayAtr today;

    public List<ClsDropDown> getDropdown() {
        return dropdown;
    }

    public String getInfo() {
        return info;
    }

    public ClsRatioAtr getRatio() {
        return ratio;
    }

    public ClsTodayAtr getToday() {
        return today;
    }

    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * here.
     */
    public void setDropdown(List<ClsDropDown> dropdown) {
        this.dropdown = dropdown;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRatio(ClsRatioAtr ratio) {
        this.ratio = ratio;
    }

    public void setToday(ClsTodayAtr today) {
        this.today = today;
    }


}
