package com.calnovik.general.mtbu.wos.model;

/**
 * A new WOS work order as submitted.
 */
public class ClsWosHeader {
    public String tanggal;
    public String area;
    public String activity;
    public String activitydesc;
    public String priority;
    public String fotolokasi;
    public String shift;
    public String equipno;
    public String planpa;
    public String planua;
    public String estvolume;
    public String estwh;
    public String material;
    public String lat;
    public String lon;

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setActivitydesc(String activitydesc) {
        this.activitydesc = activitydesc;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setFotolokasi(String fotolokasi) {
        this.fotolokasi = fotolokasi;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setEquipno(String equipno) {
        this.equipno = equipno;
    }

    public void setPlanpa(String planpa) {
        this.planpa = planpa;
    }

    public void setPlanua(String planua) {
        this.planua = planua;
    }

    public void setEstvolume(String estvolume) {
        this.estvolume = estvolume;
    }

    public void setEstwh(String estwh) {
        this.estwh = estwh;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
