package com.calnovik.syvoro.model;

import java.util.List;

/**
 * The order detail report of one day (getListDetailSyvoro): one row per employee with the pack
 * meals ordered for breakfast, lunch and dinner and where each is taken.
 */
public class ClsListPakcdDetail extends BaseReturn {
    public List<listPackDetail> data;

    public List<listPackDetail> getData() {
        return data;
    }

    public static class listPackDetail {
        public String tanggal;
        public String nrp;
        public String nama;
        public String departemen;
        public String status_karyawan;
        public String shift;
        public int breakfast;
        public int lunch;
        public int dinner;
        public String lokasi_breakfast;
        public String lokasi_lunch;
        public String lokasi_dinner;

        public String getTanggal() {
            return tanggal;
        }

        public String getNrp() {
            return nrp;
        }

        public String getNama() {
            return nama;
        }

        public String getDepartemen() {
            return departemen;
        }

        public String getStatus_karyawan() {
            return status_karyawan;
        }

        public String getShift() {
            return shift;
        }

        public int getBreakfast() {
            return breakfast;
        }

        public int getLunch() {
            return lunch;
        }

        public int getDinner() {
            return dinner;
        }

        public String getLokasi_breakfast() {
            return lokasi_breakfast;
        }

        public String getLokasi_lunch() {
            return lokasi_lunch;
        }

        public String getLokasi_dinner() {
            return lokasi_dinner;
        }
    }
}
