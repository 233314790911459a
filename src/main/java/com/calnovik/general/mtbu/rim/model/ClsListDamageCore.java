/*
 * Holds one record as 49 public fields (29 strings, 11 Dates and 9 boxed Booleans), each with one
 * plain getter and setter that only read or assign it. Nothing is computed, validated or kept
 * consistent across fields, so any mix of values can be stored, including all nulls. Callers
 * decide which combinations are meaningful.
 */
package com.calnovik.general.mtbu.rim.model;

import java.util.Date;

/**
 * Direct field writes and setter calls reach the same storage, so a value assigned to a public
 * field is exactly what its getter returns later, with no copy or conversion in between.
 */
public class ClsListDamageCore {
    /**
     * Strings are kept as given, so null and empty text stay distinct; status and progresson
     * accept any text because this class checks no list of allowed values.
     */
    public String nosn,foto,pid,status,inputby,remarkfoto,remarkro,hmunit,nounit,nowr,approveby,remarkanalisa,createby,repairby,receiverfuby,remarkrfu,approvejcsby,remarkjcs,remarkreceivepart,analisaby,remarknewsc,receiveby,progresson,remarkrepair,remarksendpart ,nowrdc ,createroby,sendpartby ,receivepartby;
    /**
     * Dates are held by reference: mutating a Date after passing it in or reading it out changes
     * what this record reports.
     */
    public Date inputat,analisaat,receiveat,approveat,approvejcsat,createat,repairend,receivepartat,createroat, sendpartat,receiverfuat;
    /**
     * Boxed Booleans start as null, a third state beside true and false; if (rec.getApprove()) on
     * an unset flag unboxes null and throws NullPointerException.
     */
    public Boolean approve,approvejcs,sendpart, statusanalisadc,statusjcsro,receivepart,statuswarehouse,receivenew,statusrepair;



    public String getNosn() {
        return nosn;
    }

    public String getPid() {
        return pid;
    }

    public String getFoto() {
        return foto;
    }

    /**
     * Null until set: getStatus().equals("x") then throws, while "x".equals(getStatus()) just
     * yields false.
     */
    public String getStatus() {
        return status;
    }

    public String getInputby() {
        return inputby;
    }

    /**
     * Returns the same Date instance setInputat stored, not a copy.
     */
    public Date getInputat() {
        return inputat;
    }

    public String getRemarkfoto() {
        return remarkfoto;
    }

    public String getRemarkro() {
        return remarkro;
    }

    public String getHmunit() {
        return hmunit;
    }

    public String getNounit() {
        return nounit;
    }

    public String getNowr() {
        return nowr;
    }

    public Date getAnalisaat() {
        return analisaat;
    }

    public String getApproveby() {
        return approveby;
    }

    public Date getApproveat() {
        return approveat;
    }

    /**
     * Boolean.TRUE.equals(getApprove()) maps both null and FALSE to false without the unboxing
     * risk.
     */
    public Boolean getApprove() {
        return approve;
    }

    public String getRemarkanalisa() {
        return remarkanalisa;
    }

    public String getCreateby() {
        return createby;
    }

    public Date getCreateat() {
        return createat;
    }

    public Boolean getApprovejcs() {
        return approvejcs;
    }

    public Boolean getSendpart() {
        return sendpart;
    }

    public String getApprovejcsby() {
        return approvejcsby;
    }

    public Date getApprovejcsat() {
        return approvejcsat;
    }

    public Boolean getReceivepart() {
        return receivepart;
    }

    public Boolean getReceivenew() {
        return receivenew;
    }

    public String getReceiveby() {
        return receiveby;
    }

    public Date getReceiveat() {
        return receiveat;
    }

    /**
     * Null until setRepairend runs; no other setter fills it in.
     */
    public Date getRepairend() {
        return repairend;
    }
    /**
     * Null, not false, when never set.
     */
    public Boolean getStatuswarehouse() {
        return statuswarehouse;
    }

    public Date getReceiverfuat() {
        return receiverfuat;
    }

    public String getReceiverfuby() {
        return receiverfuby;
    }

    public String getRemarkrfu() {
        return remarkrfu;
    }

    public String getProgresson() {
        return progresson;
    }

    public String getRemarkjcs() {
        return remarkjcs;
    }

    public String getRemarkreceivepart() {
        return remarkreceivepart;
    }

    public String getAnalisaby() {
        return analisaby;
    }

    public String getRemarknewsc() {
        return remarknewsc;
    }

    public String getRemarkrepair() {
        return remarkrepair;
    }

    /**
     * Comparing the result with == false unboxes it, so an unset flag throws instead of counting
     * as false.
     */
    public Boolean getStatusanalisadc() {
        return statusanalisadc;
    }

    public Boolean getStatusjcsro() {
        return statusjcsro;
    }

    public String getRepairby() {
        return repairby;
    }

    public Boolean getStatusrepair() {
        return statusrepair;
    }

    public String getRemarksendpart() {
        return remarksendpart;
    }

    public String getNowrdc() {
        return nowrdc;
    }

    public String getCreateroby() {
        return createroby;
    }

    public Date getCreateroat() {
        return createroat;
    }

    public String getSendpartby() {
        return sendpartby;
    }

