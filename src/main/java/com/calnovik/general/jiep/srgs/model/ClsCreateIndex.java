package com.calnovik.general.jiep.srgs.model;

import java.util.List;

/**
 * Reply of the index-creation data (GetDataCreateIndex): without a category the index kinds and the
 * districts to choose from, with a category the periods still open for it.
 */
public class ClsCreateIndex {
    public boolean status;
    public String remark;
    public List<JenisIndex> jenis_index;
    public List<Distrik> distrik;
    public List<Periode> periode;

    public boolean isStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public List<JenisIndex> getJenis_index() {
        return jenis_index;
    }

    public List<Distrik> getDistrik() {
        return distrik;
    }

    public List<Periode> getPeriode() {
        return periode;
    }

    /** An index kind (category): its pid, code and name. */
    public static class JenisIndex {
        public String pid;
        public String kode;
        public String nama;

        public String getPid() {
            return pid;
        }

        public String getKode() {
            return kode;
        }

        public String getNama() {
            return nama;
        }
    }

    public static class Distrik {
        public String dstrct_code;

        public String getDstrct_code() {
            return dstrct_code;
        }
    }

    /** A period, yyyyMM. */
    public static class Periode {
        public String periode;

        public String getPeriode() {
            return periode;
        }
    }
}
