package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The interview photos of a request. */
public class ClsDocumentWawancara {
    public boolean status;
    public String remarks;
    public List<ClsDocumentWawancara.Datum> data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<ClsDocumentWawancara.Datum> getData() {
        return data;
    }

    public static class Datum {
        public String pid, path;

        public String getPid() {
            return pid;
        }

        public String getPath() {
            return path;
        }
    }
}
