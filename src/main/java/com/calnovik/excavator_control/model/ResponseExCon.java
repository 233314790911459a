/*
 * Gathers everything one response may return into a single mutable holder: an error text with a
 * status flag and remarks, photo and video URL strings, sub-location strings with a flag to show
 * them, lists of rows from the imported tbl_sap tables, paging fields and several counters. Each
 * field is public and also has a getter and setter that read or assign it directly, with no
 * checks. No member derives one field from another, so whoever fills the object must keep them in
 * agreement.
 */
package com.calnovik.excavator_control.model;

import com.calnovik.onepama.table.sap.tbl_sap_district;
import com.calnovik.onepama.table.sap.tbl_sap_jenis_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_kategori_temuan;
import com.calnovik.onepama.table.sap.tbl_sap_kode_bahaya;
import com.calnovik.onepama.table.sap.tbl_sap_lokasi;
import com.calnovik.onepama.table.sap.tbl_sap_mapping_lokasi;
import com.calnovik.onepama.table.sap.tbl_sap_month;
import com.calnovik.onepama.table.sap.tbl_sap_pic_dep;
import com.calnovik.onepama.table.sap.tbl_sap_year;

import java.util.List;

public class ResponseExCon {

  /**
   * error and status are set independently; nothing here ties a true status to a null error, so a
   * reader has to check both.
   */
  public String error;
  public boolean status;
  public String remarks;
  public String urlPhoto;
  public String urlVideo;
  /**
   * showSubLokasi is a separate flag, not computed from whether subLokasi is null or empty, so the
   * two can disagree when only one is set.
   */
  public List<String> subLokasi;
  public boolean showSubLokasi;
  /**
   * Each list field stays null until its setter runs; the setter keeps the caller's reference
   * rather than a copy, so later edits to that list show here too.
   */
  public List<tbl_sap_kategori_temuan> listKategoriTemuan;
  public List<tbl_sap_jenis_temuan> listJenisTemuan;
  public List<tbl_sap_year> listTahun;
  public List<tbl_sap_month> listBulan;
  public List<tbl_sap_kode_bahaya> listKodeBahaya;
  public List<tbl_sap_lokasi> listLokasi;
  public List<tbl_sap_mapping_lokasi> listMappingLokasi;
  public List<tbl_sap_pic_dep> listDepartment;
  public List<tbl_sap_district> listDistrict;

  /**
   * Paging fields are plain values: lastPage is not derived from currentPage and totalPage, so
   * with currentPage 3 and totalPage 3 it still reads false unless setLastPage(true) is called.
   */
  public int currentPage;
  public int pageSize;
  public boolean lastPage;
  public int totalPage;
  /**
   * The counters default to 0 and hold whatever int is set, with no check against negative values
   * or against any list size.
   */
  public int countTicketOpen;
  public int countWORoad;
  public int countWOBehaviour;
  public int countTask;
  public int countWOHighRisk;
  public int countHangingTicket;

  public int getCountHangingTicket() {
    return countHangingTicket;
  }

  public int getCountTask() {
    return countTask;
  }

  public int getCountTicketOpen() {
    return countTicketOpen;
  }

  public int getCountWOBehaviour() {
    return countWOBehaviour;
  }

  public int getCountWOHighRisk() {
    return countWOHighRisk;
  }

  public int getCountWORoad() {
    return countWORoad;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public String getError() {
    return error;
  }

  public List<tbl_sap_month> getListBulan() {
    return listBulan;
  }

  public List<tbl_sap_pic_dep> getListDepartment() {
    return listDepartment;
  }

  public List<tbl_sap_district> getListDistrict() {
    return listDistrict;
  }

  public List<tbl_sap_jenis_temuan> getListJenisTemuan() {
    return listJenisTemuan;
  }

  public List<tbl_sap_kategori_temuan> getListKategoriTemuan() {
    return listKategoriTemuan;
  }

  public List<tbl_sap_kode_bahaya> getListKodeBahaya() {
    return listKodeBahaya;
  }

  public List<tbl_sap_lokasi> getListLokasi() {
    return listLokasi;
  }

  public List<tbl_sap_mapping_lokasi> getListMappingLokasi() {
    return listMappingLokasi;
  }

  public List<tbl_sap_year> getListTahun() {
    return listTahun;
  }

  public int getPageSize() {
    return pageSize;
  }

  public String getRemarks() {
    return remarks;
  }

  public List<String> getSubLokasi() {
    return subLokasi;
  }

  public int getTotalPage() {
    return totalPage;
  }

  public String getUrlPhoto() {
    return urlPhoto;
  }

  public String getUrlVideo() {
    return urlVideo;
  }

  public boolean isLastPage() {
    return lastPage;
  }

  public boolean isShowSubLokasi() {
    return showSubLokasi;
  }

  /**
   * A fresh object returns false here, the same value as a status set to false, so an unfilled
   * response cannot be told apart from one marked failed.
   */
  public boolean isStatus() {
    return status;
  }

  public void setCountHangingTicket(int countHangingTicket) {
    this.countHangingTicket = countHangingTicket;
  }

  public void setCountTask(int countTask) {
    this.countTask = countTask;
  }

  public void setCountTicketOpen(int countTicketOpen) {
    this.countTicketOpen = countTicketOpen;
  }

  public void setCountWOBehaviour(int countWOBehaviour) {
    this.countWOBehaviour = countWOBehaviour;
  }

  public void setCountWOHighRisk(int countWOHighRisk) {
    this.countWOHighRisk = countWOHighRisk;
  }

  public void setCountWORoad(int countWORoad) {
    this.countWORoad = countWORoad;
  }

  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setLastPage(boolean lastPage) {
    this.lastPage = lastPage;
  }

  public void setListBulan(List<tbl_sap_month> listBulan) {
    this.listBulan = listBulan;
  }

  public void setListDepartment(List<tbl_sap_pic_dep> listDepartment) {
    this.listDepartment = listDepartment;
  }

  public void setListDistrict(List<tbl_sap_district> listDistrict) {
    this.listDistrict = listDistrict;
  }

  public void setListJenisTemuan(List<tbl_sap_jenis_temuan> listJenisTemuan) {
    this.listJenisTemuan = listJenisTemuan;
  }

  public void setListKategoriTemuan(List<tbl_sap_kategori_temuan> listKategoriTemuan) {
    this.listKategoriTemuan = listKategoriTemuan;
  }

  public void setListKodeBahaya(List<tbl_sap_kode_bahaya> listKodeBahaya) {
    this.listKodeBahaya = listKodeBahaya;
  }

  public void setListLokasi(List<tbl_sap_lokasi> listLokasi) {
    this.listLokasi = listLokasi;
  }

  /**
   * Like the other list setters, this assigns the reference without a null check, so passing null
   * clears the field.
   */
  public void setListMappingLokasi(
      List<tbl_sap_mapping_lokasi> listMappingLokasi) {
    this.listMappingLokasi = listMappingLokasi;
  }

  public void setListTahun(List<tbl_sap_year> listTahun) {
    this.listTahun = listTahun;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setShowSubLokasi(boolean showSubLokasi) {
    this.showSubLokasi = showSubLokasi;
  }

  public void setStatus(boolean status) {
    this.status = status;
  }

  public void setSubLokasi(List<String> subLokasi) {
    this.subLokasi = subLokasi;
  }

  public void setTotalPage(int totalPage) {
    this.totalPage = totalPage;
  }

  public void setUrlPhoto(String urlPhoto) {
    this.urlPhoto = urlPhoto;
  }

  public void setUrlVideo(String urlVideo) {
    this.urlVideo = urlVideo;
  }
}
