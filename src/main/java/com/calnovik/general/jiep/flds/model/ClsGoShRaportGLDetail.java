/*
 * Holds one row: position ids and titles, each with a _flor counterpart, a pid, aspek_pid and
 * aspek_desc, nrp and name, a text value in nilai_akhir_kompetensi, department and district
 * fields, and a period. It has the same fields as ClsGoShRaportGLHeader plus aspek_pid and
 * aspek_desc. Getters and setters pass values through unchanged. The nested ClsRaportDetail wraps
 * a list of these rows with a status flag and remarks.
 */
package com.calnovik.general.jiep.flds.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one is computed from the class structure. It
 * changes when fields change, which breaks reading older serialized data.
 */
public class ClsGoShRaportGLDetail implements Serializable {
    public String position_id;
    public String position_id_flor;
    public String pos_title_flor;
    public String pos_title;
    public String pid;
    /**
     * Numeric, unlike the String pid above; it is 0 when never set.
     */
    public int aspek_pid;
    public String aspek_desc;
    public String nrp;
    public String name;
    /**
     * Held as a String, so no numeric parsing, rounding or range check happens here; a non-numeric
     * value is stored as given.
     */
    public String nilai_akhir_kompetensi;
    public String dept_code;
    public String dept_desc;
    public String dstrct_code;
    public String period;

    public String getAspek_desc() {
        return aspek_desc;
    }

    public int getAspek_pid() {
        return aspek_pid;
    }

    public String getDept_code() {
        return dept_code;
    }

    public String getDept_desc() {
        return dept_desc;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public String getName() {
        return name;
    }

    public String getNilai_akhir_kompetensi() {
        return nilai_akhir_kompetensi;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPeriod() {
        return period;
    }

    public String getPid() {
        return pid;
    }

    public String getPos_title() {
        return pos_title;
    }

    public String getPos_title_flor() {
        return pos_title_flor;
    }

    public String getPosition_id() {
        return position_id;
    }

    public String getPosition_id_flor() {
        return position_id_flor;
    }

    public void setAspek_desc(String aspek_desc) {
        this.aspek_desc = aspek_desc;
    }

    public void setAspek_pid(int aspek_pid) {
        this.aspek_pid = aspek_pid;
    }

    public void setDept_code(String dept_code) {
        this.dept_code = dept_code;
    }

    public void setDept_desc(String dept_desc) {
        this.dept_desc = dept_desc;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNilai_akhir_kompetensi(String nilai_akhir_kompetensi) {
        this.nilai_akhir_kompetensi = nilai_akhir_kompetensi;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public void setPos_title_flor(String pos_title_flor) {
        this.pos_title_flor = pos_title_flor;
    }

    public void setPosition_id(String position_id) {
        this.position_id = position_id;
    }

    public void setPosition_id_flor(String position_id_flor) {
        this.position_id_flor = position_id_flor;
    }
    /**
     * Non-static inner class: it needs an enclosing ClsGoShRaportGLDetail to be created. Java
     * serialization writes that enclosing instance too, which works because the outer class is
     * also Serializable.
     */
    public class ClsRaportDetail implements Serializable{
        public boolean status;
        public String remarks;

        /**
         * Stored by reference; the getter returns this same list.
         */
        public List<ClsGoShRaportGLDetail> raport_detail;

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

        public List<ClsGoShRaportGLDetail> getRaport_detail() {
            return raport_detail;
        }

        public void setRaport_detail(List<ClsGoShRaportGLDetail> raport_detail) {
            this.raport_detail = raport_detail;
        }
    }
}
