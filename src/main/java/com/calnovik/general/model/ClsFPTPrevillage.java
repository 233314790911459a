/*
 * Holds three string identifiers and sixteen Boolean flags for one user, each a public field with
 * a plain getter and setter. By name, the flags fall into a cluster group, a p5m_wo group and a
 * remaining set, and no method reads one flag to decide another.
 */
package com.calnovik.general.model;

public class ClsFPTPrevillage {
    /**
     * These identifiers start as null until set.
     */
    public String nrp,pid,district;
    /**
     * These use the boxed Boolean type, so each flag has three states: true, false, and null when
     * never set. A caller writing if (p.getClustering()) throws NullPointerException on null,
     * while Boolean.TRUE.equals(p.getClustering()) treats null as false.
     */
    public Boolean clustering, cluster_dashboard, cluster_maping, cluster_tambah, cluster_highrisk,cluster_hauler,cluster_operator,cluster_section;
    /**
     * These follow the same three-state rule; the three are set and read independently, so a true
     * approve flag can sit beside a null or false create flag.
     */
    public Boolean p5m_wo_create,p5m_wo_review,p5m_wo_approve;
    /**
     * Also boxed, and null by default like the flags above.
     */
    public Boolean p5m,p5m_pkh,p5m_jobpendinggl,ftwgl,gamification;


    /**
     * The getters use the get prefix because JavaBeans keeps is for primitive boolean, so
     * introspection finds these as ordinary properties.
     */
    public Boolean getCluster_section() {
        return cluster_section;
    }

    /**
     * The setters accept null, which returns a flag to its unset state.
     */
    public void setCluster_section(Boolean cluster_section) {
        this.cluster_section = cluster_section;
    }

    public Boolean getClustering() {
        return clustering;
    }

    public void setClustering(Boolean clustering) {
        this.clustering = clustering;
    }

    public Boolean getP5m() {
        return p5m;
    }

    public void setP5m(Boolean p5m) {
        this.p5m = p5m;
    }

    public Boolean getP5m_pkh() {
        return p5m_pkh;
    }

    public void setP5m_pkh(Boolean p5m_pkh) {
        this.p5m_pkh = p5m_pkh;
    }

    public Boolean getP5m_jobpendinggl() {
        return p5m_jobpendinggl;
    }

    public void setP5m_jobpendinggl(Boolean p5m_jobpendinggl) {
        this.p5m_jobpendinggl = p5m_jobpendinggl;
    }

    public Boolean getFtwgl() {
        return ftwgl;
    }

    public void setFtwgl(Boolean ftwgl) {
        this.ftwgl = ftwgl;
    }

    public Boolean getCluster_dashboard() {
        return cluster_dashboard;
    }

    public void setCluster_dashboard(Boolean cluster_dashboard) {
        this.cluster_dashboard = cluster_dashboard;
    }

    public Boolean getCluster_maping() {
        return cluster_maping;
    }

    public void setCluster_maping(Boolean cluster_maping) {
        this.cluster_maping = cluster_maping;
    }

    public Boolean getCluster_tambah() {
        return cluster_tambah;
    }

    public void setCluster_tambah(Boolean cluster_tambah) {
        this.cluster_tambah = cluster_tambah;
    }

    public Boolean getCluster_highrisk() {
        return cluster_highrisk;
    }

    public void setCluster_highrisk(Boolean cluster_highrisk) {
        this.cluster_highrisk = cluster_highrisk;
    }

    public Boolean getCluster_hauler() {
        return cluster_hauler;
    }

    public void setCluster_hauler(Boolean cluster_hauler) {
        this.cluster_hauler = cluster_hauler;
    }

    public Boolean getCluster_operator() {
        return cluster_operator;
    }

    public void setCluster_operator(Boolean cluster_operator) {
        this.cluster_operator = cluster_operator;
    }

    public Boolean getGamification() {
        return gamification;
    }

    public void setGamification(Boolean gamification) {
        this.gamification = gamification;
    }

    public Boolean getP5m_wo_create() {
        return p5m_wo_create;
    }

    public void setP5m_wo_create(Boolean p5m_wo_create) {
        this.p5m_wo_create = p5m_wo_create;
    }

    public Boolean getP5m_wo_review() {
        return p5m_wo_review;
    }

    public void setP5m_wo_review(Boolean p5m_wo_review) {
        this.p5m_wo_review = p5m_wo_review;
    }

    public Boolean getP5m_wo_approve() {
        return p5m_wo_approve;
    }

    public void setP5m_wo_approve(Boolean p5m_wo_approve) {
        this.p5m_wo_approve = p5m_wo_approve;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
