package com.calnovik.ocel_lsp.model;

/** The answer of an interview upload. */
public class ClsUploadDokument {
    public boolean status;
    public String remarks;
    public ClsUploadDokument.Data data;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public ClsUploadDokument.Data getData() {
        return data;
    }

    public static class Data {
        public String status_update;

        public String getStatus_update() {
            return status_update;
        }
    }
}
