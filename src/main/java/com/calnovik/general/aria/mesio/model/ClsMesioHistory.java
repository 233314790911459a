package com.calnovik.general.aria.mesio.model;

import java.util.List;

/**
 * Reply of the mess-out history: one row per day and origin with the number of times out.
 */
public class ClsMesioHistory {
    public List<ClsMesioHistory> history_mess_out;
    public String tanggal, dari;
    public int total_out;

    public List<ClsMesioHistory> getHistory_mess_out() {
        return history_mess_out;
    }
}
