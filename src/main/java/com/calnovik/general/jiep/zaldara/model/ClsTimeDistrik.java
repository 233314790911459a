package com.calnovik.general.jiep.zaldara.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The districts' shift times, read by RequestedSparepartFragment from the raw resource time_sparepart
 * (Gson): one entry per site, with its day shift (pagi) as "HH:mm" start and end. The night-request
 * checkbox compares the current time with the day shift of the site that the stored district contains.
 */
public class ClsTimeDistrik {
    public List<Data> data = new ArrayList<>();

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /** One site and its day shift. */
    public static class Data {
        public String site;
        public Shift pagi;

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public Shift getPagi() {
            return pagi;
        }

        public void setPagi(Shift pagi) {
            this.pagi = pagi;
        }
    }

    /** A shift's start and end, "HH:mm". */
    public static class Shift {
        public String start;
        public String end;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
