package com.calnovik.ocel_lsp.model;

/** A task of the user in the LSP module. */
public class ClsMyTask {
    public String judul_skema, plan_jadwal, approve_date, remark, pid_usulan, nrp, skema_welneza;
    public int form_code;

    public String getJudul_skema() {
        return judul_skema;
    }

    public String getPlan_jadwal() {
        return plan_jadwal;
    }

    public String getApprove_date() {
        return approve_date;
    }

    public String getRemark() {
        return remark;
    }

    public int getForm_code() {
        return form_code;
    }

    public String getPid_usulan() {
        return pid_usulan;
    }

    public String getNrp() {
        return nrp;
    }

    public String getSkema_welneza() {
        return skema_welneza;
    }
}
