/*
 * Carries one response of the SAP module as a flat bag of public fields with plain getters and
 * setters. Every request fills only the group it needs: a status/error/remarks header, a block of
 * counters, filter option lists, a paging block with its list of ClsWOSAP rows, lookup lists for
 * the entry form, and approval data. Fields that no caller sets keep Java defaults: null for
 * lists, objects and strings, 0 for ints and false for booleans. So readers must tell an unfilled
 * list (null) apart from an empty one.
 */
package com.calnovik.sap.models;

import com.calnovik.onepama.table.sap.tbl_sap_aktifitas;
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
     * Result header shared with ResponseSAPDetail, ResponseSAPReport and ResponseSAPTasklist,
     * which all declare the same status, error and remarks trio.
     */
    public boolean status;
    public String error;
    public String remarks;
    /**
     * Plain strings with no format check; whatever the setter receives is returned unchanged.
     */
    public String urlPhoto;
    public String urlVideo;

    /**
     * Independent counters with no link to any list size in this class. For example, countTask can
     * read 5 while listWO holds 20 rows, because each counter is filled only by its own setter.
     */
    public int countTask;
    public int countWOBehaviour;
    public int countWOHighRisk;
    public int countWORoad;
    public int countWOInjury;
    public int countHangingTicket;
    public int countTicketOpen;
    public int countWOKMK;

    /**
     * Rows of the table classes imported above, handed over as lists without any ordering or
     * filtering here.
     */
    public List<tbl_sap_month> listBulan;
    public List<tbl_sap_year> listTahun;
    public List<tbl_sap_district> listDistrict;
    public List<tbl_sap_pic_dep> listDepartment;


    /**
     * The paging fields are not checked against one another: a caller can set currentPage 3,
     * totalPage 2 and lastPage false, and all three values come back as given. Any consistency
     * comes from the code that fills them.
     */
    public boolean lastPage;
    public int totalPage;
    public int pageSize;
    public int currentPage;
    /**
     * Rows of ClsWOSAP, whose string getters wrap values in textOrEmpty. The list itself is
     * returned as the stored reference.
     */
    public List<ClsWOSAP> listWO;


    /**
     * Like the other booleans, false until set, so an unfilled response reads as hidden.
     */
    public boolean show;
    public List<tbl_sap_lokasi> listLokasi;
    /**
     * Bare string lists, unlike the typed table rows around them.
     */
    public List<String> subLokasi;
    public List<String> jenisInterfensi;
    /**
     * Uses the same element type as the single userSetting field below, so one class serves both
     * the list of employees and one user's settings.
     */
    public List<ClsUserSettingSAP> listEmployee;
    public List<tbl_sap_kode_bahaya> listKodeBahaya;
    public List<tbl_sap_aktifitas> listAktifitas;
    public List<tbl_sap_kategori_temuan> listKategoriTemuan;
    public List<tbl_sap_jenis_temuan> listJenisTemuan;

    public ClsUserSettingSAP userSetting;
    public List<ClsReviewSAP> listTicket;
    /**
     * Nested types of ClsGeneralSAP. approval holds a single ClsInfoAtasan, while listAtasan and
     * infoAlihkan are both lists of ClsAtasan.
     */
    public List<ClsGeneralSAP.ClsRevisiTicket> listTicketRevisi;
    public List<tbl_sap_mapping_lokasi> listMappingLokasi;
    /**
     * Read through isChangeApproval, separately from the approval object; nothing here ties the
     * flag to whether approval is null.
     */
    public boolean changeApproval;
    public ClsGeneralSAP.ClsInfoAtasan approval;
    public List<ClsGeneralSAP.ClsAtasan> listAtasan;
    public List<ClsGeneralSAP.ClsBawahan> listBawahan;
    public boolean showSubLokasi;

    /**
     * Last two groups; infoAlihkan has the same element type as listAtasan, so either list can be
     * filled from the same query result.
     */
    public List<ClsSAPGL> listGL;
    public List<ClsGeneralSAP.ClsAtasan> infoAlihkan;

    /**
     * Getters return the stored reference and not a copy, so a caller that changes a returned list
     * changes what this response holds.
     */
    public ClsGeneralSAP.ClsInfoAtasan getApproval() {
        return approval;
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

    public int getCountWOInjury() {
        return countWOInjury;
    }

    public int getCountWOKMK() {
        return countWOKMK;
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

    public List<ClsGeneralSAP.ClsAtasan> getInfoAlihkan() {
        return infoAlihkan;
    }

    /**
     * Returns null unless setJenisInterfensi was called, as with every list getter here.
     */
    public List<String> getJenisInterfensi() {
        return jenisInterfensi;
    }

    public List<tbl_sap_aktifitas> getListAktifitas() {
        return listAktifitas;
    }

    public List<ClsGeneralSAP.ClsAtasan> getListAtasan() {
        return listAtasan;
    }

    public List<ClsGeneralSAP.ClsBawahan> getListBawahan() {
        return listBawahan;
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

    public List<ClsUserSettingSAP> getListEmployee() {
        return listEmployee;
    }

    public List<ClsSAPGL> getListGL() {
        return listGL;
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

    public List<ClsReviewSAP> getListTicket() {
        return listTicket;
    }

    public List<ClsGeneralSAP.ClsRevisiTicket> getListTicketRevisi() {
        return listTicketRevisi;
    }

    /**
     * Same list object that setListWO received.
     */
    public List<ClsWOSAP> getListWO() {
        return listWO;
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

    public ClsUserSettingSAP getUserSetting() {
        return userSetting;
    }

    /**
     * Boolean fields use is-prefixed getters, unlike the get-prefixed ones above.
     */
    public boolean isChangeApproval() {
        return changeApproval;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public boolean isShow() {
        return show;
    }

    public boolean isShowSubLokasi() {
        return showSubLokasi;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Setters store what they are given with no null check, copy or validation, so a list the
     * caller keeps editing after the call also changes inside this response.
     */
    public void setApproval(ClsGeneralSAP.ClsInfoAtasan approval) {
        this.approval = approval;
    }

    public void setChangeApproval(boolean changeApproval) {
        this.changeApproval = changeApproval;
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

    public void setCountWOInjury(int countWOInjury) {
        this.countWOInjury = countWOInjury;
    }

    public void setCountWOKMK(int countWOKMK) {
        this.countWOKMK = countWOKMK;
    }

    public void setCountWORoad(int countWORoad) {
        this.countWORoad = countWORoad;
    }

    /**
     * Accepts any int, including 0 or negative values.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setInfoAlihkan(List<ClsGeneralSAP.ClsAtasan> infoAlihkan) {
        this.infoAlihkan = infoAlihkan;
    }

    public void setJenisInterfensi(List<String> jenisInterfensi) {
        this.jenisInterfensi = jenisInterfensi;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setListAktifitas(List<tbl_sap_aktifitas> listAktifitas) {
        this.listAktifitas = listAktifitas;
    }

    public void setListAtasan(List<ClsGeneralSAP.ClsAtasan> listAtasan) {
        this.listAtasan = listAtasan;
    }

    public void setListBawahan(List<ClsGeneralSAP.ClsBawahan> listBawahan) {
        this.listBawahan = listBawahan;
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

    public void setListEmployee(List<ClsUserSettingSAP> listEmployee) {
        this.listEmployee = listEmployee;
    }

    public void setListGL(List<ClsSAPGL> listGL) {
        this.listGL = listGL;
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

    public void setListMappingLokasi(List<tbl_sap_mapping_lokasi> listMappingLokasi) {
        this.listMappingLokasi = listMappingLokasi;
    }

    public void setListTahun(List<tbl_sap_year> listTahun) {
        this.listTahun = listTahun;
    }

    public void setListTicket(List<ClsReviewSAP> listTicket) {
        this.listTicket = listTicket;
    }

    public void setListTicketRevisi(List<ClsGeneralSAP.ClsRevisiTicket> listTicketRevisi) {
        this.listTicketRevisi = listTicketRevisi;
    }

    /**
     * Replaces the whole reference; there is no append, so rows from earlier pages are not kept.
     */
    public void setListWO(List<ClsWOSAP> listWO) {
        this.listWO = listWO;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setShow(boolean show) {
        this.show = show;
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

    /**
     * Last setter of the class; a null argument clears the field back to its default.
     */
    public void setUserSetting(ClsUserSettingSAP userSetting) {
        this.userSetting = userSetting;
    }
}
