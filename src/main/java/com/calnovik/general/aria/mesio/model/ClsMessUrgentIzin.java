package com.calnovik.general.aria.mesio.model;

import java.util.List;

/**
 * Reply of the urgent-permit lookup: detail_izin_urgent lists the guests let in urgently, with
 * the guest's name, purpose and the person visited.
 */
public class ClsMessUrgentIzin {
    public List<ClsMessUrgentIzin> detail_izin_urgent;
    public String nama_tamu, keperluan, tujuan_tamu;

    public List<ClsMessUrgentIzin> getDetail_izin_urgent() {
        return detail_izin_urgent;
    }

    public String getNama_tamu() {
        return nama_tamu;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public String getTujuan_tamu() {
        return tujuan_tamu;
    }
}
