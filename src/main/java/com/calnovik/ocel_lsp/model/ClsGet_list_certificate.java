package com.calnovik.ocel_lsp.model;

/** A certificate of a candidate and its hand-over signature. */
public class ClsGet_list_certificate {
    public String pid_usulan, nrp_asesi, skema_welneza, skema_name, nrp_asesor, asesor_name, exam_date, no_blanko, no_sertifikat, no_register_lsp, file_path, user_sign_path, sign_datetime;
    public boolean is_sign;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getNrp_asesi() {
        return nrp_asesi;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }

    public String getSkema_name() {
        return skema_name;
    }

    public String getNrp_asesor() {
        return nrp_asesor;
    }

    public String getAsesor_name() {
        return asesor_name;
    }

    public String getExam_date() {
        return exam_date;
    }

    public String getNo_blanko() {
        return no_blanko;
    }

    public String getNo_sertifikat() {
        return no_sertifikat;
    }

    public String getNo_register_lsp() {
        return no_register_lsp;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getUser_sign_path() {
        return user_sign_path;
    }

    public String getSign_datetime() {
        return sign_datetime;
    }

    public boolean isIs_sign() {
        return is_sign;
    }
}
