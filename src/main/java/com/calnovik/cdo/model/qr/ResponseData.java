/*
 * Carries only the status, error and remarks fields that the other responses here also have, with
 * no data list. Status reads false until set.
 */
package com.calnovik.cdo.model.qr;

public class ResponseData {
  public String error;
  public String remarks;
  public boolean status;

  public String getError() {
    return this.error;
  }

  public String getRemarks() {
    return this.remarks;
  }

  public boolean isStatus() {
    return this.status;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }
}
