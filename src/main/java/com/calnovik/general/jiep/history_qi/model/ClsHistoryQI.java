package com.calnovik.general.jiep.history_qi.model;

import java.util.List;

/**
 * One page of the user's QI (quality improvement) history.
 */
public class ClsHistoryQI {
    public boolean status;
    public boolean lastPage;
    public List<Datum> data;

    public boolean isStatus() {
        return status;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * One QI entry: year, title and kind.
     */
    public static class Datum {
        public String tahun;
        public String judul;
        public String jenis;

        public String getTahun() {
            return tahun;
        }

        public String getJudul() {
            return judul;
        }

        public String getJenis() {
            return jenis;
        }
    }
}
