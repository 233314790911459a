/*
 * Holds one inspection entry as a Sugar ORM row. It stores shift, location, pic_nrp, pic_name and
 * pic_nrp_name, district, inspection date, remarks, a photo URL string, audit fields, a submitted
 * flag, seven int item scores and a double inspection_value. Unlike the other SugarRecord classes
 * here, it implements Serializable, so a whole object can be written and read with Java
 * serialization. Getters and setters only copy values; no method here derives, checks or persists
 * anything on its own.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and forms serialized before the change then fail to
 * deserialize.
 */
public class tbl_blasting_dpi extends SugarRecord implements Serializable{

    /**
     * dpi_pid is a text key separate from SugarRecord's numeric id, which saving assigns; dpi_pid
     * holds only what a caller sets.
     */
    public String dpi_pid;
    public String shift_desc;
    public String location_id;
    public String location_ket;
    public String pic_nrp;
    public String pic_name;
    public String dstrct_code;
    public String inspection_date;
    public String created_by;
    public String created_date;
    public String modified_by;
    public String modified_date;
    public int issubmitted;
    public String remarks;
    /**
     * photourl is stored as plain text; nothing here checks that it is a URL or that the file
     * exists.
     */
    public String photourl;
    /**
     * pic_nrp_name is its own field and is not built from pic_nrp and pic_name, so changing those
     * two leaves it as it was.
     */
    public String pic_nrp_name;

    /**
     * The seven item scores are ints with no range check. Each is 0 on a new object, so an
     * unscored item and a score of 0 look the same.
     */
    public int item_01_nilai;
    public int item_02_nilai;
    public int item_03_nilai;
    public int item_04_nilai;
    public int item_05_nilai;
    public int item_06_nilai;
    public int item_07_nilai;

    /**
     * inspection_value is stored independently: setting the item scores does not update it. It
     * keeps whatever setInspection_value last gave it, or 0.0 on a new object.
     */
    public double inspection_value;

    public String getPic_nrp_name() {
        return pic_nrp_name;
    }

    public void setPic_nrp_name(String pic_nrp_name) {
        this.pic_nrp_name = pic_nrp_name;
    }

    public String getDpi_pid() {
        return dpi_pid;
    }

    public void setDpi_pid(String dpi_pid) {
        this.dpi_pid = dpi_pid;
    }

    public String getShift_desc() {
        return shift_desc;
    }

    public void setShift_desc(String shift_desc) {
        this.shift_desc = shift_desc;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLocation_ket() {
        return location_ket;
    }

    public void setLocation_ket(String location_ket) {
        this.location_ket = location_ket;
    }

    public String getPic_nrp() {
        return pic_nrp;
    }

    public void setPic_nrp(String pic_nrp) {
        this.pic_nrp = pic_nrp;
    }

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getInspection_date() {
        return inspection_date;
    }

    public void setInspection_date(String inspection_date) {
        this.inspection_date = inspection_date;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public int getIssubmitted() {
        return issubmitted;
    }

    public void setIssubmitted(int issubmitted) {
        this.issubmitted = issubmitted;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public int getItem_01_nilai() {
        return item_01_nilai;
    }

    public void setItem_01_nilai(int item_01_nilai) {
        this.item_01_nilai = item_01_nilai;
    }

    public int getItem_02_nilai() {
        return item_02_nilai;
    }

    public void setItem_02_nilai(int item_02_nilai) {
        this.item_02_nilai = item_02_nilai;
    }

    public int getItem_03_nilai() {
        return item_03_nilai;
    }

    public void setItem_03_nilai(int item_03_nilai) {
        this.item_03_nilai = item_03_nilai;
    }

    public int getItem_04_nilai() {
        return item_04_nilai;
    }

    public void setItem_04_nilai(int item_04_nilai) {
        this.item_04_nilai = item_04_nilai;
    }

    public int getItem_05_nilai() {
        return item_05_nilai;
    }

    public void setItem_05_nilai(int item_05_nilai) {
        this.item_05_nilai = item_05_nilai;
    }

    public int getItem_06_nilai() {
        return item_06_nilai;
    }

    public void setItem_06_nilai(int item_06_nilai) {
        this.item_06_nilai = item_06_nilai;
    }

    public int getItem_07_nilai() {
        return item_07_nilai;
    }

    public void setItem_07_nilai(int item_07_nilai) {
        this.item_07_nilai = item_07_nilai;
    }

    public double getInspection_value() {
        return inspection_value;
    }

    public void setInspection_value(double inspection_value) {
        this.inspection_value = inspection_value;
    }
}
