/*
 * Holds one row for ClsOtmsApprovalReturn's list: the strings no_laporan_header, training and
 * periode, an int total_peserta, and an is_selected flag that starts false and is the only field
 * with a setter.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

public class modelOtmsItem {

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }
    /**
     * is_selected has no getter, so callers read the public field directly.
     */
    public boolean is_selected=false;
    public String no_laporan_header;
    public String training;
    public String periode;
    public int total_peserta;

    public String getNo_laporan_header() {
        return no_laporan_header;
    }

    public String getTraining() {
        return training;
    }

    public String getPeriode() {
        return periode;
    }

    public int getTotal_peserta() {
        return total_peserta;
    }


}
