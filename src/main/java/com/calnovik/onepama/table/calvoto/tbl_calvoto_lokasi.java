/*
 * Stores a location entry of district, location, sublocation and status, all Strings, as a Sugar
 * ORM record. The setters take lowercase parameter names and assign them to the uppercase fields,
 * and nothing checks or trims the values.
 */
package com.calnovik.onepama.table.calvoto;

import com.orm.SugarRecord;

public class tbl_calvoto_lokasi extends SugarRecord {
    public String DISTRIK;
    public String LOKASI;
    public String SUBLOKASI;
    public String STATUS;

    public String getDISTRIK() {
        return DISTRIK;
    }

    public String getLOKASI() {
        return LOKASI;
    }

    public String getSUBLOKASI() {
        return SUBLOKASI;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setDISTRIK(String distrik) {
        this.DISTRIK = distrik;
    }

    public void setLOKASI(String lokasi) {
        this.LOKASI = lokasi;
    }

    public void setSUBLOKASI(String sublokasi) {
        this.SUBLOKASI = sublokasi;
    }

    public void setSTATUS(String status) {
        this.STATUS = status;
    }
}
