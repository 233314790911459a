/*
 * Maps one row of a Sugar ORM table of values per nrp and periode. These are text fields such as
 * promosi_akhir and kelas_ss, decimal measures pdty_act, nilai_mor, hm and hm_gol, and a set of
 * Integer values including daily_report, safety, terlambat, mangkir and disiplin. Nothing is
 * computed here: nilai_mor and every other value is stored exactly as set, and SugarRecord
 * supplies the id and persistence calls.
 */
package com.calnovik.onepama.table.inpro;

import com.orm.SugarRecord;

/*** Table nilai mor ***/
public class tbl_inpro_nilaimor extends SugarRecord {

    public String periode;
    public String nrp;
    public String promosi_akhir;
    /**
     * pdty_act, nilai_mor, hm and hm_gol are primitive double. A record built without setting them
     * holds and saves 0.0 rather than null, so a missing value cannot be told apart from a real
     * zero.
     */
    public double pdty_act;
    public double nilai_mor;
    public String kelas_ss;
    public double hm;
    /**
     * The Integer fields are boxed and start as null. A getter such as getSafety returns that
     * null, and int s = rec.getSafety() then throws NullPointerException when the column was
     * empty.
     */
    public Integer daily_report;
    public Integer safety;
    public Integer terlambat;
    public Integer mangkir;
    public Integer disiplin;
    public Integer prod;
    public String pid;
    public Integer versatility;
    public Integer match_appl;
    public Integer standby;
    public Integer gc;
    /**
     * hm_gol sits among the Integer fields but is a double like hm, so it defaults to 0.0 instead
     * of null.
     */
    public double hm_gol;
    public Integer indisipliner;
    public Integer jml_ss;

    public Integer getDaily_report() {
        return daily_report;
    }

    public Integer getDisiplin() {
        return disiplin;
    }

    public Integer getGc() {
        return gc;
    }

    /**
     * Getters for the double fields return the primitive value and never null, unlike the Integer
     * getters next to them.
     */
    public double getHm() {
        return hm;
    }

    public double getHm_gol() {
        return hm_gol;
    }

    public Integer getIndisipliner() {
        return indisipliner;
    }

    public Integer getJml_ss() {
        return jml_ss;
    }

    public String getKelas_ss() {
        return kelas_ss;
    }

    public Integer getMangkir() {
        return mangkir;
    }

    public Integer getMatch_appl() {
        return match_appl;
    }

    public double getNilai_mor() {
        return nilai_mor;
    }

    public String getNrp() {
        return nrp;
    }

    public double getPdty_act() {
        return pdty_act;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPid() {
        return pid;
    }

    public Integer getProd() {
        return prod;
    }

    public String getPromosi_akhir() {
        return promosi_akhir;
    }

    public Integer getSafety() {
        return safety;
    }

    public Integer getStandby() {
        return standby;
    }

    public Integer getTerlambat() {
        return terlambat;
    }

    public Integer getVersatility() {
        return versatility;
    }

    public void setDaily_report(Integer daily_report) {
        this.daily_report = daily_report;
    }

    public void setDisiplin(Integer disiplin) {
        this.disiplin = disiplin;
    }

    public void setGc(Integer gc) {
        this.gc = gc;
    }

    public void setHm(double hm) {
        this.hm = hm;
    }

    public void setHm_gol(double hm_gol) {
        this.hm_gol = hm_gol;
    }

    public void setIndisipliner(Integer indisipliner) {
        this.indisipliner = indisipliner;
    }

    public void setJml_ss(Integer jml_ss) {
        this.jml_ss = jml_ss;
    }

    public void setKelas_ss(String kelas_ss) {
        this.kelas_ss = kelas_ss;
    }

    public void setMangkir(Integer mangkir) {
        this.mangkir = mangkir;
    }

    public void setMatch_appl(Integer match_appl) {
        this.match_appl = match_appl;
    }

    public void setNilai_mor(double nilai_mor) {
        this.nilai_mor = nilai_mor;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPdty_act(double pdty_act) {
        this.pdty_act = pdty_act;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProd(Integer prod) {
        this.prod = prod;
    }

    public void setPromosi_akhir(String promosi_akhir) {
        this.promosi_akhir = promosi_akhir;
    }

    public void setSafety(Integer safety) {
        this.safety = safety;
    }

    public void setStandby(Integer standby) {
        this.standby = standby;
    }

    public void setTerlambat(Integer terlambat) {
        this.terlambat = terlambat;
    }

    public void setVersatility(Integer versatility) {
        this.versatility = versatility;
    }
}
