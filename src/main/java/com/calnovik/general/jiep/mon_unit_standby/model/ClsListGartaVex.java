package com.calnovik.general.jiep.mon_unit_standby.model;

/**
 * Header of one standby-unit documentation: the unit, its hour meter, the photo file names of each
 * side and area, and the review fields. Sent as the header of a submit and read back from the unit
 * lists.
 */
public class ClsListGartaVex {
    public String pid_header;
    public String dstrct_code;
    public String cn_unit;
    public String egi;
    public int hm;
    public String insert_date;
    public int is_editable;
    public String treatment;
    public String est_cost;
    public String status;
    public String dstrct_allocated;
    public String text_header;
    public String text_body;
    public String created_date;
    public String modified_date;
    public String img_hm_dashboard;
    public String img_lokasi_unit_standby_1;
    public String img_lokasi_unit_standby_2;
    public String img_depan;
    public String img_belakang;
    public String img_kanan;
    public String img_kiri;
    public String img_area_engine;
    public String img_area_transmisi;
    public String img_area_kabin;
    public String img_area_battery;
    public String img_attachment_1;
    public String img_attachment_2;
    public String img_uc_tyre_pos_1;
    public String img_uc_tyre_pos_2;
    public String img_uc_tyre_pos_3;
    public String img_uc_tyre_pos_4;
    public String img_bucket_vessel;

    public String getPid_header() {
        return pid_header;
    }

    public void setPid_header(String pid_header) {
        this.pid_header = pid_header;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public String getEgi() {
        return egi;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public int getHm() {
        return hm;
    }

    public void setHm(int hm) {
        this.hm = hm;
    }

    public String getInsert_date() {
        return insert_date;
    }

    public void setInsert_date(String insert_date) {
        this.insert_date = insert_date;
    }

    public int getIs_editable() {
        return is_editable;
    }

    public void setTreatment(String treatment) {
        this.treatment = treatment;
    }

    public void setEst_cost(String est_cost) {
        this.est_cost = est_cost;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDstrct_allocated(String dstrct_allocated) {
        this.dstrct_allocated = dstrct_allocated;
    }

    public String getText_header() {
        return text_header;
    }

    public String getText_body() {
        return text_body;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getImg_hm_dashboard() {
        return img_hm_dashboard;
    }

    public void setImg_hm_dashboard(String img_hm_dashboard) {
        this.img_hm_dashboard = img_hm_dashboard;
    }

    public String getImg_lokasi_unit_standby_1() {
        return img_lokasi_unit_standby_1;
    }

    public void setImg_lokasi_unit_standby_1(String img_lokasi_unit_standby_1) {
        this.img_lokasi_unit_standby_1 = img_lokasi_unit_standby_1;
    }

    public String getImg_lokasi_unit_standby_2() {
        return img_lokasi_unit_standby_2;
    }

    public void setImg_lokasi_unit_standby_2(String img_lokasi_unit_standby_2) {
        this.img_lokasi_unit_standby_2 = img_lokasi_unit_standby_2;
    }

    public String getImg_depan() {
        return img_depan;
    }

    public void setImg_depan(String img_depan) {
        this.img_depan = img_depan;
    }

    public String getImg_belakang() {
        return img_belakang;
    }

    public void setImg_belakang(String img_belakang) {
        this.img_belakang = img_belakang;
    }

    public String getImg_kanan() {
        return img_kanan;
    }

    public void setImg_kanan(String img_kanan) {
        this.img_kanan = img_kanan;
    }

    public String getImg_kiri() {
        return img_kiri;
    }

    public void setImg_kiri(String img_kiri) {
        this.img_kiri = img_kiri;
    }

    public String getImg_area_engine() {
        return img_area_engine;
    }

    public void setImg_area_engine(String img_area_engine) {
        this.img_area_engine = img_area_engine;
    }

    public String getImg_area_transmisi() {
        return img_area_transmisi;
    }

    public void setImg_area_transmisi(String img_area_transmisi) {
        this.img_area_transmisi = img_area_transmisi;
    }

    public String getImg_area_kabin() {
        return img_area_kabin;
    }

    public void setImg_area_kabin(String img_area_kabin) {
        this.img_area_kabin = img_area_kabin;
    }

    public String getImg_area_battery() {
        return img_area_battery;
    }

    public void setImg_area_battery(String img_area_battery) {
        this.img_area_battery = img_area_battery;
    }

    public String getImg_attachment_1() {
        return img_attachment_1;
    }

    public void setImg_attachment_1(String img_attachment_1) {
        this.img_attachment_1 = img_attachment_1;
    }

    public String getImg_attachment_2() {
        return img_attachment_2;
    }

    public void setImg_attachment_2(String img_attachment_2) {
        this.img_attachment_2 = img_attachment_2;
    }

    public String getImg_uc_tyre_pos_1() {
        return img_uc_tyre_pos_1;
    }

    public void setImg_uc_tyre_pos_1(String img_uc_tyre_pos_1) {
        this.img_uc_tyre_pos_1 = img_uc_tyre_pos_1;
    }

    public String getImg_uc_tyre_pos_2() {
        return img_uc_tyre_pos_2;
    }

    public void setImg_uc_tyre_pos_2(String img_uc_tyre_pos_2) {
        this.img_uc_tyre_pos_2 = img_uc_tyre_pos_2;
    }

    public String getImg_uc_tyre_pos_3() {
        return img_uc_tyre_pos_3;
    }

    public void setImg_uc_tyre_pos_3(String img_uc_tyre_pos_3) {
        this.img_uc_tyre_pos_3 = img_uc_tyre_pos_3;
    }

    public String getImg_uc_tyre_pos_4() {
        return img_uc_tyre_pos_4;
    }

    public void setImg_uc_tyre_pos_4(String img_uc_tyre_pos_4) {
        this.img_uc_tyre_pos_4 = img_uc_tyre_pos_4;
    }

    public String getImg_bucket_vessel() {
        return img_bucket_vessel;
    }

    public void setImg_bucket_vessel(String img_bucket_vessel) {
        this.img_bucket_vessel = img_bucket_vessel;
    }
}
