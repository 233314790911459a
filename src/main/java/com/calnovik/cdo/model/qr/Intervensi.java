/*
 * Holds one numbered item with its identifier strings plus three lists, of TAHU, MAU and MAMPU
 * entries, in public fields with pass-through accessors; lists are kept by reference and start
 * null.
 */
package com.calnovik.cdo.model.qr;

import java.util.List;

public class Intervensi {

    public String PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    public int NO_PERILAKU;
    public String PERILAKU_DESC;
    public String PID_QUICK_RESPONSE_HEADER;
    /**
     * Each list field has the same simple name as its element type; in expressions inside this
     * class the name means the field, which obscures the type, while in type positions such as
     * List<TAHU> it still means the class.
     */
    public List<TAHU> TAHU;
    public List<MAU> MAU;
    public List<MAMPU> MAMPU;

    public List<MAMPU> getMAMPU() {
        return MAMPU;
    }

    public List<MAU> getMAU() {
        return MAU;
    }

    public int getNO_PERILAKU() {
        return NO_PERILAKU;
    }

    public String getPERILAKU_DESC() {
        return PERILAKU_DESC;
    }

    public String getPID_QUICK_RESPONSE_DETAIL_DEVIASI() {
        return PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    }

    public String getPID_QUICK_RESPONSE_HEADER() {
        return PID_QUICK_RESPONSE_HEADER;
    }

    public List<TAHU> getTAHU() {
        return TAHU;
    }

    public void setMAMPU(List<MAMPU> MAMPU) {
        this.MAMPU = MAMPU;
    }

    public void setMAU(List<MAU> MAU) {
        this.MAU = MAU;
    }

    public void setNO_PERILAKU(int NO_PERILAKU) {
        this.NO_PERILAKU = NO_PERILAKU;
    }

    public void setPERILAKU_DESC(String PERILAKU_DESC) {
        this.PERILAKU_DESC = PERILAKU_DESC;
    }

    public void setPID_QUICK_RESPONSE_DETAIL_DEVIASI(String PID_QUICK_RESPONSE_DETAIL_DEVIASI) {
        this.PID_QUICK_RESPONSE_DETAIL_DEVIASI = PID_QUICK_RESPONSE_DETAIL_DEVIASI;
    }

    public void setPID_QUICK_RESPONSE_HEADER(String PID_QUICK_RESPONSE_HEADER) {
        this.PID_QUICK_RESPONSE_HEADER = PID_QUICK_RESPONSE_HEADER;
    }

    public void setTAHU(List<TAHU> TAHU) {
        this.TAHU = TAHU;
    }
}
