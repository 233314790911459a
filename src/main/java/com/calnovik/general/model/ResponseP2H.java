/*
 * Groups flags, message strings, several lists and a nested profile into one mutable object. All
 * of its state lives in public fields. Each getter and setter only reads or writes one field, with
 * no checks, no copying and no derived values. Three inner classes hold rows of plain strings: one
 * for the unit report list, one for the history list and one for the user. Nothing is computed, so
 * whoever fills the object decides which fields mean something. Every field left unset keeps the
 * Java default: null for strings, lists and the profile, and false for the booleans.
 */
package com.calnovik.general.model;

import com.calnovik.onepama.table.general.tbl_p2h_lokasi;
import com.calnovik.onepama.table.general.tbl_p2h_menu;
import com.calnovik.onepama.table.general.tbl_p2h_pemeriksaan;
import com.calnovik.onepama.table.general.tbl_p2h_pic_dept;
import com.calnovik.onepama.table.general.tbl_p2h_unit;

import java.util.List;

public class ResponseP2H {
    /**
     * error, remarks and remark are three separate fields with separate accessors. Setting one
     * leaves the other two untouched, so a reader has to use the same one the filler used.
     */
    public String error, remarks,  remark;
    /**
     * The four flags all start false and nothing links them. A false value may have been set on
     * purpose or never set at all.
     */
    public boolean haveAccess, status, siapBerangkat, valid;

    /**
     * Each list field holds the exact reference passed to its setter, with no copy. Edits made
     * through the caller's list show up here, and edits made here show up there. A list that is
     * never set stays null, not empty.
     */
    public List<ReportUnit> listReportUnit;
    public List<HistoryP2H> listHistory;
    public List<tbl_p2h_pic_dept> listDept;
    public List<tbl_p2h_pemeriksaan> listPemeriksaan;
    public List<tbl_p2h_lokasi> listLokasi;
    public List<tbl_p2h_unit> listUnit;
    /**
     * listVersa holds tbl_p2h_menu rows. Nothing ties the field name to its element type.
     */
    public List<tbl_p2h_menu> listVersa;
    /**
     * Profile is a non-static inner class, so building one needs an enclosing instance, for
     * example outer.new Profile().
     */
    public Profile user;

    public Profile getUser() {
        return user;
    }

    /**
     * The boolean getters use the isX form, so the standard JavaBeans rules give property names
     * such as haveAccess and siapBerangkat.
     */
    public boolean isHaveAccess() {
        return haveAccess;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isSiapBerangkat() {
        return siapBerangkat;
    }

    public boolean isValid() {
        return valid;
    }

    public String getRemark() {
        return remark;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public boolean isStatus() {
        return status;
    }

    public List<HistoryP2H> getListHistory() {
        return listHistory;
    }

    public List<tbl_p2h_pic_dept> getListDept() {
        return listDept;
    }


    public void setUser(Profile user) {
        this.user = user;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setHaveAccess(boolean haveAccess) {
        this.haveAccess = haveAccess;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSiapBerangkat(boolean siapBerangkat) {
        this.siapBerangkat = siapBerangkat;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setListDept(List<tbl_p2h_pic_dept> listDept) {
        this.listDept = listDept;
    }

    public void setListHistory(List<HistoryP2H> listHistory) {
        this.listHistory = listHistory;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<tbl_p2h_pemeriksaan> getListPemeriksaan() {
        return listPemeriksaan;
    }

    public List<ReportUnit> getListReportUnit() {
        return listReportUnit;
    }

    public List<tbl_p2h_lokasi> getListLokasi() {
        return listLokasi;
    }

    public List<tbl_p2h_menu> getListVersa() {
        return listVersa;
    }

    public List<tbl_p2h_unit> getListUnit() {
        return listUnit;
    }

    public void setListLokasi(List<tbl_p2h_lokasi> listLokasi) {
        this.listLokasi = listLokasi;
    }

    public void setListPemeriksaan(List<tbl_p2h_pemeriksaan> listPemeriksaan) {
        this.listPemeriksaan = listPemeriksaan;
    }

    public void setListReportUnit(List<ReportUnit> listReportUnit) {
        this.listReportUnit = listReportUnit;
    }

    public void setListUnit(List<tbl_p2h_unit> listUnit) {
        this.listUnit = listUnit;
    }

    public void setListVersa(List<tbl_p2h_menu> listVersa) {
        this.listVersa = listVersa;
    }

    /**
     * ReportUnit is a non-static inner class. Each instance keeps a hidden reference to the
     * ResponseP2H that created it and cannot be built without one. All six values are strings,
     * including JAM, so no time parsing or checking happens here.
     */
    public class ReportUnit {
        /**
         * Getters such as getEQUIP_NO start with two capitals after the prefix.
         * java.beans.Introspector keeps such names unchanged, so the bean property names match
         * these field names exactly.
         */
        public String USER, JENIS_UNIT, EQUIP_NO, PID_P2H, STATUS, JAM;

        public String getJAM() {
            return JAM;
        }

        public String getEQUIP_NO() {
            return EQUIP_NO;
        }

        public String getPID_P2H() {
            return PID_P2H;
        }

        public String getUSER() {
            return USER;
        }

        public String getJENIS_UNIT() {
            return JENIS_UNIT;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setEQUIP_NO(String EQUIP_NO) {
            this.EQUIP_NO = EQUIP_NO;
        }

        public void setJAM(String JAM) {
            this.JAM = JAM;
        }

        public void setPID_P2H(String PID_P2H) {
            this.PID_P2H = PID_P2H;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setUSER(String USER) {
            this.USER = USER;
        }

        public void setJENIS_UNIT(String JENIS_UNIT) {
            this.JENIS_UNIT = JENIS_UNIT;
        }
    }

    /**
     * Profile is also tied to an enclosing ResponseP2H. Its five fields are free-form strings with
     * no format checks.
     */
    public class Profile {
        public String nrp;
        public String name;
        public String position_id;
        public String pos_title;
        public String distrik;

        public String getDistrik() {
            return distrik;
        }

        public String getName() {
            return name;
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

        public void setDistrik(String distrik) {
            this.distrik = distrik;
        }

        public void setName(String name) {
            this.name = name;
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
    }

    /**
     * HistoryP2H repeats four of ReportUnit's fields, adds TANGGAL and lacks USER and PID_P2H. The
     * two classes share no supertype, so turning one into the other means copying the matching
     * fields by hand.
     */
    public class HistoryP2H {
        /**
         * TANGGAL and JAM are separate strings. Nothing here combines or orders them, so sorting
         * by date and time means joining them outside this class.
         */
        public String JENIS_UNIT, JAM, STATUS, EQUIP_NO, TANGGAL;

        public String getEQUIP_NO() {
            return EQUIP_NO;
        }

        public String getJAM() {
            return JAM;
        }

        public String getJENIS_UNIT() {
            return JENIS_UNIT;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public String getTANGGAL() {
            return TANGGAL;
        }

        public void setEQUIP_NO(String EQUIP_NO) {
            this.EQUIP_NO = EQUIP_NO;
        }

        public void setJAM(String JAM) {
            this.JAM = JAM;
        }

        public void setJENIS_UNIT(String JENIS_UNIT) {
            this.JENIS_UNIT = JENIS_UNIT;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public void setTANGGAL(String TANGGAL) {
            this.TANGGAL = TANGGAL;
        }
    }
}
