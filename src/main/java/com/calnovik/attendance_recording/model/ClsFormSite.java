/*
 * Holds one form record as sixteen public String fields, each with a plain getter and setter. It
 * nests ClsFormSiteR, which wraps one such record together with a remarks text and a status flag.
 * No method checks or converts a value, so each field holds whatever text was put there, and null
 * until set. Because the fields are public, code can skip the accessors entirely, and both routes
 * read and write the same value.
 */
package com.calnovik.attendance_recording.model;

/**
 * Every field is text, including birth_date, so nothing here enforces a date or any other format;
 * any format rule belongs to the code that fills or reads this record.
 */
public class ClsFormSite {
    public String alamat;
    public String area_kerja;
    public String birth_date;
    public String dept_code;
    public String distrik;
    public String div_code;
    public String gender;
    public String inout;
    public String is_pama;
    public String name;
    public String no_hp;
    public String no_ktp;
    public String nrp;
    public String perusahaan;
    public String pos_title;
    public String tanyakontakerat;

    public String getAlamat() {
        return alamat;
    }

    public String getArea_kerja() {
        return area_kerja;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDistrik() {
        return distrik;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getGender() {
        return gender;
    }

    public String getInout() {
        return inout;
    }

    public String getIs_pama() {
        return is_pama;
    }

    public String getName() {
        return name;
    }

    public String getNo_hp() {
        return no_hp;
    }

    public String getNo_ktp() {
        return no_ktp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPerusahaan() {
        return perusahaan;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getTanyakontakerat() {
        return tanyakontakerat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public void setArea_kerja(String area_kerja) {
        this.area_kerja = area_kerja;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDistrik(String distrik) {
        this.distrik = distrik;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setInout(String inout) {
        this.inout = inout;
    }

    public void setIs_pama(String is_pama) {
        this.is_pama = is_pama;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_hp(String no_hp) {
        this.no_hp = no_hp;
    }

    public void setNo_ktp(String no_ktp) {
        this.no_ktp = no_ktp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPerusahaan(String perusahaan) {
        this.perusahaan = perusahaan;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setTanyakontakerat(String tanyakontakerat) {
        this.tanyakontakerat = tanyakontakerat;
    }

    /**
     * Declared without static, so this is an inner class: each instance keeps a reference to an
     * enclosing ClsFormSite and must be built as outer.new ClsFormSiteR(). Its data field is a
     * separate reference and need not point to that enclosing object.
     */
    public class ClsFormSiteR{
        /**
         * Null until set; nothing here ties it to status, so a holder with status true can still
         * carry null data.
         */
        public ClsFormSite data;
        public String remarks;
        /**
         * A primitive that defaults to false, so an unset status cannot be told apart from an
         * explicit false.
         */
        public boolean status;

        public ClsFormSite getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }

        public void setData(ClsFormSite data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
