/*
 * Models a detail response for one quick-response record. It holds a single Qr.Data header and
 * three lists of Intervensi: deviasi_intervensi, intervensi and perilaku_penyebab_insiden. It also
 * holds a list of Evaluasi, a list of AnggotaQR in objek_perubahan, and the same status, error,
 * remarks and total_data fields as the list responses. Fields are public and the accessors read or
 * assign them directly, so the lists and the header are shared by reference with whoever set or
 * fetched them.
 */
package com.calnovik.cdo.model.qr;

import java.util.List;

public class QrDetail {
  public List<Intervensi> deviasi_intervensi;
  public String error;
  public List<Evaluasi> evaluasi;
  /**
   * Shares the Qr.Data type, so a header here has the same fields as a row in Qr.data.
   */
  public Qr.Data header;
  public List<Intervensi> intervensi;
  public List<AnggotaQR> objek_perubahan;
  public List<Intervensi> perilaku_penyebab_insiden;
  public String remarks;
  public boolean status;
  /**
   * Kept separately from the lists. It starts at 0, and no code here sets it from any of their
   * sizes.
   */
  public int total_data;

  public List<Intervensi> getDeviasi_intervensi() {
    return this.deviasi_intervensi;
  }

  public String getError() {
    return this.error;
  }

  public List<Evaluasi> getEvaluasi() {
    return this.evaluasi;
  }

  public Qr.Data getHeader() {
    return this.header;
  }

  public List<Intervensi> getIntervensi() {
    return this.intervensi;
  }

  public List<AnggotaQR> getObjek_perubahan() {
    return this.objek_perubahan;
  }

  public List<Intervensi> getPerilaku_penyebab_insiden() {
    return this.perilaku_penyebab_insiden;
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

  public void setDeviasi_intervensi(List<Intervensi> deviasi_intervensi) {
    this.deviasi_intervensi = deviasi_intervensi;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setEvaluasi(List<Evaluasi> evaluasi) {
    this.evaluasi = evaluasi;
  }

  public void setHeader(Qr.Data header) {
    this.header = header;
  }

  public void setIntervensi(List<Intervensi> intervensi) {
    this.intervensi = intervensi;
  }

  public void setObjek_perubahan(List<AnggotaQR> objek_perubahan) {
    this.objek_perubahan = objek_perubahan;
  }

  public void setPerilaku_penyebab_insiden(List<Intervensi> perilaku_penyebab_insiden) {
    this.perilaku_penyebab_insiden = perilaku_penyebab_insiden;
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
}
