/*
 * Carries one set of nine text values, each passed through a plain getter and setter with no
 * computation. avgmeasure and sdev are stored, not derived from read1, read2 and read3, so nothing
 * in this class keeps them consistent with those readings.
 */
package com.calnovik.general.mtbu.tcal.model;

public class ClsTcalInsert {
    /**
     * All values are Strings, so a reading such as "1.5" needs Double.parseDouble before
     * arithmetic. That call throws NullPointerException for null and NumberFormatException for
     * blank text.
     */
    public String pid, codeno, correction, sread, sdev, avgmeasure, read1, read2, read3;

    public String getPid() {
        return pid;
    }

    public String getCodeno() {
        return codeno;
    }

    public String getCorrection() {
        return correction;
    }

    public String getSread() {
        return sread;
    }

    public String getSdev() {
        return sdev;
    }

    public String getAvgmeasure() {
        return avgmeasure;
    }

    public String getRead1() {
        return read1;
    }

    public String getRead2() {
        return read2;
    }

    public String getRead3() {
        return read3;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }

    public void setCorrection(String correction) {
        this.correction = correction;
    }

    public void setSread(String sread) {
        this.sread = sread;
    }

    public void setSdev(String sdev) {
        this.sdev = sdev;
    }

    public void setAvgmeasure(String avgmeasure) {
        this.avgmeasure = avgmeasure;
    }

    public void setRead1(String read1) {
        this.read1 = read1;
    }

    public void setRead2(String read2) {
        this.read2 = read2;
    }

    public void setRead3(String read3) {
        this.read3 = read3;
    }

}
