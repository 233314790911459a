/*
 * Holds one SS record as public mutable fields with plain get/set pairs, plus nested types for a
 * wrapper and for a category-with-items tree. Every accessor reads or writes its field directly
 * with no checks, copies or defaults, so unset strings stay null, the ask counters stay 0 and
 * lists stay null. The static ClsCreateSST pairs one ClsCreateSS with a status flag, while the
 * inner classes inputPenilaian and inputItemsCategory nest items under a category. Because the
 * fields are public, callers may skip the accessors, and both routes see the same state.
 */
package com.calnovik.general.jiep.new_points.model;

import java.util.List;

public class ClsCreateSS {

    /**
     * Static nested class, so it can be created without a ClsCreateSS instance; it pairs a
     * ClsCreateSS in dataUser with a boolean status that stays false until set.
     */
    public static class ClsCreateSST {
        /**
         * Held by reference: setDataUser stores the passed object itself, so later changes to that
         * object show through getDataUser.
         */
        public ClsCreateSS dataUser;
        public boolean status;

        /**
         * Returns null until setDataUser runs, because no constructor assigns it.
         */
        public ClsCreateSS getDataUser() {
            return dataUser;
        }

        public void setDataUser(ClsCreateSS dataUser) {
            this.dataUser = dataUser;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing ClsCreateSS, as in
     * outer.new inputItemsCategory(). When not set, its ints read 0 and its flags read false.
     */
    public class inputItemsCategory {

        public int items_id;
        public String items_desc;
        /**
         * bobot and value are independent ints; nothing here links value to bobot or bounds either
         * one.
         */
        public int bobot;
        public int value;
        /**
         * The two flags are independent: setting is_cbx_checked leaves can_deactived unchanged,
         * and the reverse.
         */
        public boolean is_cbx_checked;
        public boolean can_deactived;

        public int getItems_id() {
            return items_id;
        }

        public void setItems_id(int items_id) {
            this.items_id = items_id;
        }

        public String getItems_desc() {
            return items_desc;
        }

        public void setItems_desc(String items_desc) {
            this.items_desc = items_desc;
        }

        public int getBobot() {
            return bobot;
        }

        public void setBobot(int bobot) {
            this.bobot = bobot;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public boolean isIs_cbx_checked() {
            return is_cbx_checked;
        }

        public void setIs_cbx_checked(boolean is_cbx_checked) {
            this.is_cbx_checked = is_cbx_checked;
        }

        public boolean isCan_deactived() {
            return can_deactived;
        }

        public void setCan_deactived(boolean can_deactived) {
            this.can_deactived = can_deactived;
        }
    }

    /**
     * Inner class that groups one category id and text with its list of inputItemsCategory
     * entries; like its sibling, it needs an enclosing ClsCreateSS to construct.
     */
    public class inputPenilaian {

        public int category_id;
        public String category_desc;
        /**
         * Null until set. setCategory keeps the caller's reference, and the list may hold any
         * number of items, duplicates included.
         */
        public List<inputItemsCategory> category;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCategory_desc() {
            return category_desc;
        }

        public void setCategory_desc(String category_desc) {
            this.category_desc = category_desc;
        }

        public List<inputItemsCategory> getCategory() {
            return category;
        }

        /**
         * Replaces the reference only; the previous list is neither cleared nor merged.
         */
        public void setCategory(List<inputItemsCategory> category) {
            this.category = category;
        }
    }

    /**
     * Every String field below starts null, and no accessor trims, validates or substitutes a
     * value, so callers must handle null themselves.
     */
    public String NO_SS;
    public String JUDUL;
    public String IDE;
    public String JENIS_SS_CODE;
    public String JENIS_SS_DESC;
    public String MASALAH;
    public String PM_NRP;
    public String PM_NAME;
    public String SECT_HEAD_NRP;
    public String SECT_HEAD_NAME;
    public String DEPT_HEAD_NRP;
    public String DEPT_HEAD_NAME;
    public String MD_OFFICER_NRP;
    public String MD_OFFICER_NAME;
    public String DIV;
    public String DEPT;
    public String NRP;
    public String NAMA;
    public String PERUSAHAAN;
    public String TUJUAN_SS;
    public String KRITERIA1;
    public String KRITERIA2;
    /**
     * Paths and names come as two separate pairs, RISALAH_ and _IMP; each value is set on its own,
     * so nothing keeps a path matched to its name.
     */
    public String RISALAH_FILEPATH;
    public String RISALAH_FILENAME;
    public String FILEPATH_IMP;
    public String FILENAME_IMP;
    public String DISTRIK;
    public String CATATAN_PROSES;
    /**
     * ask1 to ask8 default to 0, so an unset one cannot be told apart from an explicit 0.
     */
    public int ask1;
    public int ask2;
    public int ask3;
    public int ask4;
    public int ask5;
    public int ask6;
    public int ask7;
    public int ask8;
    /**
     * Typed as a list of ClsItemCategorySelect, not of the nested inputPenilaian class that shares
     * its name; the getter and setter for this field use the same ClsItemCategorySelect type.
     */
    public List<ClsItemCategorySelect> inputPenilaian;
    /**
     * Both ClsTangible lists share one element type, so only the field used separates MANFAAT
     * entries from BIAYA entries.
     */
    public List<ClsTangible> arr_TBL_T_TANGIBLE_SS_MANFAAT;
    public List<ClsTangible> arr_TBL_T_TANGIBLE_SS_BIAYA;
    public List<ClsIntangible> arr_INTANGIBLE_SS;

    /**
     * The accessors from here to the end are plain reads and writes in field order, with no side
     * effects.
     */
    public String getNO_SS() {
        return NO_SS;
    }

    public void setNO_SS(String NO_SS) {
        this.NO_SS = NO_SS;
    }

    public String getJUDUL() {
        return JUDUL;
    }

    public void setJUDUL(String JUDUL) {
        this.JUDUL = JUDUL;
    }

    public String getIDE() {
        return IDE;
    }

    public void setIDE(String IDE) {
        this.IDE = IDE;
    }

    public String getJENIS_SS_CODE() {
        return JENIS_SS_CODE;
    }

    public void setJENIS_SS_CODE(String JENIS_SS_CODE) {
        this.JENIS_SS_CODE = JENIS_SS_CODE;
    }

    public String getJENIS_SS_DESC() {
        return JENIS_SS_DESC;
    }

    public void setJENIS_SS_DESC(String JENIS_SS_DESC) {
        this.JENIS_SS_DESC = JENIS_SS_DESC;
    }

    public String getMASALAH() {
        return MASALAH;
    }

    public void setMASALAH(String MASALAH) {
        this.MASALAH = MASALAH;
    }

    public String getPM_NRP() {
        return PM_NRP;
    }

    public void setPM_NRP(String PM_NRP) {
        this.PM_NRP = PM_NRP;
    }

    public String getPM_NAME() {
        return PM_NAME;
    }

    public void setPM_NAME(String PM_NAME) {
        this.PM_NAME = PM_NAME;
    }

    public String getSECT_HEAD_NRP() {
        return SECT_HEAD_NRP;
    }

    public void setSECT_HEAD_NRP(String SECT_HEAD_NRP) {
        this.SECT_HEAD_NRP = SECT_HEAD_NRP;
    }

    public String getSECT_HEAD_NAME() {
        return SECT_HEAD_NAME;
    }

    public void setSECT_HEAD_NAME(String SECT_HEAD_NAME) {
        this.SECT_HEAD_NAME = SECT_HEAD_NAME;
    }

    public String getDEPT_HEAD_NRP() {
        return DEPT_HEAD_NRP;
    }

    public void setDEPT_HEAD_NRP(String DEPT_HEAD_NRP) {
        this.DEPT_HEAD_NRP = DEPT_HEAD_NRP;
    }

    public String getDEPT_HEAD_NAME() {
        return DEPT_HEAD_NAME;
    }

    public void setDEPT_HEAD_NAME(String DEPT_HEAD_NAME) {
        this.DEPT_HEAD_NAME = DEPT_HEAD_NAME;
    }

    public String getMD_OFFICER_NRP() {
        return MD_OFFICER_NRP;
    }

    public void setMD_OFFICER_NRP(String MD_OFFICER_NRP) {
        this.MD_OFFICER_NRP = MD_OFFICER_NRP;
    }

    public String getMD_OFFICER_NAME() {
        return MD_OFFICER_NAME;
    }

    public void setMD_OFFICER_NAME(String MD_OFFICER_NAME) {
        this.MD_OFFICER_NAME = MD_OFFICER_NAME;
    }

    public String getDIV() {
        return DIV;
    }

    public void setDIV(String DIV) {
        this.DIV = DIV;
    }

    public String getDEPT() {
        return DEPT;
    }

    public void setDEPT(String DEPT) {
        this.DEPT = DEPT;
    }

    public String getNRP() {
        return NRP;
    }

    public void setNRP(String NRP) {
        this.NRP = NRP;
    }

    public String getNAMA() {
        return NAMA;
    }

    public void setNAMA(String NAMA) {
        this.NAMA = NAMA;
    }

    public String getPERUSAHAAN() {
        return PERUSAHAAN;
    }

    public void setPERUSAHAAN(String PERUSAHAAN) {
        this.PERUSAHAAN = PERUSAHAAN;
    }

    public String getTUJUAN_SS() {
        return TUJUAN_SS;
    }

    public void setTUJUAN_SS(String TUJUAN_SS) {
        this.TUJUAN_SS = TUJUAN_SS;
    }

    public String getKRITERIA1() {
        return KRITERIA1;
    }

    public void setKRITERIA1(String KRITERIA1) {
        this.KRITERIA1 = KRITERIA1;
    }

    public String getKRITERIA2() {
        return KRITERIA2;
    }

    public void setKRITERIA2(String KRITERIA2) {
        this.KRITERIA2 = KRITERIA2;
    }

    public String getRISALAH_FILEPATH() {
        return RISALAH_FILEPATH;
    }

    public void setRISALAH_FILEPATH(String RISALAH_FILEPATH) {
        this.RISALAH_FILEPATH = RISALAH_FILEPATH;
    }

    public String getRISALAH_FILENAME() {
        return RISALAH_FILENAME;
    }

    public void setRISALAH_FILENAME(String RISALAH_FILENAME) {
        this.RISALAH_FILENAME = RISALAH_FILENAME;
    }

    public String getFILEPATH_IMP() {
        return FILEPATH_IMP;
    }

    public void setFILEPATH_IMP(String FILEPATH_IMP) {
        this.FILEPATH_IMP = FILEPATH_IMP;
    }

    public String getFILENAME_IMP() {
        return FILENAME_IMP;
    }

    public void setFILENAME_IMP(String FILENAME_IMP) {
        this.FILENAME_IMP = FILENAME_IMP;
    }

    public String getDISTRIK() {
        return DISTRIK;
    }

    public void setDISTRIK(String DISTRIK) {
        this.DISTRIK = DISTRIK;
    }

    public String getCATATAN_PROSES() {
        return CATATAN_PROSES;
    }

    public void setCATATAN_PROSES(String CATATAN_PROSES) {
        this.CATATAN_PROSES = CATATAN_PROSES;
    }

    public int getAsk1() {
        return ask1;
    }

    public void setAsk1(int ask1) {
        this.ask1 = ask1;
    }

    public int getAsk2() {
        return ask2;
    }

    public void setAsk2(int ask2) {
        this.ask2 = ask2;
    }

    public int getAsk3() {
        return ask3;
    }

    public void setAsk3(int ask3) {
        this.ask3 = ask3;
    }

    public int getAsk4() {
        return ask4;
    }

    public void setAsk4(int ask4) {
        this.ask4 = ask4;
    }

    public int getAsk5() {
        return ask5;
    }

    public void setAsk5(int ask5) {
        this.ask5 = ask5;
    }

    public int getAsk6() {
        return ask6;
    }

    public void setAsk6(int ask6) {
        this.ask6 = ask6;
    }

    public int getAsk7() {
        return ask7;
    }

    public void setAsk7(int ask7) {
        this.ask7 = ask7;
    }

    public int getAsk8() {
        return ask8;
    }

    public void setAsk8(int ask8) {
        this.ask8 = ask8;
    }

    /**
     * Returns the live list, so adding to it changes this object's state without calling a setter.
     */
    public List<ClsItemCategorySelect> getInputPenilaian() {
        return inputPenilaian;
    }

    /**
     * Replaces the whole list reference. Passing null clears it, and the caller's list is shared
     * rather than copied.
     */
    public void setInputPenilaian(List<ClsItemCategorySelect> inputPenilaian) {
        this.inputPenilaian = inputPenilaian;
    }

    public List<ClsTangible> getArr_TBL_T_TANGIBLE_SS_MANFAAT() {
        return arr_TBL_T_TANGIBLE_SS_MANFAAT;
    }

    public void setArr_TBL_T_TANGIBLE_SS_MANFAAT(List<ClsTangible> arr_TBL_T_TANGIBLE_SS_MANFAAT) {
        this.arr_TBL_T_TANGIBLE_SS_MANFAAT = arr_TBL_T_TANGIBLE_SS_MANFAAT;
    }

    public List<ClsTangible> getArr_TBL_T_TANGIBLE_SS_BIAYA() {
        return arr_TBL_T_TANGIBLE_SS_BIAYA;
    }

    public void setArr_TBL_T_TANGIBLE_SS_BIAYA(List<ClsTangible> arr_TBL_T_TANGIBLE_SS_BIAYA) {
        this.arr_TBL_T_TANGIBLE_SS_BIAYA = arr_TBL_T_TANGIBLE_SS_BIAYA;
    }

    public List<ClsIntangible> getArr_INTANGIBLE_SS() {
        return arr_INTANGIBLE_SS;
    }

    /**
     * Like the other list setters, this keeps the caller's list, so later edits the caller makes
     * show up here.
     */
    public void setArr_INTANGIBLE_SS(List<ClsIntangible> arr_INTANGIBLE_SS) {
        this.arr_INTANGIBLE_SS = arr_INTANGIBLE_SS;
    }
}
