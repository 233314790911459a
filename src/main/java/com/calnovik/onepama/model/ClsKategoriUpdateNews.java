package com.calnovik.onepama.model;

import java.util.List;

/**
 * News categories offered for filtering the update news.
 */
public class ClsKategoriUpdateNews {
    public boolean status;
    public List<Data> data;

    public boolean isStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One category.
     */
    public static class Data {
        public String kategori;

        public String getKategori() {
            return kategori;
        }
    }
}
