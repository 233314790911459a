/*
 * Holds one row of five text fields plus an Integer rank, as public fields with plain getters and
 * setters. The explicit no-argument constructor leaves all six fields null.
 */
package com.calnovik.general.mtbu.fpt.model;

public class ClsVwFrontSubstandard {
    public String pid;
    /**
     * rank is boxed, so sorting with Comparator.comparing(ClsVwFrontSubstandard::getRank) throws
     * NullPointerException if any row lacks a rank. Wrapping the comparison in
     * Comparator.nullsLast orders such rows last instead.
     */
    public Integer rank;
    public String fleet;
    public String nrpoperator;
    public String nama;
    public String deskripsi;

    public ClsVwFrontSubstandard(){}

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getFleet() {
        return fleet;
    }

    public String getNama() {
        return nama;
    }

    public String getNrpoperator() {
        return nrpoperator;
    }

    public String getPid() {
        return pid;
    }

    public Integer getRank() {
        return rank;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNrpoperator(String nrpoperator) {
        this.nrpoperator = nrpoperator;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
