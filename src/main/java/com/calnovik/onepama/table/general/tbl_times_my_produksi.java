/*
 * Defines a Sugar ORM record whose public fields become SQLite columns. It mixes String fields,
 * boxed Double values and a boxed Integer sync_flag, and each getter or setter only reads or
 * assigns its field. It shares ProduksiKode, pid and several other field names with
 * tbl_times_my_timesheet. Persistence and the row id come from the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

public class tbl_times_my_produksi extends SugarRecord {
    /**
     * ProduksiKode is also a String field in tbl_times_my_timesheet, so the two record types can
     * be matched on it. Nothing here enforces that a matching row exists.
     */
    public String ProduksiKode; public String getProduksiKode() { return ProduksiKode; } public void setProduksiKode(String ProduksiKode) { this.ProduksiKode = ProduksiKode; }
    public String pid; public String getPid() { return pid; } public void setPid(String pid) { this.pid = pid; }
    /**
     * jamawal and jamakhir are plain strings, so their format and any ordering check between them
     * are up to the caller.
     */
    public String jamawal; public String getJamawal() { return jamawal; } public void setJamawal(String jamawal) { this.jamawal = jamawal; }
    public String jamakhir; public String getJamakhir() { return jamakhir; } public void setJamakhir(String jamakhir) { this.jamakhir = jamakhir; }
    public String nrp; public String getNrp() { return nrp; } public void setNrp(String nrp) { this.nrp = nrp; }
    public String nama; public String getNama() { return nama; } public void setNama(String nama) { this.nama = nama; }
    public String unit; public String getUnit() { return unit; } public void setUnit(String unit) { this.unit = unit; }
    public String district; public String getDistrict() { return district; } public void setDistrict(String district) { this.district = district; }
    public String shift; public String getShift() { return shift; } public void setShift(String shift) { this.shift = shift; }
    /**
     * hm_awal and hm_akhir are boxed Double and start as null. Arithmetic on a getter result
     * unboxes it and throws NullPointerException while the value is unset.
     */
    public Double hm_awal; public Double getHm_awal() { return hm_awal; } public void setHm_awal(Double hm_awal) { this.hm_awal = hm_awal; }
    public Double hm_akhir; public Double getHm_akhir() { return hm_akhir; } public void setHm_akhir(Double hm_akhir) { this.hm_akhir = hm_akhir; }
    public String sumber; public String getSumber() { return sumber; } public void setSumber(String sumber) { this.sumber = sumber; }
    public String disposal; public String getDisposal() { return disposal; } public void setDisposal(String disposal) { this.disposal = disposal; }
    public String proses; public String getProses() { return proses; } public void setProses(String proses) { this.proses = proses; }
    public String lokasi; public String getLokasi() { return lokasi; } public void setLokasi(String lokasi) { this.lokasi = lokasi; }
    public String aktivitas; public String getAktivitas() { return aktivitas; } public void setAktivitas(String aktivitas) { this.aktivitas = aktivitas; }
    public String material; public String getMaterial() { return material; } public void setMaterial(String material) { this.material = material; }
    /**
     * wh is a boxed Double as well, so it is null until set and must be null-checked before use in
     * any calculation.
     */
    public Double wh; public Double getWh() { return wh; } public void setWh(Double wh) { this.wh = wh; }
    public String front; public String getFront() { return front; } public void setFront(String front) { this.front = front; }
    /**
     * Integer sync_flag can be null, unlike the primitive int sync_flag in tbl_times_my_timesheet.
     * Passing a null from this getter into that setter throws NullPointerException on unboxing.
     */
    public Integer sync_flag; public Integer getSync_flag() { return sync_flag; } public void setSync_flag(Integer sync_flag) { this.sync_flag = sync_flag; }
    public String sync_remark; public String getSync_remark() { return sync_remark; } public void setSync_remark(String sync_remark) { this.sync_remark = sync_remark; }

}
