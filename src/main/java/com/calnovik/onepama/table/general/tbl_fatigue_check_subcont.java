/*
 * Holds one row of a Sugar ORM table. Because the class extends SugarRecord, each public field is
 * a column; an instance is written with save() and read back through SugarRecord's static finders,
 * which fill the fields by reflection. The record mixes free-text strings, ten boolean flags and
 * one int score. Nothing here computes, checks or links them, so any rule tying statusfatigue,
 * isfatigue, score or the approve fields together lives in the callers. Dates and timestamps are
 * kept as plain strings, so their format is whatever the writer supplied.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Extending SugarRecord also gives the class an inherited id, which Sugar assigns on first save
 * and uses to decide between insert and update; pid is a separate string that Sugar does not use
 * for that.
 */
public class tbl_fatigue_check_subcont extends SugarRecord {
    /**
     * Only the caller sets this value; nothing here generates it or keeps it unique, so two saved
     * rows may share a pid.
     */
    public String pid;
    public String district;
    /**
     * Stored as text with no parsing, so comparing or sorting this column in SQL follows string
     * order, which matches date order only if every writer uses one fixed-width format.
     */
    public String tanggal;
    public String shift;
    public String pit;
    public String fleet;
    public String disposal;
    public String unit;
    public String oprnrp;
    public String oprnama;
    public String glnrp;
    public String glnama;
    public String statusfatigue;
    public String jamfatigue;
    public String updateat;
    public String updateby;
    public String updateremark;
    public String link;
    public String insertat;
    /**
     * sync_date and sync_flag are both strings here, so any sync bookkeeping compares text values;
     * on an object built with the empty constructor, both stay null until set.
     */
    public String sync_date;
    public String sync_flag;
    public String nrpoperator;
    /**
     * The ten boolean fields start false on a new object and Sugar saves them as integer columns,
     * so a flag that was never set reads back as false rather than as absent.
     */
    public boolean isfatigue;
    public boolean status;
    public boolean hujan;
    public boolean addstatus;
    public boolean konsentrasi;
    public boolean response;
    public boolean siapbekerja;
    public boolean napping;
    public boolean isapprove;
    public boolean visualtubuh;
    public String approveby;
    public String approveat;
    public String line_cf;
    public String lokasi_cf;
    public String pic;
    public String ifc;
    /**
     * A primitive int, so it defaults to 0 and cannot be null; a stored 0 cannot be told apart
     * from a score that was never set.
     */
    public int score;

    /**
     * Sugar builds objects through this empty constructor when it loads rows. Because another
     * constructor is declared, Java adds no implicit one, so removing this breaks every load from
     * this table.
     */
    public tbl_fatigue_check_subcont() {
    }

    /**
     * Copies all 39 arguments straight into fields in declaration order and does not save. The
     * order is 22 strings, then ten booleans, then six strings and an int, so swapping two
     * arguments of the same type still compiles and silently stores values in the wrong columns.
     */
    public tbl_fatigue_check_subcont(String pid, String district, String tanggal, String shift, String pit, String fleet, String disposal, String unit, String oprnrp, String oprnama, String glnrp, String glnama, String statusfatigue, String jamfatigue, String updateat, String updateby, String updateremark, String link, String insertat, String sync_date, String sync_flag, String nrpoperator, boolean isfatigue, boolean status, boolean hujan, boolean addstatus, boolean konsentrasi, boolean response, boolean siapbekerja, boolean napping, boolean isapprove, boolean visualtubuh, String approveby, String approveat, String line_cf, String lokasi_cf, String pic, String ifc, int score) {
        this.pid = pid;
        this.district = district;
        this.tanggal = tanggal;
        this.shift = shift;
        this.pit = pit;
        this.fleet = fleet;
        this.disposal = disposal;
        this.unit = unit;
        this.oprnrp = oprnrp;
        this.oprnama = oprnama;
        this.glnrp = glnrp;
        this.glnama = glnama;
        this.statusfatigue = statusfatigue;
        this.jamfatigue = jamfatigue;
        this.updateat = updateat;
        this.updateby = updateby;
        this.updateremark = updateremark;
        this.link = link;
        this.insertat = insertat;
        this.sync_date = sync_date;
        this.sync_flag = sync_flag;
        this.nrpoperator = nrpoperator;
        this.isfatigue = isfatigue;
        this.status = status;
        this.hujan = hujan;
        this.addstatus = addstatus;
        this.konsentrasi = konsentrasi;
        this.response = response;
        this.siapbekerja = siapbekerja;
        this.napping = napping;
        this.isapprove = isapprove;
        this.visualtubuh = visualtubuh;
        this.approveby = approveby;
        this.approveat = approveat;
        this.line_cf = line_cf;
        this.lokasi_cf = lokasi_cf;
        this.pic = pic;
        this.ifc = ifc;
        this.score = score;
    }

