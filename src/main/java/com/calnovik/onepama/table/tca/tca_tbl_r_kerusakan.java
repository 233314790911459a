/*
 * Holds a Kd_Kerusakan code, its name and a component name as a Sugar ORM record, with plain
 * getters and setters.
 */
package com.calnovik.onepama.table.tca;

import com.orm.SugarRecord;

public class tca_tbl_r_kerusakan extends SugarRecord {
    public String Nm_Kerusakan;
    /**
     * Nm_component is stored as free text and is not checked against any other table.
     */
    public String Nm_component;
    public String Kd_Kerusakan;

    public String getKd_Kerusakan() {
        return Kd_Kerusakan;
    }

    public String getNm_Kerusakan() {
        return Nm_Kerusakan;
    }

    public String getNm_component() {
        return Nm_component;
    }

    public void setKd_Kerusakan(String kd_Kerusakan) {
        Kd_Kerusakan = kd_Kerusakan;
    }

    public void setNm_Kerusakan(String nm_Kerusakan) {
        Nm_Kerusakan = nm_Kerusakan;
    }

    public void setNm_component(String nm_component) {
        Nm_component = nm_component;
    }
}
