/*
 * Holds an SS record's fields, and the static ClsDataSST wraps one with a status flag, a remarks
 * string, a FinalResult and a list of LstPenilaian. Each LstPenilaian holds Category entries, and
 * each Category holds Item choices, which gives a three-level tree under the wrapper. Gson's
 * SerializedName annotation maps the JSON key LstPenilaian onto the lowercase lstPenilaian field.
 * Every other field has no annotation, so under Gson's default naming it is matched by its exact
 * Java name, and renaming one leaves it unfilled without error. All accessors read or write fields
 * directly, with no checks or copies.
 */
package com.calnovik.general.jiep.new_points.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClsDataSS {
    /**
     * String fields start null and int fields start at 0 until set; nothing in this class fills
     * defaults.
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
    public String RISALAH_FILEPATH;
    public String RISALAH_FILENAME;
    public String DISTRIK;
    public String CATATAN_PROSES;
    /**
     * Fields from DOC_POSITION_ID onward have no counterpart in ClsCreateSS, and ClsCreateSS's
     * FILEPATH_IMP, FILENAME_IMP and inputPenilaian have none here, so code copying between the
     * two classes must handle those fields separately.
     */
    public String DOC_POSITION_ID;
    public String ID_FILENAME;
    public String DOC_POSITION_STATUS;
    /**
     * user_action is an int, so it reads 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    public int user_action;
    public String FILENAME;
    public String POST_TITLLE_MD;
    public String POST_TITLLE_DH;
    public String POST_TITLLE_SH;
    public String POST_TITLLE_PM;

    /**
     * ask1 to ask8 match the same-named int fields in ClsCreateSS one to one.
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
     * These three lists use the same element types and field names as in ClsCreateSS.
     */
    public List<ClsTangible> arr_TBL_T_TANGIBLE_SS_MANFAAT;
    public List<ClsTangible> arr_TBL_T_TANGIBLE_SS_BIAYA;
    public List<ClsIntangible> arr_INTANGIBLE_SS;

    /**
     * Static nested class, so it can be created without a ClsDataSS. status defaults to false and
     * the other four fields to null, so check them before use.
     */
    public static class ClsDataSST {

        public ClsDataSS data;
        public boolean status;
        public String remarks;
        /**
         * The field shares the name FinalResult with its type, so the type is written qualified as
         * ClsDataSS.FinalResult. Under Gson's default naming, this field reads the JSON key
         * FinalResult.
         */
        public ClsDataSS.FinalResult FinalResult;
        /**
         * Needed because the field name starts lowercase while the key starts uppercase. Without
         * it, Gson would look for lstPenilaian and leave the list null.
         */
        @SerializedName("LstPenilaian")
        public List<ClsDataSS.LstPenilaian> lstPenilaian;


        /**
         * Returns null until data is set, because no constructor assigns it.
         */
        public ClsDataSS getData() {
            return data;
        }

        public void setData(ClsDataSS data) {
            this.data = data;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public ClsDataSS.FinalResult getFinalResult() {
            return FinalResult;
        }

        /**
         * The parameter differs from the field only in case, so this plain assignment writes the
         * field without needing this.
         */
        public void setFinalResult(ClsDataSS.FinalResult finalResult) {
            FinalResult = finalResult;
        }

        /**
         * The short name LstPenilaian resolves to ClsDataSS.LstPenilaian because this wrapper is
         * nested inside ClsDataSS.
         */
        public List<LstPenilaian> getLstPenilaian() {
            return lstPenilaian;
        }

        public void setLstPenilaian(List<LstPenilaian> lstPenilaian) {
            this.lstPenilaian = lstPenilaian;
        }

    }

    /**
     * Inner class for one category, holding an id, a text and its Category list. It is non-static,
     * so building one by hand needs outer.new LstPenilaian() on a ClsDataSS.
     */
    public class LstPenilaian {

        public int category_id;
        public String category_desc;
        /**
         * Null until set; no uniqueness or order is enforced on the entries.
         */
        public List<Category> category;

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

        public List<Category> getCategory() {
            return category;
        }

        public void setCategory(List<Category> category) {
            this.category = category;
        }
    }

    /**
     * Inner class for one entry with its own id, text and bobot, a nested list of Item choices and
     * two independent flags.
     */
    public class Category {
        public int items_id;
        public String items_desc;
        public int bobot;
        /**
         * Item is itself an inner class of Category, so creating one by hand takes a Category
         * instance, as in category.new Item().
         */
        public List<Item> items;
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

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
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

        /**
         * One choice with a text, an int value and an is_selected flag. Nothing here keeps a
         * single Item selected per list, so several or none may be true.
         */
        public class Item {
            public String text;
            public int value;
            public boolean is_selected;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public boolean isIs_selected() {
                return is_selected;
            }

            public void setIs_selected(boolean is_selected) {
                this.is_selected = is_selected;
            }
        }
    }

    /**
     * Inner class with two ints and two strings; when not set, the ints read 0 and the strings
     * read null.
     */
    public class FinalResult {
        public int final_nilai;
        public String final_grade;
        public String final_kategori;
        public int final_reward;

        public int getFinal_nilai() {
            return final_nilai;
        }

        public void setFinal_nilai(int final_nilai) {
            this.final_nilai = final_nilai;
        }

        public String getFinal_grade() {
            return final_grade;
        }

        public void setFinal_grade(String final_grade) {
            this.final_grade = final_grade;
        }

        public String getFinal_kategori() {
            return final_kategori;
        }

        public void setFinal_kategori(String final_kategori) {
            this.final_kategori = final_kategori;
        }

        public int getFinal_reward() {
            return final_reward;
        }

        public void setFinal_reward(int final_reward) {
            this.final_reward = final_reward;
        }
    }

    /**
     * The accessors from here to the end are direct field reads and writes in declaration order,
     * with no validation.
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

    public String getDOC_POSITION_ID() {
        return DOC_POSITION_ID;
    }

    public void setDOC_POSITION_ID(String DOC_POSITION_ID) {
        this.DOC_POSITION_ID = DOC_POSITION_ID;
    }

    public String getID_FILENAME() {
        return ID_FILENAME;
    }

    public void setID_FILENAME(String ID_FILENAME) {
        this.ID_FILENAME = ID_FILENAME;
    }

    public String getDOC_POSITION_STATUS() {
        return DOC_POSITION_STATUS;
    }

    public void setDOC_POSITION_STATUS(String DOC_POSITION_STATUS) {
        this.DOC_POSITION_STATUS = DOC_POSITION_STATUS;
    }

    public int getUser_action() {
        return user_action;
    }

    public void setUser_action(int user_action) {
        this.user_action = user_action;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getPOST_TITLLE_MD() {
        return POST_TITLLE_MD;
    }

    public void setPOST_TITLLE_MD(String POST_TITLLE_MD) {
        this.POST_TITLLE_MD = POST_TITLLE_MD;
    }

    public String getPOST_TITLLE_DH() {
        return POST_TITLLE_DH;
    }

    public void setPOST_TITLLE_DH(String POST_TITLLE_DH) {
        this.POST_TITLLE_DH = POST_TITLLE_DH;
    }

    public String getPOST_TITLLE_SH() {
        return POST_TITLLE_SH;
    }

    public void setPOST_TITLLE_SH(String POST_TITLLE_SH) {
        this.POST_TITLLE_SH = POST_TITLLE_SH;
    }

    public String getPOST_TITLLE_PM() {
        return POST_TITLLE_PM;
    }

    public void setPOST_TITLLE_PM(String POST_TITLLE_PM) {
        this.POST_TITLLE_PM = POST_TITLLE_PM;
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
     * Returns the stored list itself, so edits made through it change this object.
     */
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
     * Stores the caller's list without copying; null is accepted and simply clears the field.
     */
    public void setArr_INTANGIBLE_SS(List<ClsIntangible> arr_INTANGIBLE_SS) {
        this.arr_INTANGIBLE_SS = arr_INTANGIBLE_SS;
    }
}
