/*
 * Holds one employee row as a Sugar ORM record: SugarRecord maps the public fields to table
 * columns and supplies the row id and persistence calls, while the accessors only read or assign
 * those fields, with no checks.
 */
package com.calnovik.onepama.table.omp;

import com.orm.SugarRecord;

public class tbl_data_employee extends SugarRecord {
    public String nrp,position ,name,dstrct_code;
    /**
     * gpid is a primitive int, so a new instance holds 0 until it is set, while the String fields
     * start as null.
     */
    public int gpid;

    public String getDstrct_code() {
        return dstrct_code;
    }

    public int getGpid() {
        return gpid;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPosition() {
        return position;
    }

    public void setDstrct_code(String dstrct_code){
        this.dstrct_code=dstrct_code;
    }
    public void setGpid(int gpid){
        this.gpid=gpid;
    }
    public void setName(String name){
        this.name=name;
    }
    public void setNrp(String nrp){
        this.nrp=nrp;
    }
    public void setPosition(String position){
        this.position=position;
    }
}
