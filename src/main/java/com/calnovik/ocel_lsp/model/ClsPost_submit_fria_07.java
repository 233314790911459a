package com.calnovik.ocel_lsp.model;

import java.util.List;

/** The answers of an oral or written exam. */
public class ClsPost_submit_fria_07 {
    public String pid_usulan;
    public boolean is_setuju, is_kompeten;
    public List<ClsPost_submit_fria_09_pertanyaan> jawab, data;

    public String getPid_usulan() {
        return pid_usulan;
    }

    public boolean isIs_setuju() {
        return is_setuju;
    }

    public boolean isIs_kompeten() {
        return is_kompeten;
    }

    public List<ClsPost_submit_fria_09_pertanyaan> getJawab() {
        return jawab;
    }

    public List<ClsPost_submit_fria_09_pertanyaan> getData() {
        return data;
    }

    public void setPid_usulan(String pid_usulan) {
        this.pid_usulan = pid_usulan;
    }

    public void setIs_setuju(boolean is_setuju) {
        this.is_setuju = is_setuju;
    }

    public void setIs_kompeten(boolean is_kompeten) {
        this.is_kompeten = is_kompeten;
    }

    public void setJawab(List<ClsPost_submit_fria_09_pertanyaan> jawab) {
        this.jawab = jawab;
    }

    public void setData(List<ClsPost_submit_fria_09_pertanyaan> data) {
        this.data = data;
    }
}
