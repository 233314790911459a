package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The routing track of a candidate in a batch. */
public class ClsDetaiRoutingAsesi {
    public boolean status;
    public String remarks;
    public int avg_r;
    public List<ClsDetaiRoutingAsesi.TrackList> trackList;
    public ClsDetaiRoutingAsesi.UserData userData;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getAvg_r() {
        return avg_r;
    }

    public List<ClsDetaiRoutingAsesi.TrackList> getTrackList() {
        return trackList;
    }

    public ClsDetaiRoutingAsesi.UserData getUserData() {
        return userData;
    }

    public static class TrackList {
        public String process, status_code, status_date;

        public String getProcess() {
            return process;
        }

        public String getStatus_code() {
            return status_code;
        }

        public String getStatus_date() {
            return status_date;
        }
    }

    public static class UserData {
        public String nrp, nama, skema_welneza, tgl_ujian, nama_asesor;

        public String getNrp() {
            return nrp;
        }

        public String getNama() {
            return nama;
        }

        public String getSkema_welneza() {
            return skema_welneza;
        }

        public String getTgl_ujian() {
            return tgl_ujian;
        }

        public String getNama_asesor() {
            return nama_asesor;
        }
    }
}
