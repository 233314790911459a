/*
 * Holds one Sugar ORM row pairing dstrctcode, name, nrp and pos under a posmapid text key, with a
 * plain getter and setter for each field and no validation.
 */
package com.calnovik.onepama.table.occ;

import com.orm.SugarRecord;

public class tbl_occposmap extends SugarRecord {
    public String dstrctcode,name,nrp,pos,posmapid;
    /**
     * Defaults to 0 on a new instance, so an unset recap reads as 0.
     */
    public int recap;

    public String getDstrctcode() {
        return dstrctcode;
    }

    public String getName() {
        return name;
    }

    public String getNrp() {
        return nrp;
    }

    public String getPos() {
        return pos;
    }

    public String getPosmapid() {
        return posmapid;
    }

    public int getRecap() {
        return recap;
    }

    public void setDstrctcode(String dstrctcode) {
        this.dstrctcode = dstrctcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setPosmapid(String posmapid) {
        this.posmapid = posmapid;
    }

    public void setRecap(int recap) {
        this.recap = recap;
    }
}