    public Date getSendpartat() {
        return sendpartat;
    }

    public String getReceivepartby() {
        return receivepartby;
    }

    public Date getReceivepartat() {
        return receivepartat;
    }

    /**
     * Accepts null or any text; nothing here trims, changes case or checks a format.
     */
    public void setNosn(String nosn) {
        this.nosn = nosn;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInputby(String inputby) {
        this.inputby = inputby;
    }

    /**
     * Keeps the caller's reference, so reusing that Date object for another value afterwards also
     * changes this record.
     */
    public void setInputat(Date inputat) {
        this.inputat = inputat;
    }

    public void setRemarkfoto(String remarkfoto) {
        this.remarkfoto = remarkfoto;
    }

    public void setRemarkro(String remarkro) {
        this.remarkro = remarkro;
    }

    public void setHmunit(String hmunit) {
        this.hmunit = hmunit;
    }

    public void setNounit(String nounit) {
        this.nounit = nounit;
    }

    public void setNowr(String nowr) {
        this.nowr = nowr;
    }

    public void setAnalisaat(Date analisaat) {
        this.analisaat = analisaat;
    }

    public void setApproveby(String approveby) {
        this.approveby = approveby;
    }

    public void setApproveat(Date approveat) {
        this.approveat = approveat;
    }

    /**
     * Only the flag changes: approveby and approveat keep whatever they held, so setting all three
     * takes three calls.
     */
    public void setApprove(Boolean approve) {
        this.approve = approve;
    }

    public void setRemarkanalisa(String remarkanalisa) {
        this.remarkanalisa = remarkanalisa;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }

    public void setApprovejcs(Boolean approvejcs) {
        this.approvejcs = approvejcs;
    }

    /**
     * Sets the flag alone; sendpartby and sendpartat are stored independently through their own
     * setters.
     */
    public void setSendpart(Boolean sendpart) {
        this.sendpart = sendpart;
    }

    public void setApprovejcsby(String approvejcsby) {
        this.approvejcsby = approvejcsby;
    }

    public void setApprovejcsat(Date approvejcsat) {
        this.approvejcsat = approvejcsat;
    }

    /**
     * Independent of receivepartby and receivepartat, which have their own setters.
     */
    public void setReceivepart(Boolean receivepart) {
        this.receivepart = receivepart;
    }

    public void setReceivenew(Boolean receivenew) {
        this.receivenew = receivenew;
    }

    public void setReceiveby(String receiveby) {
        this.receiveby = receiveby;
    }

    public void setReceiveat(Date receiveat) {
        this.receiveat = receiveat;
    }

    public void setRepairend(Date repairend) {
        this.repairend = repairend;
    }

    /**
     * Passing null returns the flag to its unset state rather than to false.
     */
    public void setStatuswarehouse(Boolean statuswarehouse) {
        this.statuswarehouse = statuswarehouse;
    }
    public void setReceiverfuat(Date receiverfuat) {
        this.receiverfuat = receiverfuat;
    }

    public void setReceiverfuby(String receiverfuby) {
        this.receiverfuby = receiverfuby;
    }

    public void setRemarkrfu(String remarkrfu) {
        this.remarkrfu = remarkrfu;
    }

    public void setProgresson(String progresson) {
        this.progresson = progresson;
    }
    public void setRemarkjcs(String remarkjcs) {
        this.remarkjcs = remarkjcs;
    }

    public void setRemarkreceivepart(String remarkreceivepart) {
        this.remarkreceivepart = remarkreceivepart;
    }


    public void setAnalisaby(String analisaby) {
        this.analisaby = analisaby;
    }


    public void setRemarknewsc(String remarknewsc) {
        this.remarknewsc = remarknewsc;
    }

    public void setRemarkrepair(String remarkrepair) {
        this.remarkrepair = remarkrepair;
    }


    /**
     * Accepts null, which getStatusanalisadc then returns unchanged.
     */
    public void setStatusanalisadc(Boolean statusanalisadc) {
        this.statusanalisadc = statusanalisadc;
    }

    public void setStatusjcsro(Boolean statusjcsro) {
        this.statusjcsro = statusjcsro;
    }

    public void setRepairby(String repairby) {
        this.repairby = repairby;
    }


    public void setStatusrepair(Boolean statusrepair) {
        this.statusrepair = statusrepair;
    }


    public void setRemarksendpart(String remarksendpart) {
        this.remarksendpart = remarksendpart;
    }

    /**
     * Independent of nowr; setting one never changes the other.
     */
    public void setNowrdc(String nowrdc) {
        this.nowrdc = nowrdc;
    }

    public void setCreateroby(String createroby) {
        this.createroby = createroby;
    }

    public void setCreateroat(Date createroat) {
        this.createroat = createroat;
    }

    public void setSendpartby(String sendpartby) {
        this.sendpartby = sendpartby;
    }

    public void setSendpartat(Date sendpartat) {
        this.sendpartat = sendpartat;
    }

    public void setReceivepartby(String receivepartby) {
        this.receivepartby = receivepartby;
    }

    /**
     * Like the other Date setters, stores the reference without copying or range checks.
     */
    public void setReceivepartat(Date receivepartat) {
        this.receivepartat = receivepartat;
    }
}
