/*
 * Groups one ClsDataEmp, a list of ClsMenu entries and a list of ClsDistrik entries, each read and
 * written through accessors that store the references as given.
 */
package com.calnovik.general.jiep.off_hire.model;

import java.util.List;

public class ClsGetMaster {

    public ClsDataEmp data_emp;
    public List<ClsMenu> menu;
    public List<ClsDistrik> data_distrik;

    public List<ClsDistrik> getData_distrik() {
        return data_distrik;
    }

    public ClsDataEmp getData_emp() {
        return data_emp;
    }

    public List<ClsMenu> getMenu() {
        return menu;
    }

    public void setData_distrik(List<ClsDistrik> data_distrik) {
        this.data_distrik = data_distrik;
    }

    public void setData_emp(ClsDataEmp data_emp) {
        this.data_emp = data_emp;
    }

    public void setMenu(List<ClsMenu> menu) {
        this.menu = menu;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in outer.new
     * ClsDistrik().
     */
    public class ClsDistrik{
        public String distrik;

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }
    }
}
