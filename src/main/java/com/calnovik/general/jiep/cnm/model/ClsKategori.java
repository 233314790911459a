package com.calnovik.general.jiep.cnm.model;

import java.util.List;

/**
 * One CNM category with its detail entries; only the details are kept locally.
 */
public class ClsKategori {
    public List<Detail> detail;

    public List<Detail> getDetail() {
        return detail;
    }

    /**
     * One detail entry of a CNM category, stored in tbl_kategori_cnc.
     */
    public static class Detail {
        public String pid;
        public String kategori;
        public String kategori_detail;
        public boolean is_active;
        public int sort;

        public String getPid() {
            return pid;
        }

        public String getKategori() {
            return kategori;
        }

        public String getKategori_detail() {
            return kategori_detail;
        }

        public boolean isIs_active() {
            return is_active;
        }

        public int getSort() {
            return sort;
        }
    }
}
