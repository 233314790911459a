/*
 * Carries a scoring result: integer nilai and reward, a status flag, and kategori, grade and
 * remarks strings, each with a plain getter and setter. Unset ints read as 0 and status as false,
 * so a zero score looks the same as one never filled in.
 */
package com.calnovik.general.jiep.new_points.model;

public class ClsResponseNilaiSS {

    public int nilai, reward;
    public boolean status;
    public String kategori, grade, remarks;

    public String getGrade() {
        return grade;
    }

    public String getKategori() {
        return kategori;
    }


    public String getRemarks() {
        return remarks;
    }

    public int getNilai() {
        return nilai;
    }

    public int getReward() {
        return reward;
    }

    public boolean isStatus() {
        return status;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }


    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setNilai(int nilai) {
        this.nilai = nilai;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
