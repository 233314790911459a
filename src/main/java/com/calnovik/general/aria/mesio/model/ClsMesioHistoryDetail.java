package com.calnovik.general.aria.mesio.model;

import java.util.List;

/**
 * Reply of the mess-out history detail: one row per trip out of the mess, with who went, from
 * where to where, and when they left and came back.
 */
public class ClsMesioHistoryDetail {
    public List<ClsMesioHistoryDetail> history_mess_out_detail;
    public String nrp, nama, dari, tujuan, tanggal, waktu_in, waktu_out, duration;

    public List<ClsMesioHistoryDetail> getHistory_mess_out_detail() {
        return history_mess_out_detail;
    }
}
