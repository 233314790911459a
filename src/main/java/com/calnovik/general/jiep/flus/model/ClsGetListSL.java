package com.calnovik.general.jiep.flus.model;

import java.util.List;

/**
 * Reply of ServiceFlus/GetListSL: the Safety Leadership coaching targets of the caller (a group
 * leader's period target and the progressive activities counted so far) for one list category.
 */
public class ClsGetListSL {
    public boolean status;
    public String remark;
    public List<Data> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public List<Data> getData() {
        return data;
    }

    public class Data {
        public String pid;
        public String tanggal;
        public String name;
        public String dstrct_code;
        public String periode;
        public String target;
        public String total_progressive_activity;
        // the list category the target was listed under ("tasklist" or "Closed")
        public String kategori;

        public String getPid() {
            return pid;
        }

        public String getTanggal() {
            return tanggal;
        }

        public String getName() {
            return name;
        }

        public String getDstrct_code() {
            return dstrct_code;
        }

        public String getPeriode() {
            return periode;
        }

        public String getTarget() {
            return target;
        }

        public String getTotal_progressive_activity() {
            return total_progressive_activity;
        }

        public String getKategori() {
            return kategori;
        }
    }
}
