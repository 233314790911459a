package com.calnovik.syvoro.model;

import java.util.List;

/**
 * The pack meal counts of one day per area and location (getPackdByAreaUpdate1): per meal for the
 * canteens, per shift period for the pack meals.
 */
public class ClsSyvoroByArea extends BaseReturn {
    public List<SyvoroAreaDetail> data;

    public List<SyvoroAreaDetail> getData() {
        return data;
    }

    public static class SyvoroAreaDetail {
        public String tanggal;
        public String area;
        public String lokasi;
        public int breakfast;
        public int lunch;
        public int dinner;
        public int change_shift;
        public int siang_awal;
        public int siang_tengah;
        public int malam_awal;
        public int malam_tengah;

        public String getTanggal() {
            return tanggal;
        }

        public String getArea() {
            return area;
        }

        public String getLokasi() {
            return lokasi;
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

        public int getChange_shift() {
            return change_shift;
        }

        public int getSiang_awal() {
            return siang_awal;
        }

        public int getSiang_tengah() {
            return siang_tengah;
        }

        public int getMalam_awal() {
            return malam_awal;
        }

        public int getMalam_tengah() {
            return malam_tengah;
        }
    }
}
