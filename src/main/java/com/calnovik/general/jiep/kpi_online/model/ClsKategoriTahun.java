package com.calnovik.general.jiep.kpi_online.model;

/**
 * Titles of the current year's management-meeting category.
 */
public class ClsKategoriTahun {
    public boolean status;
    public String remarks;
    public Data data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public Data getData() {
        return data;
    }

    /**
     * The two title lines and the category name.
     */
    public static class Data {
        public String judul_1;
        public String judul_2;
        public String kategori;

        public String getJudul_1() {
            return judul_1;
        }

        public String getJudul_2() {
            return judul_2;
        }

        public String getKategori() {
            return kategori;
        }
    }
}