    /**
     * The getters and setters below only read or assign the matching public field, with no
     * validation. Since the fields are public, callers can also bypass the accessors with the same
     * effect.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getPit() {
        return pit;
    }

    public void setPit(String pit) {
        this.pit = pit;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getDisposal() {
        return disposal;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOprnrp() {
        return oprnrp;
    }

    public void setOprnrp(String oprnrp) {
        this.oprnrp = oprnrp;
    }

    public String getOprnama() {
        return oprnama;
    }

    public void setOprnama(String oprnama) {
        this.oprnama = oprnama;
    }

    public String getGlnrp() {
        return glnrp;
    }

    public void setGlnrp(String glnrp) {
        this.glnrp = glnrp;
    }

    public String getGlnama() {
        return glnama;
    }

    public void setGlnama(String glnama) {
        this.glnama = glnama;
    }

    public String getStatusfatigue() {
        return statusfatigue;
    }

    public void setStatusfatigue(String statusfatigue) {
        this.statusfatigue = statusfatigue;
    }

    public String getJamfatigue() {
        return jamfatigue;
    }

    public void setJamfatigue(String jamfatigue) {
        this.jamfatigue = jamfatigue;
    }

    public String getUpdateat() {
        return updateat;
    }

    public void setUpdateat(String updateat) {
        this.updateat = updateat;
    }

    public String getUpdateby() {
        return updateby;
    }

    public void setUpdateby(String updateby) {
        this.updateby = updateby;
    }

    public String getUpdateremark() {
        return updateremark;
    }

    public void setUpdateremark(String updateremark) {
        this.updateremark = updateremark;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getInsertat() {
        return insertat;
    }

    public void setInsertat(String insertat) {
        this.insertat = insertat;
    }

    public String getSync_date() {
        return sync_date;
    }

    public void setSync_date(String sync_date) {
        this.sync_date = sync_date;
    }

    public String getSync_flag() {
        return sync_flag;
    }

    public void setSync_flag(String sync_flag) {
        this.sync_flag = sync_flag;
    }

    public String getNrpoperator() {
        return nrpoperator;
    }

    public void setNrpoperator(String nrpoperator) {
        this.nrpoperator = nrpoperator;
    }

    /**
     * Boolean getters put "is" before the field name, so the field isfatigue gives isIsfatigue and
     * isapprove gives isIsapprove; code that derives property names from getters by the JavaBeans
     * rule sees the properties isfatigue and isapprove.
     */
    public boolean isIsfatigue() {
        return isfatigue;
    }

    public void setIsfatigue(boolean isfatigue) {
        this.isfatigue = isfatigue;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isHujan() {
        return hujan;
    }

    public void setHujan(boolean hujan) {
        this.hujan = hujan;
    }

    public boolean isAddstatus() {
        return addstatus;
    }

    public void setAddstatus(boolean addstatus) {
        this.addstatus = addstatus;
    }

    public boolean isKonsentrasi() {
        return konsentrasi;
    }

    public void setKonsentrasi(boolean konsentrasi) {
        this.konsentrasi = konsentrasi;
    }

    public boolean isResponse() {
        return response;
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public boolean isSiapbekerja() {
        return siapbekerja;
    }

    public void setSiapbekerja(boolean siapbekerja) {
        this.siapbekerja = siapbekerja;
    }

    public boolean isNapping() {
        return napping;
    }

    public void setNapping(boolean napping) {
        this.napping = napping;
    }

    public boolean isIsapprove() {
        return isapprove;
    }

    public void setIsapprove(boolean isapprove) {
        this.isapprove = isapprove;
    }

    public boolean isVisualtubuh() {
        return visualtubuh;
    }

    public void setVisualtubuh(boolean visualtubuh) {
        this.visualtubuh = visualtubuh;
    }

    public String getApproveby() {
        return approveby;
    }

    public void setApproveby(String approveby) {
        this.approveby = approveby;
    }

    public String getApproveat() {
        return approveat;
    }

    public void setApproveat(String approveat) {
        this.approveat = approveat;
    }

    public String getLine_cf() {
        return line_cf;
    }

    public void setLine_cf(String line_cf) {
        this.line_cf = line_cf;
    }

    public String getLokasi_cf() {
        return lokasi_cf;
    }

    public void setLokasi_cf(String lokasi_cf) {
        this.lokasi_cf = lokasi_cf;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getIfc() {
        return ifc;
    }

    public void setIfc(String ifc) {
        this.ifc = ifc;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
