/*
 * Carries five string fields for one unit record, waktu, equipno, dstrct_code, pid and hiveperiod,
 * with a plain getter and setter for each.
 */
package com.calnovik.excavator_control.model;

public class ClsSummaryExconUnmappedUnit {

  /**
   * Every field, waktu and hiveperiod included, is a free string: nothing here parses or checks
   * its format, and each is null until set.
   */
  public String waktu;
  public String equipno;
  public String dstrct_code;
  public String pid;
  public String hiveperiod;

  public String getDstrct_code() {
    return dstrct_code;
  }

  public String getEquipno() {
    return equipno;
  }

  public String getHiveperiod() {
    return hiveperiod;
  }

  public String getPid() {
    return pid;
  }

  public String getWaktu() {
    return waktu;
  }

  public void setDstrct_code(String dstrct_code) {
    this.dstrct_code = dstrct_code;
  }

  public void setEquipno(String equipno) {
    this.equipno = equipno;
  }

  public void setHiveperiod(String hiveperiod) {
    this.hiveperiod = hiveperiod;
  }

  public void setPid(String pid) {
    this.pid = pid;
  }

  public void setWaktu(String waktu) {
    this.waktu = waktu;
  }
}
