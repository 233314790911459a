/*
 * Holds one record of the list that HistoryTraining fetches: two String fields, nama_training and
 * tahun, each with a plain getter and setter.
 */
package com.calnovik.general.jiep.history_training.model;

public class ClsHistoryTraining {
    public String nama_training;

    public String tahun;

    public String getNama_training() {
        return nama_training;
    }

    public void setNama_training(String nama_training) {
        this.nama_training = nama_training;
    }

    public String getTahun() {
        return tahun;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }
}
