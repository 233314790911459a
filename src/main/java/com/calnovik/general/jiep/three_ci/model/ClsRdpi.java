/*
 * Holds data in two carriers with no logic: ClsRdpiInput, a wide record of text, numeric and flag
 * fields, and ClsRdpiList, a narrower record whose seven String fields reuse names found in
 * ClsRdpiInput. Every field is public and also has a getter and setter that only read or assign
 * it, so field access and accessor calls are interchangeable and nothing checks ranges or nulls.
 * Neither class defines a constructor, equals or hashCode, so new objects start with Java default
 * values and equals compares identity only.
 */
package com.calnovik.general.jiep.three_ci.model;

/**
 * Declares no fields or methods of its own; it only scopes the two nested carriers, which is why
 * ClsRdpiList instances have to be created through an instance of it.
 */
public class ClsRdpi {
    /**
     * Declared static, so it needs no ClsRdpi instance: new ClsRdpi.ClsRdpiInput() works from any
     * class, and the object holds no hidden reference to an outer object.
     */
    public static class ClsRdpiInput{
        /**
         * Text fields start as null and no getter replaces null with anything else, so a record
         * that only set photourl still returns null from getPhotourl5().
         */
        public String pid , emp_pos_title, nrp , tanggal , emp_name , kode_jalan, nama_jalan,
                photourl, photourl2 , photourl3 , photourl4 , photourl5 , type_crossfall ,
                remarks , mengetahui_position_id , mengetahui_name , mengetahui_nrp , mengetahui_datetime,
                superior_id, distrik , status_daily , status_monthly;
        /**
         * Defaults to false when never set, and it is set separately from the mengetahui_* text
         * fields.
         */
        public boolean is_mengetahui;
        /**
         * Numeric fields start at 0.0, so an unset value cannot be told apart from a stored 0.0;
         * for example, a new object with only setA(2.5) called still reports getB() as 0.0. The a
         * series runs a_1 to a_3, while b, c and d have only the bare name plus _2 and _3, so code
         * that builds accessor names in a loop must not expect b_1, c_1 or d_1.
         */
        public double a , a_1, a_2 , a_3 , b , c , d , b_2 , b_3 , c_2 , c_3 , d_2 ,
                d_3 , panjang_jalan , rdpi , ba , bb , bc , bd;

        /**
         * Accessors follow JavaBeans naming, so getA_1 maps to property a_1 and getBa to ba;
         * renaming a getter or setter changes the property name seen by bean introspection even
         * though the field keeps its name.
         */
        public double getA() {
            return a;
        }

        public double getA_1() {
            return a_1;
        }

        public double getA_2() {
            return a_2;
        }

        public double getA_3() {
            return a_3;
        }

        public double getB() {
            return b;
        }

        public double getB_2() {
            return b_2;
        }

        public double getB_3() {
            return b_3;
        }

        public double getBa() {
            return ba;
        }

        public double getBb() {
            return bb;
        }

        public double getBc() {
            return bc;
        }

        public double getBd() {
            return bd;
        }

        public double getC() {
            return c;
        }

        public double getC_2() {
            return c_2;
        }

        public double getC_3() {
            return c_3;
        }

        public double getD() {
            return d;
        }

        public double getD_2() {
            return d_2;
        }

        public double getD_3() {
            return d_3;
        }

