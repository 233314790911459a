package com.calnovik.onepama.brcb.dckk.model;

/**
 * One unit kind of the DCKK checklists as ServiceBelneTra's getUnit answers it (a bare JSON array of these). Written
 * from its one caller, the getUnit declaration, which reads no member: it carries the keys of the unit kinds that
 * getDataP2h hands DckkMain (tbl_dckk_unit: jenis, the kind's name, and icon, the tile's picture).
 */
public class ClsJenisUnit {
    public String jenis;
    public String icon;

    public String getJenis() {
        return jenis;
    }

    public void setJenis(String jenis) {
        this.jenis = jenis;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
