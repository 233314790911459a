/*
 * Carries a response made of a list of Data rows plus status, error, remarks and total_data, the
 * same envelope shape as ObjectPerubahan and Qr. Each Data row holds NAMA_OBJEK, NRP_OBJEK and
 * POSISI_OBJEK text, its own PID and a PID_QUICK_RESPONSE_HEADER, and creator and updater audit
 * strings. All fields are public and the accessors only read or assign them, so bypassing a setter
 * has the same effect as calling it. The list is stored and returned by reference, not copied, so
 * changes a caller makes to the list from getData show up in this object.
 */
package com.calnovik.cdo.model.qr;

import java.util.List;

public class ObjekPerubahanTahap2 {
  public List<Data> data;
  public String error;
  public String remarks;
  public boolean status;
  /**
   * Set separately from data. It starts at 0 and is never computed from the list length here.
   */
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
   * Non-static inner class, so constructing one in code requires an enclosing
   * ObjekPerubahanTahap2, as in outer.new Data().
   */
  public class Data {
    public String CREATED_BY;
    /**
     * CREATED_DATE and UPDATED_DATE are plain strings, stored exactly as set with no parsing or
     * format check.
     */
    public String CREATED_DATE;
    public String NAMA_OBJEK;
    public String NRP_OBJEK;
    public String PID_QUICK_RESPONSE_DETAIL_OBJEK_PRIORITAS;
    public String PID_QUICK_RESPONSE_HEADER;
    public String POSISI_OBJEK;
    public String UPDATED_BY;
    public String UPDATED_DATE;

    public String getCREATED_BY() {
      return this.CREATED_BY;
    }

    public String getCREATED_DATE() {
      return this.CREATED_DATE;
    }

    public String getNAMA_OBJEK() {
      return this.NAMA_OBJEK;
    }

    public String getNRP_OBJEK() {
      return this.NRP_OBJEK;
    }

    public String getPID_QUICK_RESPONSE_DETAIL_OBJEK_PRIORITAS() {
      return this.PID_QUICK_RESPONSE_DETAIL_OBJEK_PRIORITAS;
    }

    public String getPID_QUICK_RESPONSE_HEADER() {
      return this.PID_QUICK_RESPONSE_HEADER;
    }

    public String getPOSISI_OBJEK() {
      return this.POSISI_OBJEK;
    }

    public String getUPDATED_BY() {
      return this.UPDATED_BY;
    }

    public String getUPDATED_DATE() {
      return this.UPDATED_DATE;
    }

    public void setCREATED_BY(String createdBy) {
      this.CREATED_BY = createdBy;
    }

    public void setCREATED_DATE(String createdDate) {
      this.CREATED_DATE = createdDate;
    }

    public void setNAMA_OBJEK(String namaObjek) {
      this.NAMA_OBJEK = namaObjek;
    }

    public void setNRP_OBJEK(String nrpObjek) {
      this.NRP_OBJEK = nrpObjek;
    }

    public void setPID_QUICK_RESPONSE_DETAIL_OBJEK_PRIORITAS(String pidQuickResponseDetailObjekPrioritas) {
      this.PID_QUICK_RESPONSE_DETAIL_OBJEK_PRIORITAS = pidQuickResponseDetailObjekPrioritas;
    }

    public void setPID_QUICK_RESPONSE_HEADER(String pidQuickResponseHeader) {
      this.PID_QUICK_RESPONSE_HEADER = pidQuickResponseHeader;
    }

    public void setPOSISI_OBJEK(String posisiObjek) {
      this.POSISI_OBJEK = posisiObjek;
    }

    public void setUPDATED_BY(String updatedBy) {
      this.UPDATED_BY = updatedBy;
    }

    public void setUPDATED_DATE(String updatedDate) {
      this.UPDATED_DATE = updatedDate;
    }
  }
}
