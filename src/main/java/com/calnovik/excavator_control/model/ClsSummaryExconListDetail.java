/*
 * Holds one row of a summary list: equipno and exc_pid strings plus prodtime and status integers,
 * each reachable through its public field or its getter and setter.
 */
package com.calnovik.excavator_control.model;

public class ClsSummaryExconListDetail {

  public String equipno;
  public String exc_pid;
  /**
   * Unset int fields read as 0 and unset strings as null, since nothing here initialises them.
   */
  public int prodtime;
  public int status;

  public String getEquipno() {
    return equipno;
  }

  public String getExc_pid() {
    return exc_pid;
  }

  public int getProdtime() {
    return prodtime;
  }

  public int getStatus() {
    return status;
  }

  public void setEquipno(String equipno) {
    this.equipno = equipno;
  }

  public void setExc_pid(String exc_pid) {
    this.exc_pid = exc_pid;
  }

  public void setProdtime(int prodtime) {
    this.prodtime = prodtime;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
