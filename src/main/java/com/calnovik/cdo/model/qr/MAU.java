/*
 * Holds one MAU entry: a DEVIASI_MAU_DESC text, an INTERVENSI_MAU_EVIDENCE text, an int number, a
 * SELECTED flag, three PID strings, and creator and updater names and dates. Every field is public
 * and also has a plain getter and setter, so both routes read and write the same storage. Nothing
 * checks or converts a value on the way in, and dates stay as text exactly as given.
 */
package com.calnovik.cdo.model.qr;

public class MAU {
  public String CREATED_BY;
  public String CREATED_DATE;
  public String DEVIASI_MAU_DESC;
  public String INTERVENSI_MAU_EVIDENCE;
  /**
   * Defaults to 0 until set. MauStep1 keeps the same kind of number as a String, so copying a
   * value between the two needs a conversion.
   */
  public int NO_DEVIASI_MAU;
  public String PID_QR_DETAIL_DEVIASI_MAU;
  public String PID_QUICK_RESPONSE_DETAIL_DEVIASI;
  public String PID_QUICK_RESPONSE_HEADER;
  /**
   * Starts false on a new object, and its reader uses the boolean is-prefix form, isSELECTED.
   */
  public boolean SELECTED;
  public String UPDATED_BY;
  public String UPDATED_DATE;

  public String getCREATED_BY() {
    return this.CREATED_BY;
  }

  public String getCREATED_DATE() {
    return this.CREATED_DATE;
  }

  public String getDEVIASI_MAU_DESC() {
    return this.DEVIASI_MAU_DESC;
  }

  public String getINTERVENSI_MAU_EVIDENCE() {
    return this.INTERVENSI_MAU_EVIDENCE;
  }

  public int getNO_DEVIASI_MAU() {
    return this.NO_DEVIASI_MAU;
  }

  public String getPID_QR_DETAIL_DEVIASI_MAU() {
    return this.PID_QR_DETAIL_DEVIASI_MAU;
  }

  public String getPID_QUICK_RESPONSE_DETAIL_DEVIASI() {
    return this.PID_QUICK_RESPONSE_DETAIL_DEVIASI;
  }

  public String getPID_QUICK_RESPONSE_HEADER() {
    return this.PID_QUICK_RESPONSE_HEADER;
  }

  public String getUPDATED_BY() {
    return this.UPDATED_BY;
  }

  public String getUPDATED_DATE() {
    return this.UPDATED_DATE;
  }

  public boolean isSELECTED() {
    return this.SELECTED;
  }

  public void setCREATED_BY(String createdBy) {
    this.CREATED_BY = createdBy;
  }

  public void setCREATED_DATE(String createdDate) {
    this.CREATED_DATE = createdDate;
  }

  public void setDEVIASI_MAU_DESC(String deviasiMauDesc) {
    this.DEVIASI_MAU_DESC = deviasiMauDesc;
  }

  public void setINTERVENSI_MAU_EVIDENCE(String intervensiMauEvidence) {
    this.INTERVENSI_MAU_EVIDENCE = intervensiMauEvidence;
  }

  public void setNO_DEVIASI_MAU(int noDeviasiMau) {
    this.NO_DEVIASI_MAU = noDeviasiMau;
  }

  public void setPID_QR_DETAIL_DEVIASI_MAU(String pidQrDetailDeviasiMau) {
    this.PID_QR_DETAIL_DEVIASI_MAU = pidQrDetailDeviasiMau;
  }

  public void setPID_QUICK_RESPONSE_DETAIL_DEVIASI(String pidQuickResponseDetailDeviasi) {
    this.PID_QUICK_RESPONSE_DETAIL_DEVIASI = pidQuickResponseDetailDeviasi;
  }

  public void setPID_QUICK_RESPONSE_HEADER(String pidQuickResponseHeader) {
    this.PID_QUICK_RESPONSE_HEADER = pidQuickResponseHeader;
  }

  public void setSELECTED(boolean selected) {
    this.SELECTED = selected;
  }

  public void setUPDATED_BY(String updatedBy) {
    this.UPDATED_BY = updatedBy;
  }

  public void setUPDATED_DATE(String updatedDate) {
    this.UPDATED_DATE = updatedDate;
  }
}
