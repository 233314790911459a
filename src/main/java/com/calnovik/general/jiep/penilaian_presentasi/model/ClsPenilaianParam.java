package com.calnovik.general.jiep.penilaian_presentasi.model;

import java.util.List;

/**
 * Body of a presentation-assessment submit: the assessor, the participant and the scored items.
 */
public class ClsPenilaianParam {
    public String user;
    public String pid;
    public List<ClsItemPenilaian> detail;

    public ClsPenilaianParam(String user, String pid, List<ClsItemPenilaian> detail) {
        this.user = user;
        this.pid = pid;
        this.detail = detail;
    }
}
