/*
 * Groups seven non-static inner classes, each holding the values for one kind of result. They are
 * a profile of strings, three sets of int counts, a mixed record of strings and ints, a response
 * carrying a list of prediction entries, and a pair of ints. The outer class has no fields or
 * methods of its own and serves only as the enclosing type, so every inner object must be created
 * through an instance of it, as in new ClsModelOPA().new Fatigue(). All fields are public and
 * mirrored by getters and setters that neither validate nor copy.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsModelOPA {

    /**
     * Five strings, all null until set; posisi and profilePosition are separate fields that the
     * class does not relate to each other.
     */
    public class Profile{
        public String name,nrp,posisi,profilePosition,distrik;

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
     * The four counts are primitive ints, so a count that was never assigned reads as 0, which
     * cannot be told apart from a real zero. Negative values are accepted.
     */
    public class Fatigue{
        public int jumlah_fatigue,jumlah_ftw,jumlah_pengawasan,jumlah_self;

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
     * Holds two raw counts rather than a computed ratio. A caller dividing jumlah_ftw by
     * jumlah_hadir must handle jumlah_hadir being 0. Integer division also truncates: 3 / 4 gives
     * 0 unless one operand is converted to floating point first.
     */
    public class RatioFTW{
        public int jumlah_ftw,jumlah_hadir;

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

    public class ProporsiJamTidur{
        public int Diatas7,Antara56,Dibawah5;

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
         * Each parameter name differs from its field only in the case of the first letter. Java
         * treats these as different identifiers, so the bare assignment writes the field without
         * needing this.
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

    public class DataFTW {
        /**
         * All of these dates and times are strings, so comparing tanggal with tgl_kemarin or
         * tgl_sekarang requires parsing them. Nothing checks that they share a format.
         */
        public String distrik, nrp, tanggal, tgl_kemarin, tgl_sekarang, bln_sekarang, bln_kemarin, tanggal_kemarin, jam_bangun;
        /**
         * Kept as strings, so no particular set of values is enforced.
         */
        public String punya_masalah, minum_obat;
        /**
         * These four ints default to 0 when unset. The class stores them independently and never
         * combines or range-checks them, so negative or arbitrarily large values are accepted.
         */
        public int menit_tidur, menit_tidur_kemarin, jam_tidur, jam_tidur_kemarin;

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

        public int getJam_tidur() {
            return jam_tidur;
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

        public void setJam_tidur(int jam_tidur) {
            this.jam_tidur = jam_tidur;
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
     * status is a primitive boolean, so a response built without calling setStatus reports false
     * from isStatus.
     */
    public class ResponsePrediksi {
        public String jamBangun, jamTidur, remarks;
        /**
         * Holds PredictionData objects, which are themselves inner objects that need an enclosing
         * ClsModelOPA. The list is stored by reference and is null until set.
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

        /**
         * The getter uses the is prefix, the JavaBean form for boolean properties, so the property
         * name remains status.
         */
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

    public class PredictionData {
        /**
         * date and time are separate strings that the class neither joins nor parses.
         */
        public String date,nrp,time;
        /**
         * As a float, this value keeps roughly seven significant decimal digits and defaults to
         * 0.0f when unset.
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
    public class RatioUpload{
        /**
         * Both fields are ints, so each defaults to 0. setKet can assign without this because its
         * parameter ket differs from the field Ket by case. setPid needs this because its
         * parameter and field are both named pid.
         */
        public int pid,Ket;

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
}
