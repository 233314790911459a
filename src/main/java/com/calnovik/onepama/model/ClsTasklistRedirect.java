package com.calnovik.onepama.model;

import java.util.List;

/**
 * One page of the items of a redirect task.
 */
public class ClsTasklistRedirect extends ClsPage {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * One position the task may be redirected to.
     */
    public static class Data {
        public String posisi_kode;
        public String posisi_desc;

        public String getPosisi_kode() {
            return posisi_kode;
        }

        public String getPosisi_desc() {
            return posisi_desc;
        }
    }
}
