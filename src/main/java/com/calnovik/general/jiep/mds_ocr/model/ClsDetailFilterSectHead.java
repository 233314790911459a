/*
 * Bundles three lists for a filter: gl_opr_nrp and pos_title hold strings, while sh_opr_nrp holds
 * tbl_sect_head rows rather than strings. The accessors only read or replace each list reference,
 * and all three start null.
 */
package com.calnovik.general.jiep.mds_ocr.model;

import com.calnovik.onepama.table.general.tbl_sect_head;

import java.util.List;

public class ClsDetailFilterSectHead {
    public List<String> gl_opr_nrp;
    public List<tbl_sect_head> sh_opr_nrp;
    public List<String> pos_title;

    public List<String> getGl_opr_nrp() {
        return gl_opr_nrp;
    }

    public List<String> getPos_title() {
        return pos_title;
    }

    public List<tbl_sect_head> getSh_opr_nrp() {
        return sh_opr_nrp;
    }

    public void setGl_opr_nrp(List<String> gl_opr_nrp) {
        this.gl_opr_nrp = gl_opr_nrp;
    }

    public void setPos_title(List<String> pos_title) {
        this.pos_title = pos_title;
    }

    public void setSh_opr_nrp(List<tbl_sect_head> sh_opr_nrp) {
        this.sh_opr_nrp = sh_opr_nrp;
    }
}
