/*
 * Plain holder of fourteen String fields and one Double, each with a getter and setter, with no
 * checks, defaults or derived values. Every field starts null until it is set, so readers must
 * allow for missing values.
 */
package com.calnovik.general.mtbu.times.model;

public class ClsTimesDefaultValue {
    public String aktivitas;
    public String disposal;
    public String district;
    public String front;
    /**
     * This is held as a String rather than a boolean, so callers compare its text, and it is null
     * when never set.
     */
    public String isdefaultcreate;
    /**
     * jam_start and jam_stop are independent strings; nothing here checks their format or that
     * start comes before stop.
     */
    public String jam_start;
    public String jam_stop;
    public String lokasi;
    public String material;
    public String pid;
    public String proses;
    public String shift;
    public String sumber;
    public String unit;
    /**
     * A boxed Double, so it can be null; unboxing an unset value into a double throws a
     * NullPointerException.
     */
    public Double wh;

    public String getAktivitas() {
        return aktivitas;
    }

    public String getDisposal() {
        return disposal;
    }

    public String getDistrict() {
        return district;
    }

    public String getFront() {
        return front;
    }

    public String getIsdefaultcreate() {
        return isdefaultcreate;
    }

    public String getJam_start() {
        return jam_start;
    }

    public String getJam_stop() {
        return jam_stop;
    }

    public String getLokasi() {
        return lokasi;
    }

    public String getMaterial() {
        return material;
    }

    public String getPid() {
        return pid;
    }

    public String getProses() {
        return proses;
    }

    public String getShift() {
        return shift;
    }

    public String getSumber() {
        return sumber;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Returns the boxed value as is, which is null when it was never set.
     */
    public Double getWh() {
        return wh;
    }

    public void setAktivitas(String aktivitas) {
        this.aktivitas = aktivitas;
    }

    public void setDisposal(String disposal) {
        this.disposal = disposal;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setIsdefaultcreate(String isdefaultcreate) {
        this.isdefaultcreate = isdefaultcreate;
    }

    public void setJam_start(String jam_start) {
        this.jam_start = jam_start;
    }

    public void setJam_stop(String jam_stop) {
        this.jam_stop = jam_stop;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setProses(String proses) {
        this.proses = proses;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public void setSumber(String sumber) {
        this.sumber = sumber;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWh(Double wh) {
        this.wh = wh;
    }
}
