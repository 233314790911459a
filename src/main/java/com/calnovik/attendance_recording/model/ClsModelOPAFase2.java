/*
 * Groups ten data shapes as inner classes of an outer class that has no fields of its own. None of
 * the inner classes is static, so each instance needs an enclosing ClsModelOPAFase2 and is built
 * as outer.new Profile(), outer.new ClsWO() and so on; that enclosing object carries no state. All
 * fields are public with accessors that return them as stored. The one exception is ClsWO, where
 * most String getters pass their value through ApiContainer.textOrEmpty before returning it.
 */
package com.calnovik.attendance_recording.model;

import app.util.ApiContainer;

import java.util.List;

public class ClsModelOPAFase2 {

    /**
     * Five String fields with no conversion, so a missing value stays null.
     */
    public class Profile{

        public String distrik;
        public String name;
        public String nrp;
        public String posisi;
        /**
         * This field uses camelCase while the other fields use lower case with underscores;
         * anything that maps fields by name must match each spelling exactly.
         */
        public String profilePosition;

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
     * All four counters are primitive ints, so an unset one reads 0; nothing here checks that they
     * agree with each other or stay non-negative.
     */
    public class Fatigue {
        public int jumlah_fatigue;
        public int jumlah_ftw;
        public int jumlah_pengawasan;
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

    public class RatioUpload {
        public int Ket;
        public int pid;

        public int getKet() {
            return Ket;
        }

        public int getPid() {
            return pid;
        }

        public void setKet(int ket) {
            // The field starts with a capital letter and the parameter does not, so the two names
            // differ only in case, do not shadow each other, and the assignment needs no this.
            Ket = ket;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }
    }

    /**
     * Only stores two int counts; no ratio is computed here. A caller that divides them in int
     * arithmetic gets ArithmeticException when the divisor is 0, for example 3 / 0.
     */
    public class RatioFTW {
        public int jumlah_ftw;
        public int jumlah_hadir;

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
     * Three int fields with capitalised names; the setters take lower-case parameters and assign
     * without this, which works because Java names are case-sensitive.
     */
    public class ProporsiJamTidur {
        public int Antara56;
        public int Diatas7;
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
     * Most String getters pass the value through ApiContainer.textOrEmpty, so callers receive text
     * instead of a raw null.
     */
    public class ClsWO{

        public String distrik;
        public String kategori;
        public String nama;
        public String nrp;
        public String shift;
        public String shift_settingan_today;
        /**
         * skor and status are primitives that default to 0 and false, so their getters can never
         * return null and are not wrapped.
         */
        public int skor;
        public boolean status;
        public String wo_number;

        public String getDistrik() {
            return ApiContainer.textOrEmpty(distrik);
        }

        public String getKategori() {
            return ApiContainer.textOrEmpty(kategori);
        }

        public String getNama() {
            return ApiContainer.textOrEmpty(nama);
        }

        public String getNrp() {
            return ApiContainer.textOrEmpty(nrp);
        }

        public String getShift() {
            return ApiContainer.textOrEmpty(shift);
        }

        public String getShift_settingan_today() {
            // Unlike the wrapped String getters, this one returns the field as stored, so it
            // yields null when shift_settingan_today was never set.
            return shift_settingan_today;
        }

        public int getSkor() {
            return skor;
        }

        public boolean isStatus() {
            return status;
        }

        public String getWo_number() {
            return ApiContainer.textOrEmpty(wo_number);
        }

        /**
         * Setters store exactly what they receive, null included. The empty-text substitution
         * happens only in the wrapped getters, so code that reads the public fields directly still
         * sees null.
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

        public void setShift_settingan_today(String shift_settingan_today) {
            this.shift_settingan_today = shift_settingan_today;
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
     * Here status is a String rather than a boolean as in the response classes, so it holds text,
     * not a flag; it is null until set.
     */
    public class RatioWO{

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
     * date and time are separate Strings. e_t is a float, so it keeps only float precision, about
     * seven significant decimal digits.
     */
    public class PredictionData{
        public String date;
        public float e_t;
        public String nrp;
        public String time;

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

    /**
     * Wraps a list of PredictionData with jamBangun, jamTidur, remarks and status. listPrediksi is
     * null until set, and its getter returns the same list object, not a copy.
     */
    public class ResponsePrediksi{

        public String jamBangun;
        public String jamTidur;
        public List<PredictionData> listPrediksi;
        public String remarks;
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

    /**
     * Mixes types: jam_tidur, jam_tidur_kemarin, menit_tidur and menit_tidur_kemarin are ints that
     * default to 0, and the rest are Strings that default to null. So an unset record shows 0 for
     * those four and null for everything else.
     */
    public class DataFTW{

        public String bln_kemarin;
        public String bln_sekarang;
        public String distrik;
        public String jam_bangun;
        public String jam_bangun_ftw;
        /**
         * An int here, while jam_tidur_ftw just below is a String, so the two cannot be compared
         * without conversion; nothing in this class converts either one.
         */
        public int jam_tidur;
        public String jam_tidur_ftw;
        public int jam_tidur_kemarin;
        public int menit_tidur;
        public int menit_tidur_kemarin;
        public String minum_obat;
        public String nrp;
        public String punya_masalah;
        public String tanggal;
        public String tanggal_kemarin;
        public String tgl_kemarin;
        /**
         * As with every field in DataFTW, the setter stores the value as given and the getter
         * returns it unchanged, with no format check.
         */
        public String tgl_sekarang;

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
}
