/*
 * Holds nested data-holder shapes for a kontaminasi record, with no logic beyond reading and
 * writing fields. Three static input classes each carry one record. Two of them have an identical
 * field set ending in a short lettered checklist, and the third adds a type string and eighteen
 * numbered checklist answers. The fourth class is a slimmer row shape holding a subset of those
 * fields plus a types string. Every field is public and also reachable through a getter and setter
 * pair that returns or assigns it directly, so both routes see the same value and nothing is
 * validated or converted.
 */
package com.calnovik.general.jiep.three_ci.model;

/**
 * The outer class declares no fields or methods of its own and only groups the nested types. The
 * three static ones are created without any outer instance; only the non-static
 * ClsKontaminasiLoaderList needs one.
 */
public class ClsKontaminasiLoader {
    /**
     * Being static, it can be built with new ClsKontaminasiLoader.ClsKontaminasiLoaderInput() from
     * any code. Its implicit no-argument constructor leaves every field at its language default
     * until a setter or direct assignment fills it in.
     */
    public static class ClsKontaminasiLoaderInput{
        /**
         * All sixteen strings here start null and stay null unless assigned. tanggal and
         * mengetahui_datetime are plain text, so their format is whatever the caller supplied, and
         * nothing in this class parses or compares them.
         */
        public String cn,
                tanggal,
                lokasi,
                pid,
                nrp,
                emp_name,
                emp_pos_title,
                superior_id,
                remarks,
                photourl,
                status_kontaminasi,
                mengetahui_nrp,
                mengetahui_name,
                mengetahui_datetime,
                mengetahui_position_id,
                distrik;

        // checklist answers
        public String a_1,
                b_1,
                b_2,
                b_3,
                bt_1,
                bt_2,
                bt_3,
                bt_4,
                c_1;

        /**
         * Because this is a primitive int, an unset shift reads as 0 and cannot be told apart from
         * an explicit 0. No range of valid shifts is enforced here.
         */
        public int shift;

        /**
         * Defaults to false and is set independently of the mengetahui_* strings. The flag can
         * therefore be true while those strings are still null, or the reverse, unless callers
         * keep them in step.
         */
        public boolean is_mengetahui;

        /**
         * Accessor pairs like this one only return or assign the public field. A caller writing cn
         * directly and another calling setCn act on the same single value, and passing null to a
         * setter just stores null.
         */
        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public String getLokasi() {
            return lokasi;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public void setEmp_name(String emp_name) {
            this.emp_name = emp_name;
        }

        public String getEmp_pos_title() {
            return emp_pos_title;
        }

        public void setEmp_pos_title(String emp_pos_title) {
            this.emp_pos_title = emp_pos_title;
        }

        public String getSuperior_id() {
            return superior_id;
        }

        public void setSuperior_id(String superior_id) {
            this.superior_id = superior_id;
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

        public String getStatus_kontaminasi() {
            return status_kontaminasi;
        }

        public void setStatus_kontaminasi(String status_kontaminasi) {
            this.status_kontaminasi = status_kontaminasi;
        }

        public int getShift() {
            return shift;
        }

        public void setShift(int shift) {
            this.shift = shift;
        }

        /**
         * The getter puts an is prefix in front of the field name, so JavaBeans introspection
         * strips that prefix and derives the property name is_mengetahui, matching the field
         * rather than a shortened mengetahui.
         */
        public boolean isIs_mengetahui() {
            return is_mengetahui;
        }

        public void setIs_mengetahui(boolean is_mengetahui) {
            this.is_mengetahui = is_mengetahui;
        }

        public String getMengetahui_nrp() {
            return mengetahui_nrp;
        }

        public void setMengetahui_nrp(String mengetahui_nrp) {
            this.mengetahui_nrp = mengetahui_nrp;
        }

        public String getMengetahui_name() {
            return mengetahui_name;
        }

        public void setMengetahui_name(String mengetahui_name) {
            this.mengetahui_name = mengetahui_name;
        }

        public String getMengetahui_datetime() {
            return mengetahui_datetime;
        }

        public void setMengetahui_datetime(String mengetahui_datetime) {
            this.mengetahui_datetime = mengetahui_datetime;
        }

        public String getMengetahui_position_id() {
            return mengetahui_position_id;
        }

        public void setMengetahui_position_id(String mengetahui_position_id) {
            this.mengetahui_position_id = mengetahui_position_id;
        }

        /**
         * The checklist accessors follow the same plain pattern. Each answer is free text, so no
         * fixed value set is enforced, and an item never assigned stays null.
         */
        public String getA_1() {
            return a_1;
        }

        public void setA_1(String a_1) {
            this.a_1 = a_1;
        }

        public String getB_1() {
            return b_1;
        }

        public void setB_1(String b_1) {
            this.b_1 = b_1;
        }

        public String getB_2() {
            return b_2;
        }

        public void setB_2(String b_2) {
            this.b_2 = b_2;
        }

        public String getB_3() {
            return b_3;
        }

        public void setB_3(String b_3) {
            this.b_3 = b_3;
        }

        public String getBt_1() {
            return bt_1;
        }

        public void setBt_1(String bt_1) {
            this.bt_1 = bt_1;
        }

        public String getBt_2() {
            return bt_2;
        }

        public void setBt_2(String bt_2) {
            this.bt_2 = bt_2;
        }

        public String getBt_3() {
            return bt_3;
        }

        public void setBt_3(String bt_3) {
            this.bt_3 = bt_3;
        }

        public String getBt_4() {
            return bt_4;
        }

        public void setBt_4(String bt_4) {
            this.bt_4 = bt_4;
        }

        public String getC_1() {
            return c_1;
        }

        public void setC_1(String c_1) {
            this.c_1 = c_1;
        }

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }
    }

