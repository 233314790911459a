/*
 * Holds one row of thirty-one string values as a mutable bean, where each value is a public field
 * with its own getter and setter. Nothing derives one value from another. Values such as rank, and
 * the plan, act and prctg sets for the suffixes 2000, 1250 and 800, are all kept as text, so the
 * stored prctg strings are never recomputed from the matching plan and act strings. Any arithmetic
 * or ordering happens in callers after they parse the text.
 */
package com.calnovik.general.model;

public class ClsPromListRating {
    /**
     * Because rank and rankbef are strings, sorting them as text puts 10 before 9, since the
     * character 1 sorts before 9. Comparing them after Integer.parseInt gives numeric order
     * instead.
     */
    public String district,lokasi,pid,shift,tanggal,namagl,namasect,statusrank,rank,nrpgl,nrpsect,rankbef,prodplan,prodact,
            planpc2000,actpc2000,planpc1250,actpc1250,planpc800,actpc800,prctgpc2000,prctgpc1250,prctgpc800,prctgpdty,prctgpdtybef,
            indexrespons,indextime,indexeffort,indexfollowup,indexachiev,sensitivityindex;

    /**
     * Getters return the stored reference directly, or null when the matching setter was never
     * called.
     */
    public String getActpc1250() {
        return actpc1250;
    }

    public String getActpc2000() {
        return actpc2000;
    }

    public String getActpc800() {
        return actpc800;
    }

    public String getDistrict() {
        return district;
    }

    public String getIndexachiev() {
        return indexachiev;
    }

    public String getIndexeffort() {
        return indexeffort;
    }

    public String getIndexfollowup() {
        return indexfollowup;
    }

    public String getIndexrespons() {
        return indexrespons;
    }

    public String getIndextime() {
        return indextime;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getNamagl() {
        return namagl;
    }

    public String getNamasect() {
        return namasect;
    }

    public String getNrpgl() {
        return nrpgl;
    }

    public String getNrpsect() {
        return nrpsect;
    }

    public String getPid() {
        return pid;
    }

    public String getPlanpc1250() {
        return planpc1250;
    }

    public String getPlanpc2000() {
        return planpc2000;
    }

    public String getPlanpc800() {
        return planpc800;
    }

    public String getPrctgpc1250() {
        return prctgpc1250;
    }

    public String getPrctgpc2000() {
        return prctgpc2000;
    }

    public String getPrctgpc800() {
        return prctgpc800;
    }

    public String getPrctgpdty() {
        return prctgpdty;
    }

    public String getPrctgpdtybef() {
        return prctgpdtybef;
    }

    public String getProdact() {
        return prodact;
    }

    public String getProdplan() {
        return prodplan;
    }

    public String getRank() {
        return rank;
    }

    public String getRankbef() {
        return rankbef;
    }

    public String getSensitivityindex() {
        return sensitivityindex;
    }

    public String getShift() {
        return shift;
    }

    public String getStatusrank() {
        return statusrank;
    }

    public String getTanggal() {
        return tanggal;
    }

    /**
     * Setters assign with no parsing or range check, so text such as a percent sign or a comma
     * decimal is stored as given and fails only later, where a caller parses it.
     */
    public void setActpc1250(String actpc1250) {
        this.actpc1250 = actpc1250;
    }

    public void setActpc2000(String actpc2000) {
        this.actpc2000 = actpc2000;
    }

    public void setActpc800(String actpc800) {
        this.actpc800 = actpc800;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setIndexachiev(String indexachiev) {
        this.indexachiev = indexachiev;
    }

    public void setIndexeffort(String indexeffort) {
        this.indexeffort = indexeffort;
    }

    public void setIndexfollowup(String indexfollowup) {
        this.indexfollowup = indexfollowup;
    }

    public void setIndexrespons(String indexrespons) {
        this.indexrespons = indexrespons;
    }

    public void setIndextime(String indextime) {
        this.indextime = indextime;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setNamagl(String namagl) {
        this.namagl = namagl;
    }

    public void setNamasect(String namasect) {
        this.namasect = namasect;
    }

    public void setNrpgl(String nrpgl) {
        this.nrpgl = nrpgl;
    }

    public void setNrpsect(String nrpsect) {
        this.nrpsect = nrpsect;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPlanpc1250(String planpc1250) {
        this.planpc1250 = planpc1250;
    }

    public void setPlanpc2000(String planpc2000) {
        this.planpc2000 = planpc2000;
    }

    public void setPlanpc800(String planpc800) {
        this.planpc800 = planpc800;
    }

    public void setPrctgpc1250(String prctgpc1250) {
        this.prctgpc1250 = prctgpc1250;
    }

    public void setPrctgpc2000(String prctgpc2000) {
        this.prctgpc2000 = prctgpc2000;
    }

    public void setPrctgpc800(String prctgpc800) {
        this.prctgpc800 = prctgpc800;
    }

    public void setPrctgpdty(String prctgpdty) {
        this.prctgpdty = prctgpdty;
    }

    public void setPrctgpdtybef(String prctgpdtybef) {
        this.prctgpdtybef = prctgpdtybef;
    }

    public void setProdact(String prodact) {
        this.prodact = prodact;
    }

    public void setProdplan(String prodplan) {
        this.prodplan = prodplan;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankbef(String rankbef) {
        this.rankbef = rankbef;
    }

    public void setSensitivityindex(String sensitivityindex) {
        this.sensitivityindex = sensitivityindex;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setStatusrank(String statusrank) {
        this.statusrank = statusrank;
    }

    /**
     * tanggal is free text like the other values, and its format is whatever the writer supplied.
     */
    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }
}
