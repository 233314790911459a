/*
 * Collects one mutable result made of several groups of state: lists of custom model types, lists
 * of table row types, a single user setting, paging values, counters, media URLs, sub-location
 * strings and status text. Every accessor reads or writes one public field directly, with no
 * validation, copying or computed value. The object therefore holds only what its filler put in.
 * Unset references stay null, ints stay 0 and booleans stay false, and a reader cannot tell these
 * apart from values set on purpose.
 */
package com.calnovik.general.model;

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

public class ResponseSAP {
    /**
     * These four lists hold custom model types, while the later lists hold table row types. Each
     * setter keeps the caller's list reference rather than a copy.
     */
    public List<ClsWOSAP> listWO;
    public List<ClsReviewSAP> listTicket;
    public List<ClsSAPGL> listGL;
    /**
     * listEmployee and userSetting share the type ClsUserSettingSAP, one as a list and one as a
     * single value. Nothing here keeps the single value in step with any entry of the list.
     */
    public List<ClsUserSettingSAP> listEmployee;

    public List<tbl_sap_district> listDistrict;
    public List<tbl_sap_pic_dep> listDepartment;
    public ClsUserSettingSAP userSetting;

    /**
     * listBulan and listTahun are separate lists of tbl_sap_month and tbl_sap_year rows. Nothing
     * checks that they are filled together.
     */
    public List<tbl_sap_month> listBulan;
    public List<tbl_sap_year> listTahun;

    public List<tbl_sap_jenis_temuan> listJenisTemuan;
    public List<tbl_sap_kategori_temuan> listKategoriTemuan;
    public List<tbl_sap_mapping_lokasi> listMappingLokasi;
    public List<tbl_sap_lokasi> listLokasi;
    public List<tbl_sap_kode_bahaya> listKodeBahaya;

    /**
     * Paging state is stored exactly as given, and lastPage is not derived from currentPage and
     * totalPage. For example, setting currentPage 3 and totalPage 3 leaves lastPage false until
     * setLastPage(true) is called, so a filler that changes one paging field must set the others
     * to keep them consistent.
     */
    public boolean lastPage, showSubLokasi, status;
    /**
     * The counters default to 0 and none is computed from the lists. countTicketOpen need not
     * equal the size of listTicket; it reads whatever value was last set.
     */
    public int pageSize, currentPage, totalPage, countWOHighRisk, countWOBehaviour, countWORoad,
        countHangingTicket, countTicketOpen, countTask;

    /**
     * The URLs are plain strings with no format check. remarks and error are separate fields, each
     * with its own setter.
     */
    public String urlVideo, urlPhoto, remarks, error;
    /**
     * showSubLokasi and subLokasi are independent. The flag can be true while the list is null or
     * empty, so check the list itself before iterating it.
     */
    public List<String> subLokasi;

    public List<ClsReviewSAP> getListTicket() {
        return listTicket;
    }

    public List<ClsWOSAP> getListWO() {
        return listWO;
    }

    public ClsUserSettingSAP getUserSetting() {
        return userSetting;
    }

    public List<tbl_sap_district> getListDistrict() {
        return listDistrict;
    }

    public List<tbl_sap_lokasi> getListLokasi() {
        return listLokasi;
    }

    public List<tbl_sap_pic_dep> getListDepartment() {
        return listDepartment;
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

    public List<tbl_sap_mapping_lokasi> getListMappingLokasi() {
        return listMappingLokasi;
    }

    public List<tbl_sap_month> getListBulan() {
        return listBulan;
    }

    public List<tbl_sap_year> getListTahun() {
        return listTahun;
    }

    public List<ClsSAPGL> getListGL() {
        return listGL;
    }

    public List<ClsUserSettingSAP> getListEmployee() {
        return listEmployee;
    }

    /**
     * The paging getters return raw ints. No bound is enforced, so currentPage can be set above
     * totalPage, or negative.
     */
    public int getPageSize() {
        return pageSize;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public String getUrlVideo() {
        return urlVideo;
    }

    public int getTotalPage() {
        return totalPage;
    }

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

    public boolean isShowSubLokasi() {
        return showSubLokasi;
    }

    public List<String> getSubLokasi() {
        return subLokasi;
    }

    public String getError() {
        return error;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setShowSubLokasi(boolean showSubLokasi) {
        this.showSubLokasi = showSubLokasi;
    }

    public void setListTicket(List<ClsReviewSAP> listTicket) {
        this.listTicket = listTicket;
    }

    public void setListDistrict(List<tbl_sap_district> listDistrict) {
        this.listDistrict = listDistrict;
    }

    public void setListDepartment(List<tbl_sap_pic_dep> listDepartment) {
        this.listDepartment = listDepartment;
    }

    public void setListKodeBahaya(List<tbl_sap_kode_bahaya> listKodeBahaya) {
        this.listKodeBahaya = listKodeBahaya;
    }

    public void setListKategoriTemuan(List<tbl_sap_kategori_temuan> listKategoriTemuan) {
        this.listKategoriTemuan = listKategoriTemuan;
    }

    public void setListJenisTemuan(List<tbl_sap_jenis_temuan> listJenisTemuan) {
        this.listJenisTemuan = listJenisTemuan;
    }

    public void setListMappingLokasi(List<tbl_sap_mapping_lokasi> listMappingLokasi) {
        this.listMappingLokasi = listMappingLokasi;
    }

    public void setListLokasi(List<tbl_sap_lokasi> listLokasi) {
        this.listLokasi = listLokasi;
    }


    public void setListWO(List<ClsWOSAP> listWO) {
        this.listWO = listWO;
    }

    public void setListGL(List<ClsSAPGL> listGL) {
        this.listGL = listGL;
    }

    public void setListEmployee(List<ClsUserSettingSAP> listEmployee) {
        this.listEmployee = listEmployee;
    }

    public void setUserSetting(ClsUserSettingSAP userSetting) {
        this.userSetting = userSetting;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Stores the list reference itself, so later edits to the caller's list change what
     * getSubLokasi returns.
     */
    public void setSubLokasi(List<String> subLokasi) {
        this.subLokasi = subLokasi;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public void setUrlVideo(String urlVideo) {
        this.urlVideo = urlVideo;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setCountHangingTicket(int countHangingTicket) {
        this.countHangingTicket = countHangingTicket;
    }

    public void setCountTicketOpen(int countTicketOpen) {
        this.countTicketOpen = countTicketOpen;
    }

    public void setCountTask(int countTask) {
        this.countTask = countTask;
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

    public void setListBulan(List<tbl_sap_month> listBulan) {
        this.listBulan = listBulan;
    }

    public void setListTahun(List<tbl_sap_year> listTahun) {
        this.listTahun = listTahun;
    }
}
