/*
 * Holds a full employee profile as 31 public string fields, each with one plain getter and setter.
 * Getters return the stored value unchanged and setters assign without checks, so null, empty or
 * malformed values pass straight through. Dates, phone numbers and the identity number are all
 * kept as text. Address data is split into three line fields for each of two address groups.
 */
package com.calnovik.general.model;

public class ClsDataEmployee {
    /**
     * The fields are public, so callers may write them directly and skip the setters. No setter
     * does extra work, so both routes give the same result.
     */
    public String birth_date,birth_place_desc,blood_type,dept_code,div_code,dstrct_code,employee_id,first_name,gender,
    hire_date,home_mobile,home_phone,jurusan,kebangsaan,marital_status_desc,name,no_ktp,nrp,pos_title,position_id,
    post_line1,post_line2,post_line3,profile_picture,religion_desc,res_line1,res_line2,res_line3,suku_bangsa,surname,universitas;

    /**
     * birth_date and hire_date are strings in whatever format the source used, so compare or sort
     * them only after parsing.
     */
    public String getBirth_date() {
        return birth_date;
    }

    public String getBirth_place_desc() {
        return birth_place_desc;
    }

    public String getBlood_type() {
        return blood_type;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDiv_code() {
        return div_code;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    /**
     * name, first_name and surname are stored separately, and nothing here derives one from the
     * others, so updating one leaves the rest as they were.
     */
    public String getFirst_name() {
        return first_name;
    }

    public String getGender() {
        return gender;
    }

    public String getHire_date() {
        return hire_date;
    }

    /**
     * Phone numbers are strings, which keeps a leading plus sign or zero exactly as given.
     */
    public String getHome_mobile() {
        return home_mobile;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public String getJurusan() {
        return jurusan;
    }

    public String getKebangsaan() {
        return kebangsaan;
    }

    public String getMarital_status_desc() {
        return marital_status_desc;
    }

    public String getName() {
        return name;
    }

    /**
     * The identity number is held as text, which keeps any leading zeros that a numeric type would
     * drop.
     */
    public String getNo_ktp() {
        return no_ktp;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getPosition_id() {
        return position_id;
    }

    /**
     * post_line1 to post_line3 form one address and res_line1 to res_line3 another. Each line is
     * set on its own, so a partial update can leave lines from two different addresses mixed
     * together.
     */
    public String getPost_line1() {
        return post_line1;
    }

    public String getPost_line2() {
        return post_line2;
    }

    public String getPost_line3() {
        return post_line3;
    }

    /**
     * Only a string is stored here; whatever it refers to is not loaded or checked by this class.
     */
    public String getProfile_picture() {
        return profile_picture;
    }

    public String getReligion_desc() {
        return religion_desc;
    }

    public String getRes_line1() {
        return res_line1;
    }

    public String getRes_line2() {
        return res_line2;
    }

    public String getRes_line3() {
        return res_line3;
    }

    public String getSuku_bangsa() {
        return suku_bangsa;
    }

    public String getSurname() {
        return surname;
    }

    public String getUniversitas() {
        return universitas;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public void setBirth_place_desc(String birth_place_desc) {
        this.birth_place_desc = birth_place_desc;
    }

    public void setBlood_type(String blood_type) {
        this.blood_type = blood_type;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDiv_code(String div_code) {
        this.div_code = div_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHire_date(String hire_date) {
        this.hire_date = hire_date;
    }

    public void setHome_mobile(String home_mobile) {
        this.home_mobile = home_mobile;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public void setJurusan(String jurusan) {
        this.jurusan = jurusan;
    }

    public void setKebangsaan(String kebangsaan) {
        this.kebangsaan = kebangsaan;
    }

    public void setMarital_status_desc(String marital_status_desc) {
        this.marital_status_desc = marital_status_desc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo_ktp(String no_ktp) {
        this.no_ktp = no_ktp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setPost_line1(String post_line1) {
        this.post_line1 = post_line1;
    }

    public void setPost_line2(String post_line2) {
        this.post_line2 = post_line2;
    }

    public void setPost_line3(String post_line3) {
        this.post_line3 = post_line3;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public void setReligion_desc(String religion_desc) {
        this.religion_desc = religion_desc;
    }

    public void setRes_line1(String res_line1) {
        this.res_line1 = res_line1;
    }

    public void setRes_line2(String res_line2) {
        this.res_line2 = res_line2;
    }

    public void setRes_line3(String res_line3) {
        this.res_line3 = res_line3;
    }

    public void setSuku_bangsa(String suku_bangsa) {
        this.suku_bangsa = suku_bangsa;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    /**
     * Like every setter in this class, this assigns the argument as is, including null.
     */
    public void setUniversitas(String universitas) {
        this.universitas = universitas;
    }
}
