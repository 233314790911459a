/*
 * Holds a code and name pair as a Sugar ORM record, read and written through plain getters and
 * setters or the public fields directly.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tca_tbl_r_component extends SugarRecord {
    public String Nm_Component;
    public String Kd_Component;

    public String getKd_Component() {
        return Kd_Component;
    }

    public String getNm_Component() {
        return Nm_Component;
    }

    public void setKd_Component(String kd_Component) {
        Kd_Component = kd_Component;
    }

    public void setNm_Component(String nm_Component) {
        Nm_Component = nm_Component;
    }
}
