/*
 * Bundles a list of ClsGalraniaPMchecklist, a list of ClsGalraniaPMCheck and a boolean status flag
 * that starts false.
 */
package com.calnovik.general.kpcs.galrania.model;

import java.util.List;

public class ClsGalraniaPMinput {

    /**
     * setList_pm and getList_pm both use list_pm_check_checklist and keep the caller's list
     * reference, so later changes to that list show here.
     */
    public void setList_pm(List<ClsGalraniaPMchecklist> list_pm){ this.list_pm_check_checklist = list_pm; }

    /**
     * The only setter for list_pm_chec; it has no getter, so it is read through the public field.
     */
    public void setClsGalraniaPMinput(List<ClsGalraniaPMCheck> clsGalraniaPMCheck) {
        this.list_pm_chec = clsGalraniaPMCheck;
    }

    public List<ClsGalraniaPMchecklist> getList_pm() {
        return list_pm_check_checklist;
    }

    public List<ClsGalraniaPMchecklist> list_pm_check_checklist;
    public List<ClsGalraniaPMCheck> list_pm_chec;
    public boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
