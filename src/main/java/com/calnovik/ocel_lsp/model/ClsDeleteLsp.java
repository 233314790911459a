package com.calnovik.ocel_lsp.model;

import java.util.List;

/** A page of deletion requests. */
public class ClsDeleteLsp {
    public boolean status, lastPage;
    public String remarks;
    public List<ClsDeleteLsp.ListData> listData;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public List<ClsDeleteLsp.ListData> getListData() {
        return listData;
    }

    public static class ListData {
        public String pid_usulan, nrp, nama, judul_skema;

        public String getPid_usulan() {
            return pid_usulan;
        }

        public String getNrp() {
            return nrp;
        }

        public String getNama() {
            return nama;
        }

        public String getJudul_skema() {
            return judul_skema;
        }
    }
}
