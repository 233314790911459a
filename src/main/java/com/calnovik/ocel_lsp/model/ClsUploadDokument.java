package com.calnovik.ocel_lsp.model;

/** The answer of an interview upload: its outcome in status_update (status, remarks). */
public class ClsUploadDokument {
    public ClsUploadDokument.StatusUpdate status_update;

    public ClsUploadDokument.StatusUpdate getStatus_update() {
        return status_update;
    }

    public static class StatusUpdate {
        public Boolean status;
        public String remarks;

        public Boolean getStatus() {
            return status;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
