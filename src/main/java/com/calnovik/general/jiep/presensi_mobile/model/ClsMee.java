/*
 * Holds nested data in three levels. A Sync wrapper carries remarks, a status flag and a list of
 * Kategori groups; each Kategori carries a label and a list of ClsMee rows. Each ClsMee row
 * carries meeting and detail ids, a person's details, category and item ids and texts, the
 * mee_item_bobot, mee_value and mee_value_total numbers, and created and modified fields. All
 * access is through plain getters and setters over public fields.
 */
package com.calnovik.general.jiep.presensi_mobile.model;

import java.util.List;

public class ClsMee {
    /**
     * Kategori is a static nested class, so it can be created without any ClsMee instance, unlike
     * the inner wrappers in ClsDivisi and ClsEmp.
     */
    public static class Kategori{
        public List<ClsMee> getItem() {
            return item;
        }

        public void setItem(List<ClsMee> item) {
            this.item = item;
        }

        public String getKategori() {
            return kategori;
        }

        public void setKategori(String kategori) {
            this.kategori = kategori;
        }

        public List<ClsMee> item;
        /**
         * The kategori label here and the mee_kategori_desc and mee_kategori_pid on each row in
         * item are set separately. Nothing keeps them equal, so a row can sit under a group whose
         * label differs from its own.
         */
        public String kategori;
    }
    /**
     * Sync is also static, and its mee list is the top level of the nesting. Both mee and each
     * group's item list start null until set.
     */
    public static class Sync{

        public List<ClsMee.Kategori> getMee() {
            return mee;
        }

        public void setMee(List<ClsMee.Kategori> mee) {
            this.mee = mee;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<ClsMee.Kategori> mee;
        public String remarks;
        public boolean status;

    }
    public String getPid_meeting() {
        return pid_meeting;
    }

    public void setPid_meeting(String pid_meeting) {
        this.pid_meeting = pid_meeting;
    }

    public String getPid_detail() {
        return pid_detail;
    }

    public void setPid_detail(String pid_detail) {
        this.pid_detail = pid_detail;
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiv_code() {
        return div_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public String getDept_code() {
        return dept_code;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public String getPos_title() {
        return pos_title;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public String getInstitusi() {
        return institusi;
    }

    public void setInstitusi(String institusi) {
        this.institusi = institusi;
    }

    public String getMee_kategori_pid() {
        return mee_kategori_pid;
    }

    public void setMee_kategori_pid(String mee_kategori_pid) {
        this.mee_kategori_pid = mee_kategori_pid;
    }

    public String getMee_kategori_desc() {
        return mee_kategori_desc;
    }

    public void setMee_kategori_desc(String mee_kategori_desc) {
        this.mee_kategori_desc = mee_kategori_desc;
    }

    public String getMee_item_pid() {
        return mee_item_pid;
    }

    public void setMee_item_pid(String mee_item_pid) {
        this.mee_item_pid = mee_item_pid;
    }

    public String getMee_item_desc() {
        return mee_item_desc;
    }

    public void setMee_item_desc(String mee_item_desc) {
        this.mee_item_desc = mee_item_desc;
    }

    /**
     * mee_item_bobot and mee_value_total are doubles while mee_value is an int. No getter computes
     * the total from the other two, so the total is only whatever was last set.
     */
    public double getMee_item_bobot() {
        return mee_item_bobot;
    }

    public void setMee_item_bobot(double mee_item_bobot) {
        this.mee_item_bobot = mee_item_bobot;
    }

    public double getMee_value_total() {
        return mee_value_total;
    }

    public void setMee_value_total(double mee_value_total) {
        this.mee_value_total = mee_value_total;
    }

    public int getMee_value() {
        return mee_value;
    }

    public void setMee_value(int mee_value) {
        this.mee_value = mee_value;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    /**
     * created_date and modified_date are strings kept as given, and nothing here parses them or
     * checks their order.
     */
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

    /**
     * pid_mee is a separate id from pid_meeting and pid_detail, and the class does not derive it
     * from them.
     */
    public String getPid_mee() {
        return pid_mee;
    }

    public void setPid_mee(String pid_mee) {
        this.pid_mee = pid_mee;
    }

    public String pid_meeting;
    public String pid_detail;
    public String nrp;
    public String name;
    public String div_code;
    public String dept_code;
    public String pos_title;
    public String dstrct_code;
    public String institusi;
    public String mee_kategori_pid;
    public String mee_kategori_desc;
    public String mee_item_pid;
    public String mee_item_desc;
    /**
     * Doubles hold binary fractions, so a decimal such as 0.1 is stored as its nearest binary
     * value. Comparing sums of these with == can fail even where the decimal figures look equal.
     */
    public double mee_item_bobot;
    public double mee_value_total;
    public String created_by;
    public String created_date;
    public String modified_by;
    public String modified_date;
    public String pid_mee;
    public int mee_value;

}
