/*
 * Defines a Sugar ORM record whose public fields become SQLite columns. It holds String fields,
 * primitive double and boolean values, a java.sql.Date approval_at and an int sync_flag, and each
 * getter or setter only reads or assigns its field. It shares ProduksiKode, pid and other field
 * names with tbl_times_my_produksi. Persistence and the row id come from the inherited SugarRecord
 * methods.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.sql.Date;

/**
 * Sugar ORM maps each non-static field below to a column named after it, so changing a field name
 * or type changes the table layout the app expects.
 */
public class tbl_times_my_timesheet extends SugarRecord {
    public String ProduksiKode; public String getProduksiKode() { return ProduksiKode; } public void setProduksiKode(String ProduksiKode) { this.ProduksiKode = ProduksiKode; }
    public String pid; public String getPid() { return pid; } public void setPid(String pid) { this.pid = pid; }
    public String district; public String getDistrict() { return district; } public void setDistrict(String district) { this.district = district; }
    public String nrp; public String getNrp() { return nrp; } public void setNrp(String nrp) { this.nrp = nrp; }
    public String tanggal; public String getTanggal() { return tanggal; } public void setTanggal(String tanggal) { this.tanggal = tanggal; }
    public String nama; public String getNama() { return nama; } public void setNama(String nama) { this.nama = nama; }
    public String shift; public String getShift() { return shift; } public void setShift(String shift) { this.shift = shift; }
    public String unit; public String getUnit() { return unit; } public void setUnit(String unit) { this.unit = unit; }
    public String egi; public String getEgi() { return egi; } public void setEgi(String egi) { this.egi = egi; }
    public String eqclass; public String getEqclass() { return eqclass; } public void setEqclass(String eqclass) { this.eqclass = eqclass; }
    public String lokasi; public String getLokasi() { return lokasi; } public void setLokasi(String lokasi) { this.lokasi = lokasi; }
    /**
     * hm_awal and hm_akhir are primitive double, so they start at 0.0 and cannot hold null. This
     * differs from the boxed Double fields of the same names in tbl_times_my_produksi, where
     * copying an unset value into these setters throws NullPointerException.
     */
    public double hm_awal; public double getHm_awal() { return hm_awal; } public void setHm_awal(double hm_awal) { this.hm_awal = hm_awal; }
    public double hm_akhir; public double getHm_akhir() { return hm_akhir; } public void setHm_akhir(double hm_akhir) { this.hm_akhir = hm_akhir; }
    /**
     * ritasi is stored as a string, so any count or number it carries must be parsed by the
     * caller.
     */
    public String ritasi; public String getRitasi() { return ritasi; } public void setRitasi(String ritasi) { this.ritasi = ritasi; }
    /**
     * ispama and approval_status default to false. A record never explicitly set reads the same as
     * one set to false.
     */
    public boolean ispama; public boolean isIspama() { return ispama; } public void setIspama(boolean ispama) { this.ispama = ispama; }
    public boolean approval_status; public boolean isApproval_status() { return approval_status; } public void setApproval_status(boolean approval_status) { this.approval_status = approval_status; }
    /**
     * approval_at uses java.sql.Date, imported above, rather than java.util.Date. It is null until
     * a setter or query fills it.
     */
    public Date approval_at; public Date getApproval_at() { return approval_at; } public void setApproval_at(Date approval_at) { this.approval_at = approval_at; }
    public String approval_by; public String getApproval_by() { return approval_by; } public void setApproval_by(String approval_by) { this.approval_by = approval_by; }
    public String approval_remark; public String getApproval_remark() { return approval_remark; } public void setApproval_remark(String approval_remark) { this.approval_remark = approval_remark; }
    /**
     * sync_flag is a primitive int, so it is 0 on a new record and can never be null.
     */
    public int sync_flag; public int getSync_flag() { return sync_flag; } public void setSync_flag(int sync_flag) { this.sync_flag = sync_flag; }
    public String sync_remark; public String getSync_remark() { return sync_remark; } public void setSync_remark(String sync_remark) { this.sync_remark = sync_remark; }
}
