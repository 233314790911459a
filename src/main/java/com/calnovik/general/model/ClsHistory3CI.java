/*
 * Holds one record of five Strings and the int status, exposed through public fields and plain
 * getters and setters with no checks.
 */
package com.calnovik.general.model;

public class ClsHistory3CI {
    public String kode;
    public String pengamatan;
    public String pid;
    public String shift;
    /**
     * status is a primitive int, so an unset value reads as 0 and cannot be told apart from a
     * status explicitly set to 0.
     */
    public int status;
    /**
     * tangal is used with that spelling, and getTangal and setTangal follow it. Like shift, it is
     * raw text with no format check.
     */
    public String tangal;

    public ClsHistory3CI() {
    }

    public String getKode() {
        return kode;
    }

    public String getPengamatan() {
        return pengamatan;
    }

    public String getPid() {
        return pid;
    }

    public String getShift() {
        return shift;
    }

    public int getStatus() {
        return status;
    }

    public String getTangal() {
        return tangal;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public void setPengamatan(String pengamatan) {
        this.pengamatan = pengamatan;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTangal(String tangal) {
        this.tangal = tangal;
    }
}
