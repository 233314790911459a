/*
 * Gathers the state of one team's meetings: the members, meeting counts and dates, attendance,
 * department, team name and title, step options, the meeting list, a step status, a no_qc, and a
 * status flag with remarks. Every member is a plain field with a getter and setter and no derived
 * values.
 */
package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every object reachable from its lists is
 * serializable; since no serialVersionUID is declared, the serialized form's id is computed from
 * the class shape and changes when members change.
 */
public class ClsOutsandingPertemuan implements Serializable {

    public String getNext_pertemuan() {
        return next_pertemuan;
    }

    public List<ClsEmployee> getMember() {
        return member;
    }

    public int getTotal_pertemuan() {
        return total_pertemuan;
    }

    public void setMember(List<ClsEmployee> member) {
        this.member = member;
    }

    public void setTotal_pertemuan(int total_pertemuan) {
        this.total_pertemuan = total_pertemuan;
    }

    public void setNext_pertemuan(String next_pertemuan) {
        this.next_pertemuan = next_pertemuan;
    }

    /**
     * Stored by reference; total_pertemuan is held separately and is not derived from this list's
     * size.
     */
    public List<ClsEmployee> member;
    /**
     * Meeting dates here are plain strings, never parsed, so any ordering or comparison depends on
     * their format.
     */
    public String next_pertemuan;
    public int total_pertemuan;

    public int getPertemuan_ke() {
        return pertemuan_ke;
    }

    public void setPertemuan_ke(int pertemuan_ke) {
        this.pertemuan_ke = pertemuan_ke;
    }

    public int pertemuan_ke;

    public double getKehadiran() {
        return kehadiran;
    }

    public void setKehadiran(double kehadiran) {
        this.kehadiran = kehadiran;
    }

    /**
     * A double, read back as 0.0 until set; its scale, whether a fraction or a percentage, is set
     * by the supplier.
     */
    public double kehadiran;

    public String getDepartement() {
        return departement;
    }

    public void setDepartement(String departement) {
        this.departement = departement;
    }

    public String departement;
    public String last_pertemuan;

    public String getLast_pertemuan() {
        return last_pertemuan;
    }

    public void setLast_pertemuan(String last_pertemuan) {
        this.last_pertemuan = last_pertemuan;
    }

    public List<ClsPertemuan.ClsPertemuanDetail> getOption_langkah() {
        return option_langkah;
    }

    public void setOption_langkah(List<ClsPertemuan.ClsPertemuanDetail> option_langkah) {
        this.option_langkah = option_langkah;
    }

    /**
     * Both lists are null until set and are returned as stored, not copied.
     */
    public List<ClsPertemuan.ClsPertemuanDetail> option_langkah;

    public List<ClsPertemuan> getData_pertemuan() {
        return data_pertemuan;
    }

    public void setData_pertemuan(List<ClsPertemuan> data_pertemuan) {
        this.data_pertemuan = data_pertemuan;
    }

    public List<ClsPertemuan> data_pertemuan;



    public String getNama_tim() {
        return nama_tim;
    }

    public void setNama_tim(String nama_tim) {
        this.nama_tim = nama_tim;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public int getStatus_langkah() {
        return status_langkah;
    }

    public void setStatus_langkah(int status_langkah) {
        this.status_langkah = status_langkah;
    }

    /**
     * An int code that reads as 0 until set, so an unset status looks like a stored 0.
     */
    public int status_langkah;

    public String nama_tim,judul;



    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStatus() {
        return status;
    }

    public String remarks;
    /**
     * Defaults to false, and remarks defaults to null, until the setters are called.
     */
    public boolean status;
    public String no_qc;

    public String getNo_qc() {
        return no_qc;
    }

    public void setNo_qc(String no_qc) {
        this.no_qc = no_qc;
    }
}
