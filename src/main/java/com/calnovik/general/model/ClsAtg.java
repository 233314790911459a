/*
 * Holds one list of strings and two lists of ClsATGDashboard, storing and returning each list
 * reference as given, without copying.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsAtg {
    public List<String> spinner;

    public List<ClsATGDashboard> atg;
    public List<ClsATGDashboard> atg2;

    /**
     * The accessor names cnc and cnc_mtd differ from the field names atg and atg2, so tools that
     * read bean properties and tools that read fields see different names.
     */
    public  List<ClsATGDashboard> getCnc(){
        return atg;
    }

    public  List<ClsATGDashboard> getCnc_mtd(){
        return atg2;
    }

    public void setCnc(List<ClsATGDashboard> atg) {
        this.atg = atg;
    }

    public void setCnc_mtd(List<ClsATGDashboard> atg2) {
        this.atg2 = atg2;
    }

    public List<String> getSpinner() {
        return spinner;
    }

    public void setSpinner(List<String> spinner) {
        this.spinner = spinner;
    }
}
