/*
 * One employee row from InterfaceBrcb.getEmployeeTangrat, filled by Gson from JSON keys with the
 * same names and read through the getters.
 */
package com.calnovik.tangrat.model;

public class ClsEmployeeTangrat {
    public String nrp;
    public String nama;
    public String dept_code;
    public String div_code;
    public String posisi_desc;
    public String distrik;
    public String dept_desc;
    /**
     * status and active are primitive ints: a missing or null key leaves 0, so a 0 cannot be told
     * apart from an absent value, and a non-numeric string makes the whole response fail to parse.
     */
    public int status;
    public int active;

    public int getActive() {
        return active;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getNama() {
        return nama;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPosisi_desc() {
        return posisi_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPosisi_desc(String posisi_desc) {
        this.posisi_desc = posisi_desc;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
