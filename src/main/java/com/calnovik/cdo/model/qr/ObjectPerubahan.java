/*
 * Wraps a response list of Data rows, each a GROUP_OCCUP_DESC and GROUP_OCCUP_TYPE pair, with
 * status, error, remarks and total_data alongside. Nothing here ties total_data to data.size(). A
 * new object has total_data 0, status false and a null list until they are set.
 */
package com.calnovik.cdo.model.qr;

import java.util.List;

public class ObjectPerubahan {
  public List<Data> data;
  public String error;
  public String remarks;
  public boolean status;
  public int total_data;

  public List<Data> getData() {
    return this.data;
  }

  public String getError() {
    return this.error;
  }

  public String getRemarks() {
    return this.remarks;
  }

  public int getTotal_data() {
    return this.total_data;
  }

  public boolean isStatus() {
    return this.status;
  }

  public void setData(List<Data> data) {
    this.data = data;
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

  public void setTotal_data(int total_data) {
    this.total_data = total_data;
  }

  /**
   * Data is a non-static inner class, so code that builds one directly needs an enclosing
   * instance, as in outer.new Data().
   */
  public class Data {
    public String GROUP_OCCUP_DESC;
    public String GROUP_OCCUP_TYPE;

    public String getGROUP_OCCUP_DESC() {
      return this.GROUP_OCCUP_DESC;
    }

    public String getGROUP_OCCUP_TYPE() {
      return this.GROUP_OCCUP_TYPE;
    }

    public void setGROUP_OCCUP_DESC(String groupOccupDesc) {
      this.GROUP_OCCUP_DESC = groupOccupDesc;
    }

    public void setGROUP_OCCUP_TYPE(String groupOccupType) {
      this.GROUP_OCCUP_TYPE = groupOccupType;
    }
  }
}
