/*
 * A Sugar ORM record whose fields are all text except the boolean isvalid. SugarRecord maps each
 * public field to a column and provides the id and persistence calls. Callers can fill it through
 * the setters or in one step through the all-field constructor. The empty constructor is still
 * needed, because declaring any constructor removes Java's implicit one, and Sugar ORM builds
 * instances through a no-argument constructor when loading rows. No method checks or converts its
 * input.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_t_fp_komitmen extends SugarRecord{

    /**
     * date is kept as text, not a date type, so any sorting or comparing on it works on strings.
     */
    public String date;
    public String area;
    public String gl;
    public String loader;
    public String egi;
    public String nrp;
    public String phase;
    public String material;
    public String geometry;
    public String draratix;
    public String inpit;
    public String move;
    public String travel_blast;
    public String remark;
    /**
     * A new instance has isvalid false unless the full constructor or setIsvalid sets it to true.
     */
    public boolean isvalid;

    public tbl_t_fp_komitmen() {
    }

    public String getArea() {
        return area;
    }

    public String getDate() {
        return date;
    }

    public String getEgi() {
        return egi;
    }

    public String getGeometry() {
        return geometry;
    }

    public String getGl() {
        return gl;
    }

    public String getInpit() {
        return inpit;
    }

    public String getLoader() {
        return loader;
    }

    public String getMaterial() {
        return material;
    }

    public String getMove() {
        return move;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPhase() {
        return phase;
    }

    public String getRemark() {
        return remark;
    }

    public String getDraratix() {
        return draratix;
    }

    public String getTravel_blast() {
        return travel_blast;
    }

    /**
     * Named isIsvalid because JavaBeans boolean getters put "is" before the capitalised field
     * name, which here already begins with "is".
     */
    public boolean isIsvalid() {
        return isvalid;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEgi(String egi) {
        this.egi = egi;
    }

    public void setGeometry(String geometry) {
        this.geometry = geometry;
    }

    public void setGl(String gl) {
        this.gl = gl;
    }

    public void setInpit(String inpit) {
        this.inpit = inpit;
    }

    public void setIsvalid(boolean isvalid) {
        this.isvalid = isvalid;
    }

    public void setLoader(String loader) {
        this.loader = loader;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setMove(String move) {
        this.move = move;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDraratix(String draratix) {
        this.draratix = draratix;
    }

    public void setTravel_blast(String travel_blast) {
        this.travel_blast = travel_blast;
    }


    /**
     * Arguments are assigned in field declaration order. All of them except the last are Strings,
     * so swapping two, for example area and gl, still compiles and silently writes each value into
     * the other's column.
     */
    public tbl_t_fp_komitmen(String date, String area, String gl, String loader, String egi, String nrp, String phase, String material, String geometry, String draratix, String inpit, String move, String travel_blast, String remark, boolean isvalid) {
        this.date = date;
        this.area = area;
        this.gl = gl;
        this.loader = loader;
        this.egi = egi;
        this.nrp = nrp;
        this.phase = phase;
        this.material = material;
        this.geometry = geometry;
        this.draratix = draratix;
        this.inpit = inpit;
        this.move = move;
        this.travel_blast = travel_blast;
        this.remark = remark;
        this.isvalid = isvalid;
    }
}
