package com.calnovik.general.jiep.penilaian_presentasi.model;

/**
 * One assessment item of a presentation: its id, weight in percent, description and the score (1 to 5) given.
 */
public class ClsItemPenilaian {
    public String id_penilaian;
    public String keterangan;
    public int bobot;
    public int nilai;

    public String getId_penilaian() {
        return id_penilaian;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public int getBobot() {
        return bobot;
    }

    public int getNilai() {
        return nilai;
    }

    public void setScore(int score) {
        this.nilai = score;
    }
}
