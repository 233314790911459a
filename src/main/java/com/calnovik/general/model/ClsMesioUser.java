/*
 * Gathers several lists and one single record into one container object. The two record types
 * declared here are non-static inner classes with identical seven string fields, yet they are
 * distinct types and cannot be assigned to each other. Every member is a public field with
 * pass-through accessors. The outer class never fills anything itself, so every list and the
 * single record stay null until set.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsMesioUser {
    /**
     * Both lists share one element type but are separate references, so setting one never affects
     * the other.
     */
    public List<ClsMesioFromTo> mesio_area_from,mesio_area_to;
    public List<ClsMesioUserAll> detail_mess_all;
    public List<ClsMesioUserReturn> profile_akses;
    public ClsMesioUserByNrp mesio;

    public List<ClsMesioUserAll> getDetail_mess_all() {
        return detail_mess_all;
    }

    public ClsMesioUserByNrp getMesio() {
        return mesio;
    }

    public List<ClsMesioFromTo> getMesio_area_from() {
        return mesio_area_from;
    }

    public List<ClsMesioFromTo> getMesio_area_to() {
        return mesio_area_to;
    }

    public List<ClsMesioUserReturn> getProfile_akses() {
        return profile_akses;
    }

    public void setDetail_mess_all(List<ClsMesioUserAll> detail_mess_all) {
        this.detail_mess_all = detail_mess_all;
    }

    public void setMesio(ClsMesioUserByNrp mesio) {
        this.mesio = mesio;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setMesio_area_from(List<ClsMesioFromTo> mesio_area_from) {
        this.mesio_area_from = mesio_area_from;
    }

    public void setMesio_area_to(List<ClsMesioFromTo> mesio_area_to) {
        this.mesio_area_to = mesio_area_to;
    }

    public void setProfile_akses(List<ClsMesioUserReturn> profile_akses) {
        this.profile_akses = profile_akses;
    }

    /**
     * As a non-static inner class, each ClsMesioUserAll instance is bound to an enclosing
     * ClsMesioUser, so it must be created as outer.new ClsMesioUserAll().
     */
    public class ClsMesioUserAll{
        public String nama,nrp,pid,tujuan,waktu_in,waktu_out,dari;

        public String getDari() {
            return dari;
        }

        public String getNama() {
            return nama;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPid() {
            return pid;
        }

        public String getTujuan() {
            return tujuan;
        }

        public String getWaktu_in() {
            return waktu_in;
        }

        public String getWaktu_out() {
            return waktu_out;
        }

        public void setDari(String dari) {
            this.dari = dari;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setTujuan(String tujuan) {
            this.tujuan = tujuan;
        }

        public void setWaktu_in(String waktu_in) {
            this.waktu_in = waktu_in;
        }

        public void setWaktu_out(String waktu_out) {
            this.waktu_out = waktu_out;
        }
    }

    /**
     * Has the same fields and accessors as ClsMesioUserAll but is a separate type, so converting
     * between the two means copying each of the seven fields. Like that class, it needs an
     * enclosing ClsMesioUser instance to be created.
     */
    public class ClsMesioUserByNrp{
        public String nama,nrp,pid,tujuan,waktu_in,waktu_out,dari;

        public String getDari() {
            return dari;
        }

        public String getNama() {
            return nama;
        }

        public String getNrp() {
            return nrp;
        }

        public String getPid() {
            return pid;
        }

        public String getTujuan() {
            return tujuan;
        }

        public String getWaktu_in() {
            return waktu_in;
        }

        public String getWaktu_out() {
            return waktu_out;
        }

        public void setDari(String dari) {
            this.dari = dari;
        }

        public void setNama(String nama) {
            this.nama = nama;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setTujuan(String tujuan) {
            this.tujuan = tujuan;
        }

        public void setWaktu_in(String waktu_in) {
            this.waktu_in = waktu_in;
        }

        public void setWaktu_out(String waktu_out) {
            this.waktu_out = waktu_out;
        }
    }



}