    /**
     * Carries the same twenty-five strings, int shift and boolean flag as
     * ClsKontaminasiLoaderInput, yet the two are unrelated types. Neither extends the other, so
     * one cannot be passed where the other is expected, and moving data between them means copying
     * field by field.
     */
    public static class ClsKontaminasiSupportInput{//compare to loader has no difference
        /**
         * The names match the loader input one for one. A field added or renamed in either class
         * has to be mirrored in the other for the two to keep lining up by name.
         */
        public String cn, tanggal, lokasi, pid, nrp, emp_name, emp_pos_title, superior_id, remarks, photourl, status_kontaminasi, mengetahui_nrp, mengetahui_name, mengetahui_datetime, mengetahui_position_id, distrik;
        public String a_1, b_1, b_2, b_3, bt_1, bt_2, bt_3, bt_4, c_1;
        /**
         * Defaults follow the language rules, as in the loader input: shift starts at 0 and
         * is_mengetahui at false.
         */
        public int shift;
        public boolean is_mengetahui;

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public String getLokasi() {
            return lokasi;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public void setEmp_name(String emp_name) {
            this.emp_name = emp_name;
        }

        public String getEmp_pos_title() {
            return emp_pos_title;
        }

        public void setEmp_pos_title(String emp_pos_title) {
            this.emp_pos_title = emp_pos_title;
        }

        public String getSuperior_id() {
            return superior_id;
        }

        public void setSuperior_id(String superior_id) {
            this.superior_id = superior_id;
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

        public String getStatus_kontaminasi() {
            return status_kontaminasi;
        }

        public void setStatus_kontaminasi(String status_kontaminasi) {
            this.status_kontaminasi = status_kontaminasi;
        }

        public int getShift() {
            return shift;
        }

        public void setShift(int shift) {
            this.shift = shift;
        }

        /**
         * Uses the same is-prefixed naming as the loader input, so introspection again yields the
         * bean property is_mengetahui.
         */
        public boolean isIs_mengetahui() {
            return is_mengetahui;
        }

        public void setIs_mengetahui(boolean is_mengetahui) {
            this.is_mengetahui = is_mengetahui;
        }

        public String getMengetahui_nrp() {
            return mengetahui_nrp;
        }

        public void setMengetahui_nrp(String mengetahui_nrp) {
            this.mengetahui_nrp = mengetahui_nrp;
        }

        public String getMengetahui_name() {
            return mengetahui_name;
        }

        public void setMengetahui_name(String mengetahui_name) {
            this.mengetahui_name = mengetahui_name;
        }

        public String getMengetahui_datetime() {
            return mengetahui_datetime;
        }

        public void setMengetahui_datetime(String mengetahui_datetime) {
            this.mengetahui_datetime = mengetahui_datetime;
        }

        public String getMengetahui_position_id() {
            return mengetahui_position_id;
        }

        public void setMengetahui_position_id(String mengetahui_position_id) {
            this.mengetahui_position_id = mengetahui_position_id;
        }

        public String getA_1() {
            return a_1;
        }

        public void setA_1(String a_1) {
            this.a_1 = a_1;
        }

        public String getB_1() {
            return b_1;
        }

        public void setB_1(String b_1) {
            this.b_1 = b_1;
        }

        public String getB_2() {
            return b_2;
        }

        public void setB_2(String b_2) {
            this.b_2 = b_2;
        }

        public String getB_3() {
            return b_3;
        }

        public void setB_3(String b_3) {
            this.b_3 = b_3;
        }

        public String getBt_1() {
            return bt_1;
        }

        public void setBt_1(String bt_1) {
            this.bt_1 = bt_1;
        }

        public String getBt_2() {
            return bt_2;
        }

        public void setBt_2(String bt_2) {
            this.bt_2 = bt_2;
        }

        public String getBt_3() {
            return bt_3;
        }

        public void setBt_3(String bt_3) {
            this.bt_3 = bt_3;
        }

        public String getBt_4() {
            return bt_4;
        }

        public void setBt_4(String bt_4) {
            this.bt_4 = bt_4;
        }

        public String getC_1() {
            return c_1;
        }

        public void setC_1(String c_1) {
            this.c_1 = c_1;
        }

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }
    }

