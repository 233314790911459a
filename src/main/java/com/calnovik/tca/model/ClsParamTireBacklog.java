package com.calnovik.tca.model;

/**
 * The body of ServiceTCA/postTireBacklog: one tyre backlog found at inspection, with its damage measures and photo.
 */
public class ClsParamTireBacklog {
    public String district;
    public String equip_no;
    public String tyre_id;
    public String tyre_serial_number;
    public String position;
    public String component;
    public String temuan;
    public String jenis_luka;
    public int axial_luka;
    public int radial_luka;
    public int depth_luka;
    public String date_inspeksi;
    public int hm_inspeksi;
    public String date_last_event;
    public float current_tread;
    public float last_pressure;
    public int tyre_life_hours;
    public float tyre_life_distance;
    public String photoFileName;
    public String photoLocation;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEquip_no() {
        return equip_no;
    }

    public void setEquip_no(String equip_no) {
        this.equip_no = equip_no;
    }

    public String getTyre_id() {
        return tyre_id;
    }

    public void setTyre_id(String tyre_id) {
        this.tyre_id = tyre_id;
    }

    public String getTyre_serial_number() {
        return tyre_serial_number;
    }

    public void setTyre_serial_number(String tyre_serial_number) {
        this.tyre_serial_number = tyre_serial_number;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public String getTemuan() {
        return temuan;
    }

    public void setTemuan(String temuan) {
        this.temuan = temuan;
    }

    public String getJenis_luka() {
        return jenis_luka;
    }

    public void setJenis_luka(String jenis_luka) {
        this.jenis_luka = jenis_luka;
    }

    public int getAxial_luka() {
        return axial_luka;
    }

    public void setAxial_luka(int axial_luka) {
        this.axial_luka = axial_luka;
    }

    public int getRadial_luka() {
        return radial_luka;
    }

    public void setRadial_luka(int radial_luka) {
        this.radial_luka = radial_luka;
    }

    public int getDepth_luka() {
        return depth_luka;
    }

    public void setDepth_luka(int depth_luka) {
        this.depth_luka = depth_luka;
    }

    public String getDate_inspeksi() {
        return date_inspeksi;
    }

    public void setDate_inspeksi(String date_inspeksi) {
        this.date_inspeksi = date_inspeksi;
    }

    public int getHm_inspeksi() {
        return hm_inspeksi;
    }

    public void setHm_inspeksi(int hm_inspeksi) {
        this.hm_inspeksi = hm_inspeksi;
    }

    public String getDate_last_event() {
        return date_last_event;
    }

    public void setDate_last_event(String date_last_event) {
        this.date_last_event = date_last_event;
    }

    public float getCurrent_tread() {
        return current_tread;
    }

    public void setCurrent_tread(float current_tread) {
        this.current_tread = current_tread;
    }

    public float getLast_pressure() {
        return last_pressure;
    }

    public void setLast_pressure(float last_pressure) {
        this.last_pressure = last_pressure;
    }

    public int getTyre_life_hours() {
        return tyre_life_hours;
    }

    public void setTyre_life_hours(int tyre_life_hours) {
        this.tyre_life_hours = tyre_life_hours;
    }

    public float getTyre_life_distance() {
        return tyre_life_distance;
    }

    public void setTyre_life_distance(float tyre_life_distance) {
        this.tyre_life_distance = tyre_life_distance;
    }

    public String getPhotoFileName() {
        return photoFileName;
    }

    public void setPhotoFileName(String photoFileName) {
        this.photoFileName = photoFileName;
    }

    public String getPhotoLocation() {
        return photoLocation;
    }

    public void setPhotoLocation(String photoLocation) {
        this.photoLocation = photoLocation;
    }
}
