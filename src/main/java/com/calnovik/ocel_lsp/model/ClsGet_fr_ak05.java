package com.calnovik.ocel_lsp.model;

/** An assessment report (FR.AK.05) of a candidate. */
public class ClsGet_fr_ak05 implements java.io.Serializable {
    public String pid_usulan, nrp, nama, dstrct_code, judul_skema, tuk, asesor, metode_ujian_desc, aktual_welneza, kesimpulan, catatan_penolakan_result;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getNama() {
        return nama;
    }

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getTuk() {
        return tuk;
    }

    public String getAsesor() {
        return asesor;
    }

    public String getMetode_ujian_desc() {
        return metode_ujian_desc;
    }

    public String getAktual_welneza() {
        return aktual_welneza;
    }

    public String getKesimpulan() {
        return kesimpulan;
    }

    public String getCatatan_penolakan_result() {
        return catatan_penolakan_result;
    }
}
