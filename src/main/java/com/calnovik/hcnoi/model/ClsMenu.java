/*
 * Holds one menu entry as public fields with plain get/set pairs and only the implicit empty
 * constructor.
 */
package com.calnovik.hcnoi.model;

public class ClsMenu {

    public String pid, nama, district;
    /**
     * These wrapper Integers start null, so unboxing getNo_menu() or getStatus() into an int
     * before they are set throws NullPointerException.
     */
    public Integer no_menu, status;


    public String getDistrict() {
        return district;
    }

    public String getNama() {
        return nama;
    }

    public Integer getNo_menu() {
        return no_menu;
    }

    public String getPid() {
        return pid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setNo_menu(Integer no_menu) {
        this.no_menu = no_menu;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


}
