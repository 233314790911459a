/*
 * Holds a pid and a COMPANY name. Because the getter is the all-caps getCOMPANY, bean
 * introspection keeps the property name as COMPANY.
 */
package com.calnovik.general.model;

public class ClsFTWSubconListPerusahaan {
    public String pid;
    public String COMPANY;

    public String getPid() {
        return pid;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

}
