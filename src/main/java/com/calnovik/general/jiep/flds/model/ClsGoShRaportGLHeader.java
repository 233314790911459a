/*
 * Holds one row: position ids and titles, each paired with a _flor counterpart, a pid, nrp, name,
 * a text value in nilai_akhir_kompetensi, department and district fields, and a period. Its fields
 * are those of ClsGoShRaportGLDetail without aspek_pid and aspek_desc. Every field is public with
 * a pass-through getter and setter. The nested ClsRaportHeader wraps a list of these rows with a
 * status flag and remarks.
 */
package com.calnovik.general.jiep.flds.model;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the stream id is derived from the class structure, so
 * adding or renaming fields can break deserializing earlier data.
 */
public class ClsGoShRaportGLHeader implements Serializable {
    public String position_id;
    public String position_id_flor;
    public String pos_title_flor;
    public String pos_title;
    public String pid;
    public String nrp;
    public String name;
    /**
     * Kept as text with no parsing; whatever string the caller sets is returned unchanged.
     */
    public String nilai_akhir_kompetensi;
    public String dept_code;
    public String dept_desc;
    public String dstrct_code;
    public String period;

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
     * As an inner class it can only be built through an enclosing ClsGoShRaportGLHeader, as
     * outer.new ClsRaportHeader(), and serializing it also writes that enclosing row.
     */
    public class ClsRaportHeader implements Serializable {
        public boolean status;
        public String remarks;

        /**
         * Starts null; the getter returns the stored list itself, not a copy.
         */
        public List<ClsGoShRaportGLHeader> raport_header;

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

        public List<ClsGoShRaportGLHeader> getRaport_header() {
            return raport_header;
        }

        public void setRaport_header(List<ClsGoShRaportGLHeader> raport_header) {
            this.raport_header = raport_header;
        }
    }
}
