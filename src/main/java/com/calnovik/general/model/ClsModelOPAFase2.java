/*
 * Groups the data holders used for one feature set as non-static inner classes of
 * ClsModelOPAFase2: work-order scores, daily records with current and kemarin values, fatigue
 * counts, prediction points, a profile, and several count pairs. Each holder keeps its data in
 * public fields mirrored by getters and setters, so callers can read either way. The exception is
 * ClsWO, whose String getters pass the value through ApiContainer.valueOrEmpty. ResponsePrediksi
 * is the one holder that nests another, carrying a list of PredictionData. No class computes or
 * checks anything; every value is set by the caller.
 */
package com.calnovik.general.model;

import app.util.ApiContainer;

import java.util.List;

/**
 * Holds no state of its own and only encloses the holder classes. Because they are not static,
 * Java code creating one needs an instance of this class first, as in outer.new ClsWO().
 */
public class ClsModelOPAFase2 {

    /**
     * Unlike the other holders here, every String getter returns ApiContainer.valueOrEmpty of the
     * field rather than the field itself. Code reading through a getter and code reading the
     * public field directly can therefore see different results for the same object.
     */
    public class ClsWO{
        public String distrik;
        public String kategori;
        public String nama,nrp,shift;
        /**
         * Primitive, so an unset score reads as 0 and cannot be told apart from a real zero.
         */
        public int skor;
        /**
         * Defaults to false when never set; its getter uses the is-prefix, so it is isStatus
         * rather than getStatus.
         */
        public boolean status;
        public String wo_number;

        /**
         * Calls ApiContainer.valueOrEmpty on each read instead of caching the result, so a later
         * setDistrik shows at once.
         */
        public String getDistrik() {
            return ApiContainer.valueOrEmpty(distrik);
        }

        public String getKategori() {
            return ApiContainer.valueOrEmpty(kategori);
        }

        public String getNama() {
            return ApiContainer.valueOrEmpty(nama);
        }

        public String getNrp() {
            return ApiContainer.valueOrEmpty(nrp);
        }

        public String getShift() {
            return ApiContainer.valueOrEmpty(shift);
        }

        public int getSkor() {
            return skor;
        }

