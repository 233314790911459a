/*
 * Row type for getFollowUpFault and getFollowUpFaultWeekly in ServiceInpro, parsed by Gson from
 * JSON keys matching the field names. The accessors only wrap the public fields.
 */
package com.calnovik.inpro.model;

public class ClsFollowupFault {

   public  String nrp;
   public  String nama;
   public  String dept;
   public  String district;
   public  String pid;
   /**
    * Kept as the raw string from the reply; nothing here parses it.
    */
   public  String periode;
   /**
    * week and jumlah are boxed Integers, so they stay null when the key is absent. Assigning
    * either to an int unboxes it and throws NullPointerException in that case.
    */
   public Integer week;
   public Integer jumlah;


    public ClsFollowupFault(){}

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getDept() {
        return dept;
    }

    public String getDistrict() {
        return district;
    }

    public String getPid() {
        return pid;
    }

    public Integer getJumlah() {
        return jumlah;
    }

    public String getPeriode() {
        return periode;
    }

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setJumlah(Integer jumlah) {
        this.jumlah = jumlah;
    }
}