        public String getDistrik() {
            return distrik;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public String getEmp_pos_title() {
            return emp_pos_title;
        }

        public String getKode_jalan() {
            return kode_jalan;
        }

        public String getMengetahui_datetime() {
            return mengetahui_datetime;
        }

        public String getMengetahui_name() {
            return mengetahui_name;
        }

        public String getMengetahui_nrp() {
            return mengetahui_nrp;
        }

        public String getMengetahui_position_id() {
            return mengetahui_position_id;
        }

        public String getNama_jalan() {
            return nama_jalan;
        }

        public String getNrp() {
            return nrp;
        }

        public double getPanjang_jalan() {
            return panjang_jalan;
        }

        public String getPhotourl() {
            return photourl;
        }

        public String getPhotourl2() {
            return photourl2;
        }

        public String getPhotourl3() {
            return photourl3;
        }

        public String getPhotourl4() {
            return photourl4;
        }

        public String getPhotourl5() {
            return photourl5;
        }

        public String getPid() {
            return pid;
        }

        /**
         * Returns the stored value as it is; nothing in this class derives rdpi from a through bd
         * or from panjang_jalan, so whoever sets those must also set rdpi.
         */
        public double getRdpi() {
            return rdpi;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStatus_daily() {
            return status_daily;
        }

        public String getStatus_monthly() {
            return status_monthly;
        }

        public String getSuperior_id() {
            return superior_id;
        }

        public String getTanggal() {
            return tanggal;
        }

        public String getType_crossfall() {
            return type_crossfall;
        }

        /**
         * Bean introspection strips the is prefix and lower-cases the next letter, so this getter
         * yields property is_mengetahui, matching the field name.
         */
        public boolean isIs_mengetahui() {
            return is_mengetahui;
        }

        /**
         * Setters assign without validation, so negative, NaN or infinite numbers are stored
         * unchanged.
         */
        public void setA(double a) {
            this.a = a;
        }

        public void setA_1(double a_1) {
            this.a_1 = a_1;
        }

        public void setA_2(double a_2) {
            this.a_2 = a_2;
        }

        public void setA_3(double a_3) {
            this.a_3 = a_3;
        }

        public void setB(double b) {
            this.b = b;
        }

        public void setB_2(double b_2) {
            this.b_2 = b_2;
        }

        public void setB_3(double b_3) {
            this.b_3 = b_3;
        }

        public void setBa(double ba) {
            this.ba = ba;
        }

        public void setBb(double bb) {
            this.bb = bb;
        }

        public void setBc(double bc) {
            this.bc = bc;
        }

        public void setBd(double bd) {
            this.bd = bd;
        }

        public void setC(double c) {
            this.c = c;
        }

        public void setC_2(double c_2) {
            this.c_2 = c_2;
        }

        public void setC_3(double c_3) {
            this.c_3 = c_3;
        }

        public void setD(double d) {
            this.d = d;
        }

        public void setD_2(double d_2) {
            this.d_2 = d_2;
        }

        public void setD_3(double d_3) {
            this.d_3 = d_3;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setEmp_name(String emp_name) {
            this.emp_name = emp_name;
        }

        public void setEmp_pos_title(String emp_pos_title) {
            this.emp_pos_title = emp_pos_title;
        }

        /**
         * Setting the flag true does not fill mengetahui_name, mengetahui_nrp,
         * mengetahui_position_id or mengetahui_datetime; each stays null until its own setter
         * runs.
         */
        public void setIs_mengetahui(boolean is_mengetahui) {
            this.is_mengetahui = is_mengetahui;
        }

        public void setKode_jalan(String kode_jalan) {
            this.kode_jalan = kode_jalan;
        }

        /**
         * Kept as a String, so no parsing, format check or time zone handling happens in this
         * class.
         */
        public void setMengetahui_datetime(String mengetahui_datetime) {
            this.mengetahui_datetime = mengetahui_datetime;
        }

        public void setMengetahui_name(String mengetahui_name) {
            this.mengetahui_name = mengetahui_name;
        }

        public void setMengetahui_nrp(String mengetahui_nrp) {
            this.mengetahui_nrp = mengetahui_nrp;
        }

        public void setMengetahui_position_id(String mengetahui_position_id) {
            this.mengetahui_position_id = mengetahui_position_id;
        }

        public void setNama_jalan(String nama_jalan) {
            this.nama_jalan = nama_jalan;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public void setPanjang_jalan(double panjang_jalan) {
            this.panjang_jalan = panjang_jalan;
        }

        public void setPhotourl(String photourl) {
            this.photourl = photourl;
        }

        public void setPhotourl2(String photourl2) {
            this.photourl2 = photourl2;
        }

        public void setPhotourl3(String photourl3) {
            this.photourl3 = photourl3;
        }

        public void setPhotourl4(String photourl4) {
            this.photourl4 = photourl4;
        }

        public void setPhotourl5(String photourl5) {
            this.photourl5 = photourl5;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRdpi(double rdpi) {
            this.rdpi = rdpi;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStatus_daily(String status_daily) {
            this.status_daily = status_daily;
        }

        public void setStatus_monthly(String status_monthly) {
            this.status_monthly = status_monthly;
        }

        public void setSuperior_id(String superior_id) {
            this.superior_id = superior_id;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public void setType_crossfall(String type_crossfall) {
            this.type_crossfall = type_crossfall;
        }
    }
    /**
     * Not static, so each instance carries a reference to an enclosing ClsRdpi and must be made as
     * new ClsRdpi().new ClsRdpiList(), unlike ClsRdpiInput. Nothing here converts a ClsRdpiInput
     * into this type, so values shared by name between the two have to be copied field by field.
     */
    public class ClsRdpiList{
        /**
         * All seven fields start as null and change only through the setters below or direct
         * writes.
         */
        public String tanggal , kode_jalan ,nama_jalan , pid , emp_name , status_daily , status_monthly;

        public String getEmp_name() {
            return emp_name;
        }

        public String getKode_jalan() {
            return kode_jalan;
        }

        public String getNama_jalan() {
            return nama_jalan;
        }

        public String getPid() {
            return pid;
        }

        public String getStatus_daily() {
            return status_daily;
        }

        public String getStatus_monthly() {
            return status_monthly;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setEmp_name(String emp_name) {
            this.emp_name = emp_name;
        }

        public void setKode_jalan(String kode_jalan) {
            this.kode_jalan = kode_jalan;
        }

        public void setNama_jalan(String nama_jalan) {
            this.nama_jalan = nama_jalan;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setStatus_daily(String status_daily) {
            this.status_daily = status_daily;
        }

        public void setStatus_monthly(String status_monthly) {
            this.status_monthly = status_monthly;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }
    }
}
