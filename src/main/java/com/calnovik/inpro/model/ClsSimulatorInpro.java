/*
 * Row type for ServiceInpro.GetSimulatorInpro, filled by Gson from JSON keys that match the field
 * names exactly. Both the public fields and the accessors give access to the same values; Gson
 * does not use the accessors.
 */
package com.calnovik.inpro.model;

public class ClsSimulatorInpro {
   public  String nrp;
   public  String pid;
   public  String district;
   public  String no_simulator;
   public String tanggal;
   public  String skenario;
   public  String keperluan;
   public  String deviasi;
   public String keterangan;
   /**
    * The only boxed numeric field, so it is null when the key is absent. Summing poin over a list
    * must skip nulls, or unboxing throws NullPointerException.
    */
   public Integer poin;
   /**
    * Kept as the raw string, with no date parsing here.
    */
   public String date_insert;

    /**
     * These four values are Strings even if the server sends numbers; Gson turns a JSON number
     * such as 12.5 into "12.5".
     */
    public String safety;
    public String productivity;
    public String fuel_burn;
    public String premature_lost;

    /**
     * Gson calls this constructor while parsing, so every field starts as null.
     */
    public ClsSimulatorInpro(){}

    public String getNrp() {
        return nrp;
    }

    public String getPid() {
        return pid;
    }

    public String getDistrict() {
        return district;
    }

    public String getNo_simulator() {
        return no_simulator;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getSkenario() {
        return skenario;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getDeviasi() {
        return deviasi;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public String getSafety() {
        return safety;
    }

    public String getProductivity() {
        return productivity;
    }

    public String getFuel_burn() {
        return fuel_burn;
    }

    public String getPremature_lost() {
        return premature_lost;
    }

    public String getDate_insert() {
        return date_insert;
    }

    public Integer getPoin() {
        return poin;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNo_simulator(String no_simulator) {
        this.no_simulator = no_simulator;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setSkenario(String skenario) {
        this.skenario = skenario;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public void setDeviasi(String deviasi) {
        this.deviasi = deviasi;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public void setSafety(String safety) {
        this.safety = safety;
    }

    public void setProductivity(String productivity) {
        this.productivity = productivity;
    }

    public void setFuel_burn(String fuel_burn) {
        this.fuel_burn = fuel_burn;
    }

    public void setPremature_lost(String premature_lost) {
        this.premature_lost = premature_lost;
    }

    public void setDate_insert(String date_insert) {
        this.date_insert = date_insert;
    }

    public void setPoin(Integer poin) {
        this.poin = poin;
    }
}
