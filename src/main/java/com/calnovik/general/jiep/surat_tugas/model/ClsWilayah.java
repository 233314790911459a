/*
 * Holds one record of string, boolean and int fields, each exposed through a getter and setter
 * that read or write the public field directly, with no checks, conversion or defaults beyond
 * Java's own. A new instance starts with null strings, false flags and a SORT of zero.
 */
package com.calnovik.general.jiep.surat_tugas.model;

public class ClsWilayah {
  
  /**
   * The fields are public, so callers may read or assign them without the accessors, and both
   * routes reach the same value.
   */
  public String PID, WILAYAH, TUJUAN, TUJUAN_DESC, KOTA_BANDARA, CURRENCY;
  public boolean IS_JOB_SITE, IS_NEGERI, ACTIVE_STATUS;
  public int SORT;
  
  /**
   * Empty constructor: every field stays at its Java default until a setter or direct assignment
   * fills it.
   */
  public ClsWilayah() {
  }
  
  public String getCURRENCY() {
    return CURRENCY;
  }
  
  public String getKOTA_BANDARA() {
    return KOTA_BANDARA;
  }
  
  public String getPID() {
    return PID;
  }
  
  public int getSORT() {
    return SORT;
  }
  
  public String getTUJUAN() {
    return TUJUAN;
  }
  
  public String getTUJUAN_DESC() {
    return TUJUAN_DESC;
  }
  
  public String getWILAYAH() {
    return WILAYAH;
  }
  
  public boolean isACTIVE_STATUS() {
    return ACTIVE_STATUS;
  }
  
  public boolean isIS_JOB_SITE() {
    return IS_JOB_SITE;
  }
  
  public boolean isIS_NEGERI() {
    return IS_NEGERI;
  }
  
  public void setACTIVE_STATUS(boolean ACTIVE_STATUS) {
    this.ACTIVE_STATUS = ACTIVE_STATUS;
  }
  
  public void setCURRENCY(String CURRENCY) {
    this.CURRENCY = CURRENCY;
  }
  
  public void setIS_JOB_SITE(boolean IS_JOB_SITE) {
    this.IS_JOB_SITE = IS_JOB_SITE;
  }
  
  public void setIS_NEGERI(boolean IS_NEGERI) {
    this.IS_NEGERI = IS_NEGERI;
  }
  
  public void setKOTA_BANDARA(String KOTA_BANDARA) {
    this.KOTA_BANDARA = KOTA_BANDARA;
  }
  
  public void setPID(String PID) {
    this.PID = PID;
  }
  
  public void setSORT(int SORT) {
    this.SORT = SORT;
  }
  
  public void setTUJUAN(String TUJUAN) {
    this.TUJUAN = TUJUAN;
  }
  
  public void setTUJUAN_DESC(String TUJUAN_DESC) {
    this.TUJUAN_DESC = TUJUAN_DESC;
  }
  
  public void setWILAYAH(String WILAYAH) {
    this.WILAYAH = WILAYAH;
  }
}
