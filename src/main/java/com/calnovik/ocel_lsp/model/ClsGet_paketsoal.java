package com.calnovik.ocel_lsp.model;

/** An exam package (form) of a candidate. */
public class ClsGet_paketsoal {
    public String paket_soal, pid_usulan, asesor_class_name, asesi_class_name;
    public String deskripsi, icon;
    public boolean is_acessor_complete;

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isIs_acessor_complete() {
        return is_acessor_complete;
    }

    public String getPaket_soal() {
        return paket_soal;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getAsesor_class_name() {
        return asesor_class_name;
    }

    public String getAsesi_class_name() {
        return asesi_class_name;
    }
}
