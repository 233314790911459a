package com.calnovik.general.jiep.flus.model;

import java.util.List;

/**
 * Reply of ServiceFlus/GetTrackSL: the coaching sessions recorded on one Safety Leadership target.
 */
public class ClsTrackSafety {
    public boolean status;
    public String remark;
    public List<Datum> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        public String pid;
        public String tanggal;
        public String remark;
        public String gl_nama;
        public String tema;
        public String subordinat_nrp;
        public String subordinat_nama;
        public String subordinat_jabatan;
        public String total_progressive_activity;
        public String attachment;

        public String getTanggal() {
            return tanggal;
        }

        public String getRemark() {
            return remark;
        }

        public String getGl_nama() {
            return gl_nama;
        }

        public String getTema() {
            return tema;
        }

        public String getSubordinat_nrp() {
            return subordinat_nrp;
        }

        public String getSubordinat_nama() {
            return subordinat_nama;
        }

        public String getSubordinat_jabatan() {
            return subordinat_jabatan;
        }

        public String getTotal_progressive_activity() {
            return total_progressive_activity;
        }

        public String getAttachment() {
            return attachment;
        }
    }
}