        public String getWo_number() {
            return ApiContainer.valueOrEmpty(wo_number);
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Setters store the argument as given, null included; only the getters apply valueOrEmpty.
         */
        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setShift(String shift) {
            this.shift = shift;
        }

        public void setSkor(int skor) {
            this.skor = skor;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setWo_number(String wo_number) {
            this.wo_number = wo_number;
        }
    }

    /**
     * Its getters return the fields unchanged, so unset strings come back as null instead of going
     * through valueOrEmpty as in ClsWO.
     */
    public class DataFTW {
        public String tanggal;
        public String distrik;
        public String nrp;
        public String jam_bangun;
        /**
         * Stored as int while jam_bangun and the _ftw times are Strings, so callers mixing them
         * must convert; int fields read 0 when never set.
         */
        public int menit_tidur;
        public int jam_tidur;
        public String jam_bangun_ftw;
        public String jam_tidur_ftw;
        public String minum_obat;
        public String punya_masalah;
        public String bln_kemarin;
        public String bln_sekarang;
        /**
         * tgl_kemarin and tanggal_kemarin are two separate fields with separate accessors; setting
         * one leaves the other untouched.
         */
        public String tgl_kemarin;
        public String tgl_sekarang;
        public int jam_tidur_kemarin;
        public String tanggal_kemarin;
        public int menit_tidur_kemarin;

        public String getBln_kemarin() {
            return bln_kemarin;
        }

        public String getBln_sekarang() {
            return bln_sekarang;
        }

        public String getDistrik() {
            return distrik;
        }

        public String getJam_bangun() {
            return jam_bangun;
        }

        public String getJam_bangun_ftw() {
            return jam_bangun_ftw;
        }

        public int getJam_tidur() {
            return jam_tidur;
        }

        public String getJam_tidur_ftw() {
            return jam_tidur_ftw;
        }

        public int getJam_tidur_kemarin() {
            return jam_tidur_kemarin;
        }

        public int getMenit_tidur() {
            return menit_tidur;
        }

        public int getMenit_tidur_kemarin() {
            return menit_tidur_kemarin;
        }

        public String getMinum_obat() {
            return minum_obat;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPunya_masalah() {
            return punya_masalah;
        }

        public String getTanggal() {
            return tanggal;
        }

        public String getTanggal_kemarin() {
            return tanggal_kemarin;
        }

        public String getTgl_kemarin() {
            return tgl_kemarin;
        }

        public String getTgl_sekarang() {
            return tgl_sekarang;
        }

        public void setBln_kemarin(String bln_kemarin) {
            this.bln_kemarin = bln_kemarin;
        }

        public void setBln_sekarang(String bln_sekarang) {
            this.bln_sekarang = bln_sekarang;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setJam_bangun(String jam_bangun) {
            this.jam_bangun = jam_bangun;
        }

        public void setJam_bangun_ftw(String jam_bangun_ftw) {
            this.jam_bangun_ftw = jam_bangun_ftw;
        }

        public void setJam_tidur(int jam_tidur) {
            this.jam_tidur = jam_tidur;
        }

        public void setJam_tidur_ftw(String jam_tidur_ftw) {
            this.jam_tidur_ftw = jam_tidur_ftw;
        }

        public void setJam_tidur_kemarin(int jam_tidur_kemarin) {
            this.jam_tidur_kemarin = jam_tidur_kemarin;
        }

        public void setMenit_tidur(int menit_tidur) {
            this.menit_tidur = menit_tidur;
        }

        public void setMenit_tidur_kemarin(int menit_tidur_kemarin) {
            this.menit_tidur_kemarin = menit_tidur_kemarin;
        }

        public void setMinum_obat(String minum_obat) {
            this.minum_obat = minum_obat;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPunya_masalah(String punya_masalah) {
            this.punya_masalah = punya_masalah;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public void setTanggal_kemarin(String tanggal_kemarin) {
            this.tanggal_kemarin = tanggal_kemarin;
        }

        public void setTgl_kemarin(String tgl_kemarin) {
            this.tgl_kemarin = tgl_kemarin;
        }

        public void setTgl_sekarang(String tgl_sekarang) {
            this.tgl_sekarang = tgl_sekarang;
        }
    }

    /**
     * Four independent int counters, each starting at 0; nothing ties them together, so any total
     * or ratio is left to callers.
     */
    public class Fatigue {
        public int jumlah_pengawasan;
        public int jumlah_fatigue;
        public int jumlah_ftw;
        public int jumlah_self;

        public int getJumlah_fatigue() {
            return jumlah_fatigue;
        }

        public int getJumlah_ftw() {
            return jumlah_ftw;
        }

        public int getJumlah_pengawasan() {
            return jumlah_pengawasan;
        }

        public int getJumlah_self() {
            return jumlah_self;
        }

        public void setJumlah_fatigue(int jumlah_fatigue) {
            this.jumlah_fatigue = jumlah_fatigue;
        }

        public void setJumlah_ftw(int jumlah_ftw) {
            this.jumlah_ftw = jumlah_ftw;
        }

        public void setJumlah_pengawasan(int jumlah_pengawasan) {
            this.jumlah_pengawasan = jumlah_pengawasan;
        }

        public void setJumlah_self(int jumlah_self) {
            this.jumlah_self = jumlah_self;
        }
    }

    /**
     * Single point of a prediction series, collected in ResponsePrediksi.listPrediksi.
     */
    public class PredictionData {
        public String time,date,nrp;
        /**
         * A float holds about seven significant decimal digits, so values with more precision are
         * rounded when set.
         */
        public float e_t;

        public String getDate() {
            return date;
        }

        public float getE_t() {
            return e_t;
        }

        public String getNrp() {
            return nrp;
        }

        public String getTime() {
            return time;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setE_t(float e_t) {
            this.e_t = e_t;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    public class Profile {
        public String distrik, name, nrp, posisi, profilePosition;

        public String getDistrik() {
            return distrik;
        }

        public String getName() {
            return name;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPosisi() {
            return posisi;
        }

        public String getProfilePosition() {
            return profilePosition;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPosisi(String posisi) {
            this.posisi = posisi;
        }

        public void setProfilePosition(String profilePosition) {
            this.profilePosition = profilePosition;
        }
    }

    /**
     * Fields start with a capital letter, so names such as Diatas7 differ from the lowercase
     * setter parameters only in case.
     */
    public class ProporsiJamTidur {
        public int Diatas7;
        public int Antara56;
        public int Dibawah5;

        public int getAntara56() {
            return Antara56;
        }

        public int getDiatas7() {
            return Diatas7;
        }

        public int getDibawah5() {
            return Dibawah5;
        }

        /**
         * Assigns without this. because Java names are case-sensitive: antara56 is the parameter
         * and Antara56 the field. Renaming the parameter to Antara56 would turn this into a
         * self-assignment of the parameter and leave the field at 0.
         */
        public void setAntara56(int antara56) {
            Antara56 = antara56;
        }

        public void setDiatas7(int diatas7) {
            Diatas7 = diatas7;
        }

        public void setDibawah5(int dibawah5) {
            Dibawah5 = dibawah5;
        }
    }

    /**
     * Two counts held side by side. Any ratio of jumlah_ftw to jumlah_hadir is worked out by
     * callers, who must handle jumlah_hadir being 0.
     */
    public class RatioFTW {
        public int jumlah_hadir;
        public int jumlah_ftw;

        public int getJumlah_ftw() {
            return jumlah_ftw;
        }

        public int getJumlah_hadir() {
            return jumlah_hadir;
        }

        public void setJumlah_ftw(int jumlah_ftw) {
            this.jumlah_ftw = jumlah_ftw;
        }

        public void setJumlah_hadir(int jumlah_hadir) {
            this.jumlah_hadir = jumlah_hadir;
        }
    }

    /**
     * Ket and pid are ints; setKet writes the capitalised field directly, as in ProporsiJamTidur.
     */
    public class RatioUpload {
        public int Ket, pid;

        public int getKet() {
            return Ket;
        }

        public int getPid() {
            return pid;
        }

        public void setKet(int ket) {
            Ket = ket;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
    }

    /**
     * Pairs one int count with a String status; nothing here limits the status text to particular
     * values.
     */
    public class RatioWO {

        public int jumlah;
        public String status;

        public int getJumlah() {
            return jumlah;
        }

        public String getStatus() {
            return status;
        }

        public void setJumlah(int jumlah) {
            this.jumlah = jumlah;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * A prediction result: two time strings, a remarks text, a status flag and the list of points
     * behind them.
     */
    public class ResponsePrediksi {
        public String jamBangun,jamTidur,remarks;
        /**
         * Stays null until setListPrediksi is called. The setter keeps the caller's list reference
         * and getListPrediksi returns that same list, so later edits to it through either caller
         * show up in this object.
         */
        public List<PredictionData> listPrediksi;
        public boolean status;

        public String getJamBangun() {
            return jamBangun;
        }

        public String getJamTidur() {
            return jamTidur;
        }

        public List<PredictionData> getListPrediksi() {
            return listPrediksi;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setJamBangun(String jamBangun) {
            this.jamBangun = jamBangun;
        }

        public void setJamTidur(String jamTidur) {
            this.jamTidur = jamTidur;
        }

        public void setListPrediksi(List<PredictionData> listPrediksi) {
            this.listPrediksi = listPrediksi;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

}