    /**
     * Differs from the other two inputs in its checklist and in one extra string, type. Its a_
     * fields run from a_1 to a_18, so a_1 here and a_1 in ClsKontaminasiLoaderInput are separate
     * fields in separate types that only share a name.
     */
    public static class ClsKontaminasiHaulerInput{
        /**
         * Seventeen strings, one more than the other inputs because of type, which sits between
         * tanggal and lokasi. All of them start null.
         */
        public String cn, tanggal, type, lokasi, pid, nrp, emp_name, emp_pos_title, superior_id, remarks, photourl, status_kontaminasi, mengetahui_nrp, mengetahui_name, mengetahui_datetime, mengetahui_position_id, distrik;
        // checklist answers
        public String a_1, a_2, a_3, a_4, a_5, a_6, a_7, a_8, a_9, a_10, a_11, a_12, a_13, a_14, a_15, a_16, a_17, a_18;
        /**
         * shift and is_mengetahui are declared after the checklist here, unlike in the loader
         * input, but they carry the same defaults of 0 and false.
         */
        public int shift;
        public boolean is_mengetahui;

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        /**
         * type is held as plain text. Nothing here restricts it to a fixed set of values or ties
         * it to the types string of ClsKontaminasiLoaderList.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLokasi() {
            return lokasi;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getNrp() {
            return nrp;
        }

        public void setNrp(String nrp) {
            this.nrp = nrp;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public void setEmp_name(String emp_name) {
            this.emp_name = emp_name;
        }

        public String getEmp_pos_title() {
            return emp_pos_title;
        }

        public void setEmp_pos_title(String emp_pos_title) {
            this.emp_pos_title = emp_pos_title;
        }

        public String getSuperior_id() {
            return superior_id;
        }

        public void setSuperior_id(String superior_id) {
            this.superior_id = superior_id;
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

        public String getStatus_kontaminasi() {
            return status_kontaminasi;
        }

        public void setStatus_kontaminasi(String status_kontaminasi) {
            this.status_kontaminasi = status_kontaminasi;
        }

        public String getMengetahui_nrp() {
            return mengetahui_nrp;
        }

        public void setMengetahui_nrp(String mengetahui_nrp) {
            this.mengetahui_nrp = mengetahui_nrp;
        }

        public String getMengetahui_name() {
            return mengetahui_name;
        }

        public void setMengetahui_name(String mengetahui_name) {
            this.mengetahui_name = mengetahui_name;
        }

        public String getMengetahui_datetime() {
            return mengetahui_datetime;
        }

        public void setMengetahui_datetime(String mengetahui_datetime) {
            this.mengetahui_datetime = mengetahui_datetime;
        }

        public String getMengetahui_position_id() {
            return mengetahui_position_id;
        }

        public void setMengetahui_position_id(String mengetahui_position_id) {
            this.mengetahui_position_id = mengetahui_position_id;
        }

        /**
         * The eighteen checklist accessor pairs run in numeric order. Adding an item means
         * extending the declaration line and writing its own getter and setter, since nothing is
         * generated.
         */
        public String getA_1() {
            return a_1;
        }

        public void setA_1(String a_1) {
            this.a_1 = a_1;
        }

