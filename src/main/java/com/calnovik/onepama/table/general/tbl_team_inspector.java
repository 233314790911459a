/*
 * Defines a Sugar ORM record with three String columns, id_tsmi_lokal, nrp and nama, each exposed
 * through a getter and setter that only read or assign it.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_team_inspector extends SugarRecord {
    public String id_tsmi_lokal; public String getId_tsmi_lokal() { return id_tsmi_lokal; } public void setId_tsmi_lokal(String id_tsmi_lokal) { this.id_tsmi_lokal = id_tsmi_lokal; }
    public String nrp; public String getNrp() { return nrp; } public void setNrp(String nrp) { this.nrp = nrp; }
    public String nama; public String getNama() { return nama; } public void setNama(String nama) { this.nama = nama; }

}
