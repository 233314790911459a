/*
 * Holds one Sugar ORM row of string fields, the ints tablist, shift_dw and iup_id, and an is_sync
 * flag, plus in-memory lists of tbl_dw_save_image and tbl_dw_save_unit records. The lists are
 * plain fields assigned and returned by reference through setImages, setUnits and their getters.
 * Nothing in this class loads those lists from, or saves them to, their own tables, so callers
 * fill and persist them separately. Both child types carry a pid string, as this class does.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

import java.util.List;

public class tbl_dw_list_tasklist extends SugarRecord {
    public String id_dw;
    public String desk_pekerjaan;
    public String pic;
    public String iup;
    public String iup_group;
    public String status;
    public String district;
    public String si_number;
    public String created_by;
    public String created_date;
    public String remark;
    /**
     * tanggal_dw, periode and created_date are strings; this class never parses or checks them as
     * dates.
     */
    public String tanggal_dw;
    public String periode;
    public String notes;
    /**
     * tablist and shift_dw are ints that read 0 when never set.
     */
    public int tablist;
    public int shift_dw;
    /**
     * Primitive boolean, so a freshly built record reads false until setIs_sync(true) runs.
     */
    public boolean is_sync;

    public int iup_id;
    public String pid;

    /**
     * Both lists start null, so getImages and getUnits return null until a setter runs; the
     * setters keep the caller's own list object, so later changes to that list show through here.
     */
    public List<tbl_dw_save_image> images;
    public List<tbl_dw_save_unit> units;

    public String getCreated_by() {
        return created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getDesk_pekerjaan() {
        return desk_pekerjaan;
    }

    public String getDistrict() {
        return district;
    }

    public String getId_dw() {
        return id_dw;
    }

    public List<tbl_dw_save_image> getImages() {
        return images;
    }

    public String getIup() {
        return iup;
    }

    public String getIup_group() {
        return iup_group;
    }

    public int getIup_id() {
        return iup_id;
    }

    public String getNotes() {
        return notes;
    }

    public String getPeriode() {
        return periode;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getRemark() {
        return remark;
    }

    public int getShift_dw() {
        return shift_dw;
    }

    public String getSi_number() {
        return si_number;
    }

    public String getStatus() {
        return status;
    }

    public int getTablist() {
        return tablist;
    }

    public String getTanggal_dw() {
        return tanggal_dw;
    }

    public List<tbl_dw_save_unit> getUnits() {
        return units;
    }

    public boolean isIs_sync() {
        return is_sync;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setDesk_pekerjaan(String desk_pekerjaan) {
        this.desk_pekerjaan = desk_pekerjaan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId_dw(String id_dw) {
        this.id_dw = id_dw;
    }

    public void setImages(List<tbl_dw_save_image> images) {
        this.images = images;
    }

    public void setIs_sync(boolean is_sync) {
        this.is_sync = is_sync;
    }

    public void setIup(String iup) {
        this.iup = iup;
    }

    public void setIup_group(String iup_group) {
        this.iup_group = iup_group;
    }

    public void setIup_id(int iup_id) {
        this.iup_id = iup_id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPeriode(String periode) {
        this.periode = periode;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShift_dw(int shift_dw) {
        this.shift_dw = shift_dw;
    }

    public void setSi_number(String si_number) {
        this.si_number = si_number;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTablist(int tablist) {
        this.tablist = tablist;
    }

    public void setTanggal_dw(String tanggal_dw) {
        this.tanggal_dw = tanggal_dw;
    }

    public void setUnits(List<tbl_dw_save_unit> units) {
        this.units = units;
    }
}