        public String getA_2() {
            return a_2;
        }

        public void setA_2(String a_2) {
            this.a_2 = a_2;
        }

        public String getA_3() {
            return a_3;
        }

        public void setA_3(String a_3) {
            this.a_3 = a_3;
        }

        public String getA_4() {
            return a_4;
        }

        public void setA_4(String a_4) {
            this.a_4 = a_4;
        }

        public String getA_5() {
            return a_5;
        }

        public void setA_5(String a_5) {
            this.a_5 = a_5;
        }

        public String getA_6() {
            return a_6;
        }

        public void setA_6(String a_6) {
            this.a_6 = a_6;
        }

        public String getA_7() {
            return a_7;
        }

        public void setA_7(String a_7) {
            this.a_7 = a_7;
        }

        public String getA_8() {
            return a_8;
        }

        public void setA_8(String a_8) {
            this.a_8 = a_8;
        }

        public String getA_9() {
            return a_9;
        }

        public void setA_9(String a_9) {
            this.a_9 = a_9;
        }

        public String getA_10() {
            return a_10;
        }

        public void setA_10(String a_10) {
            this.a_10 = a_10;
        }

        public String getA_11() {
            return a_11;
        }

        public void setA_11(String a_11) {
            this.a_11 = a_11;
        }

        public String getA_12() {
            return a_12;
        }

        public void setA_12(String a_12) {
            this.a_12 = a_12;
        }

        public String getA_13() {
            return a_13;
        }

        public void setA_13(String a_13) {
            this.a_13 = a_13;
        }

        public String getA_14() {
            return a_14;
        }

        public void setA_14(String a_14) {
            this.a_14 = a_14;
        }

        public String getA_15() {
            return a_15;
        }

        public void setA_15(String a_15) {
            this.a_15 = a_15;
        }

        public String getA_16() {
            return a_16;
        }

        public void setA_16(String a_16) {
            this.a_16 = a_16;
        }

        public String getA_17() {
            return a_17;
        }

        public void setA_17(String a_17) {
            this.a_17 = a_17;
        }

        public String getA_18() {
            return a_18;
        }

        public void setA_18(String a_18) {
            this.a_18 = a_18;
        }

        /**
         * getShift returns 0 when the shift was never set, the same as in the other inputs.
         */
        public int getShift() {
            return shift;
        }

        public void setShift(int shift) {
            this.shift = shift;
        }

        public boolean isIs_mengetahui() {
            return is_mengetahui;
        }

        public void setIs_mengetahui(boolean is_mengetahui) {
            this.is_mengetahui = is_mengetahui;
        }

        public String getDistrik() {
            return distrik;
        }

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }
    }

    /**
     * Unlike the three inputs, this class is not static, so each instance is bound to an enclosing
     * ClsKontaminasiLoader. It must be created as outer.new ClsKontaminasiLoaderList(), because
     * its constructor implicitly takes that enclosing instance, and a plain new
     * ClsKontaminasiLoader.ClsKontaminasiLoaderList() does not compile outside the outer class.
     */
    public class ClsKontaminasiLoaderList{
        /**
         * Holds seven strings and the shift, a subset of the input fields with no nrp, remarks,
         * photourl, checklist or mengetahui_* fields. The plural types has no counterpart in the
         * inputs; ClsKontaminasiHaulerInput uses the singular type.
         */
        public String cn, lokasi, pid, emp_name, status_kontaminasi, types, tanggal;
        /**
         * Defaults to 0 when not assigned, like the shift in the inputs.
         */
        public int shift;

        public String getCn() {
            return cn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public String getLokasi() {
            return lokasi;
        }

        public void setLokasi(String lokasi) {
            this.lokasi = lokasi;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getEmp_name() {
            return emp_name;
        }

        public void setEmp_name(String emp_name) {
            this.emp_name = emp_name;
        }

        public String getStatus_kontaminasi() {
            return status_kontaminasi;
        }

        public void setStatus_kontaminasi(String status_kontaminasi) {
            this.status_kontaminasi = status_kontaminasi;
        }

        /**
         * types holds a single String value, not a collection, and is returned exactly as it was
         * set.
         */
        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getTanggal() {
            return tanggal;
        }

        public void setTanggal(String tanggal) {
            this.tanggal = tanggal;
        }

        public int getShift() {
            return shift;
        }

        public void setShift(int shift) {
            this.shift = shift;
        }
    }
}
