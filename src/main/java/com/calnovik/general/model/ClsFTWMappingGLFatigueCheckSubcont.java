/*
 * Holds one row of person data together with click and subject text, all as public Strings with
 * matching getters and setters.
 */
package com.calnovik.general.model;

public class ClsFTWMappingGLFatigueCheckSubcont {
    public String pid;
    public String name;
    public String nrp;
    public String jabatan;
    public String company;
    public String district;
    /**
     * click and subject have no format rule in this class, so null or any text is stored and
     * returned unchanged.
     */
    public String click;
    public String subject;

    /**
     * Each accessor only reads or writes its own field, so a getter returns whatever a setter or a
     * direct field write last stored, and null when nothing was.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getJabatan() {
        return jabatan;
    }

    public void setJabatan(String jabatan) {
        this.jabatan = jabatan;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

}
