package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;
import com.orm.dsl.Table;

/**
 * The single stored Galrania session: the employee and the access level derived for them.
 */
@Table(name = "TBLTDOCEKSESSION")
public class tbl_t_galrania_session extends SugarRecord {
    public String nrp;
    public String nama;
    public String dept;
    public String pos_title;
    public String level;

    public tbl_t_galrania_session() {
    }

    public String getNrp() {
        return nrp;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setPos_title(String pos_title) {
        this.pos_title = pos_title;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
