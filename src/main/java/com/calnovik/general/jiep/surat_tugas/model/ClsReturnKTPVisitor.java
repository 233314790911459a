package com.calnovik.general.jiep.surat_tugas.model;

/**
 * Reply of a visitor ID-card upload (UploadKTPVisitor): a status and the path the server stored the
 * picture under.
 */
public class ClsReturnKTPVisitor {
    public boolean status;
    public String remarks;
    public String path;

    public boolean isStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPath() {
        return path;
    }
}
