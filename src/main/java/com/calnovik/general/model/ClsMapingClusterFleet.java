/*
 * Holds nineteen string values for one record and does nothing beyond storing and returning them.
 * Every field is public and also has a getter and setter that follow JavaBean naming, so reading
 * or writing a field directly has the same effect as going through its accessor. Nothing is
 * converted or validated: identifiers, equipment columns, awal, akhir and the update values all
 * stay as text.
 */
package com.calnovik.general.model;

public class ClsMapingClusterFleet {
    /**
     * The fields and the accessors share the same storage, so a value written one way is seen the
     * other way. No constructor is declared, so a new instance starts with all nineteen fields
     * null.
     */
    public String clusterid, clustername, pid, grader,dozer, gldisposal, glfront, glroad, pit, pcsupport, awal, akhir,spare1,spare2,spare3,spare4,spare5, updateby, updateat;


    /**
     * Each getter returns the stored reference as it is, including null, with no trimming and no
     * default value.
     */
    public String getAkhir() {
        return akhir;
    }

    public String getAwal() {
        return awal;
    }

    public String getClusterid() {
        return clusterid;
    }

    public String getClustername() {
        return clustername;
    }

    public String getDozer() {
        return dozer;
    }

    public String getGldisposal() {
        return gldisposal;
    }

    public String getGlfront() {
        return glfront;
    }

    public String getGlroad() {
        return glroad;
    }

    public String getGrader() {
        return grader;
    }

    public String getPcsupport() {
        return pcsupport;
    }

    public String getPid() {
        return pid;
    }

    public String getPit() {
        return pit;
    }

    public String getSpare1() {
        return spare1;
    }

    public String getSpare2() {
        return spare2;
    }

    public String getSpare3() {
        return spare3;
    }

    public String getSpare4() {
        return spare4;
    }

    public String getSpare5() {
        return spare5;
    }

    public String getUpdateat() {
        return updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    /**
     * Each setter accepts any string, including null or empty, and overwrites the previous value
     * without a check.
     */
    public void setAkhir(String akhir) {
        this.akhir = akhir;
    }

    public void setAwal(String awal) {
        this.awal = awal;
    }

    public void setClusterid(String clusterid) {
        this.clusterid = clusterid;
    }

    public void setClustername(String clustername) {
        this.clustername = clustername;
    }

    public void setDozer(String dozer) {
        this.dozer = dozer;
    }

    public void setGldisposal(String gldisposal) {
        this.gldisposal = gldisposal;
    }

    public void setGlfront(String glfront) {
        this.glfront = glfront;
    }

    public void setGlroad(String glroad) {
        this.glroad = glroad;
    }

    public void setGrader(String grader) {
        this.grader = grader;
    }

    public void setPcsupport(String pcsupport) {
        this.pcsupport = pcsupport;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public void setSpare1(String spare1) {
        this.spare1 = spare1;
    }

    public void setSpare2(String spare2) {
        this.spare2 = spare2;
    }

    public void setSpare3(String spare3) {
        this.spare3 = spare3;
    }

    public void setSpare4(String spare4) {
        this.spare4 = spare4;
    }

    public void setSpare5(String spare5) {
        this.spare5 = spare5;
    }

    /**
     * updateat is kept as a string, so its format is whatever the caller supplies. Ordering or
     * time arithmetic on it needs parsing first.
     */
    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }
}
