package com.calnovik.general.jiep.penilaian_presentasi.model;

/**
 * One presenter to be assessed: the person and the presentation and CV files.
 */
public class ClsPenilaianHeader {
    public String pid_user;
    public String nrp;
    public String nama;
    public String upload_file_presentasi;
    public String upload_file_cv;

    public String getPid_user() {
        return pid_user;
    }

    public String getNrp() {
        return nrp;
    }

    public String getNama() {
        return nama;
    }

    public String getUpload_file_presentasi() {
        return upload_file_presentasi;
    }

    public String getUpload_file_cv() {
        return upload_file_cv;
    }
}
