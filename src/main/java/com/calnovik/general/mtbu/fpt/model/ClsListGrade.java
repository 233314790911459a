/*
 * Holds one row of nineteen text fields, from tanggal through presentaseog, all as public Strings
 * with plain getters and setters and no explicit constructor, so every field starts null. Because
 * every field is a String, this class neither parses numbers nor checks that related fields agree.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsListGrade {
    public String tanggal;
    public String shift;
    public String time;
    public String nowo;
    public String gl;
    public String pid;
    public String updateat;
    public String segmentjalan;
    public String warna;
    /**
     * wostart and wostop are plain text, and no check here relates one value to the other.
     */
    public String wostart;
    public String wostop;
    public String linelength;
    public String namajalan;
    /**
     * grade and avggrade are separate fields, and avggrade is not computed from grade here, so it
     * holds only whatever value was set. Reading either as a number needs parsing, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    public String grade;
    public String avggrade;
    public String isovergrade;
    /**
     * jalanovg, totaljalan and presentaseog are also independent Strings. Nothing here derives
     * presentaseog from the other two or keeps the three in step, so a caller that combines them
     * must parse each and guard against an empty or zero totaljalan.
     */
    public String jalanovg;
    public String totaljalan;
    public String presentaseog;

    public String getAvggrade() {
        return avggrade;
    }

    public String getGl() {
        return gl;
    }

    public String getGrade() {
        return grade;
    }

    public String getIsovergrade() {
        return isovergrade;
    }

    public String getJalanovg() {
        return jalanovg;
    }

    public String getLinelength() {
        return linelength;
    }

    public String getNamajalan() {
        return namajalan;
    }

    public String getNowo() {
        return nowo;
    }

    public String getPid() {
        return pid;
    }

    public String getPresentaseog() {
        return presentaseog;
    }

    public String getSegmentjalan() {
        return segmentjalan;
    }

    public String getShift() {
        return shift;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getTime() {
        return time;
    }

    public String getTotaljalan() {
        return totaljalan;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getWarna() {
        return warna;
    }

    public String getWostart() {
        return wostart;
    }

    public String getWostop() {
        return wostop;
    }

    public void setAvggrade(String avggrade) {
        this.avggrade = avggrade;
    }

    public void setGl(String gl) {
        this.gl = gl;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setIsovergrade(String isovergrade) {
        this.isovergrade = isovergrade;
    }

    public void setJalanovg(String jalanovg) {
        this.jalanovg = jalanovg;
    }

    public void setLinelength(String linelength) {
        this.linelength = linelength;
    }

    public void setNamajalan(String namajalan) {
        this.namajalan = namajalan;
    }

    public void setNowo(String nowo) {
        this.nowo = nowo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPresentaseog(String presentaseog) {
        this.presentaseog = presentaseog;
    }

    public void setSegmentjalan(String segmentjalan) {
        this.segmentjalan = segmentjalan;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotaljalan(String totaljalan) {
        this.totaljalan = totaljalan;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setWarna(String warna) {
        this.warna = warna;
    }

    public void setWostart(String wostart) {
        this.wostart = wostart;
    }

    public void setWostop(String wostop) {
        this.wostop = wostop;
    }
}
