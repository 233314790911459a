package com.calnovik.general.mtbu.galvibex.model;

/**
 * Daily draratix summary of a loader/cluster.
 */
public class ClsGalvibexDraratixSum {
    public String tanggal_prod;
    public String update_date;
    public String loader;
    public String ch_name;
    public String tot_draratix;
    public String tot_payload;
    public String avg_payload;
    public String avg_speed;

    public String getTanggal_prod() {
        return tanggal_prod;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getLoader() {
        return loader;
    }

    public String getCh_name() {
        return ch_name;
    }

    public String getTot_draratix() {
        return tot_draratix;
    }

    public String getTot_payload() {
        return tot_payload;
    }

    public String getAvg_payload() {
        return avg_payload;
    }

    public String getAvg_speed() {
        return avg_speed;
    }
}
