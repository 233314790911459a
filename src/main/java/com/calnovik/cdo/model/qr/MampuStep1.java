/*
 * Holds DEVIASI_MAMPU_DESC, a NO_DEVIASI_MAMPU kept as a String, and an int NO_PERILAKU that reads
 * 0 until set, each reachable both as a public field and through a plain getter and setter.
 */
package com.calnovik.cdo.model.qr;

public class MampuStep1 {
  public String DEVIASI_MAMPU_DESC;
  public String NO_DEVIASI_MAMPU;
  public int NO_PERILAKU;

  public String getDEVIASI_MAMPU_DESC() {
    return this.DEVIASI_MAMPU_DESC;
  }

  public String getNO_DEVIASI_MAMPU() {
    return this.NO_DEVIASI_MAMPU;
  }

  public int getNO_PERILAKU() {
    return this.NO_PERILAKU;
  }

  public void setDEVIASI_MAMPU_DESC(String deviasiMampuDesc) {
    this.DEVIASI_MAMPU_DESC = deviasiMampuDesc;
  }

  public void setNO_DEVIASI_MAMPU(String noDeviasiMampu) {
    this.NO_DEVIASI_MAMPU = noDeviasiMampu;
  }

  public void setNO_PERILAKU(int noPerilaku) {
    this.NO_PERILAKU = noPerilaku;
  }
}
