/*
 * Mirrors MampuStep1 for the MAU side: a description, a NO_DEVIASI_MAU held as a String rather
 * than the int used in MAU, and an int NO_PERILAKU, all public with plain accessors.
 */
package com.calnovik.cdo.model.qr;

public class MauStep1 {
  public String DEVIASI_MAU_DESC;
  public String NO_DEVIASI_MAU;
  public int NO_PERILAKU;

  public String getDEVIASI_MAU_DESC() {
    return this.DEVIASI_MAU_DESC;
  }

  public String getNO_DEVIASI_MAU() {
    return this.NO_DEVIASI_MAU;
  }

  public int getNO_PERILAKU() {
    return this.NO_PERILAKU;
  }

  public void setDEVIASI_MAU_DESC(String deviasiMauDesc) {
    this.DEVIASI_MAU_DESC = deviasiMauDesc;
  }

  public void setNO_DEVIASI_MAU(String noDeviasiMau) {
    this.NO_DEVIASI_MAU = noDeviasiMau;
  }

  public void setNO_PERILAKU(int noPerilaku) {
    this.NO_PERILAKU = noPerilaku;
  }
}
