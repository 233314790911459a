package com.calnovik.onepama.table.tma;

import com.orm.SugarRecord;
import app.util.ApiContainer;

/**
 * Row bean mixing styles: only getPatternid and getTur use nullToBlank; the other string getters return
 * null when unset.
 */
public class tbl_vwtyrelocinfo extends SugarRecord {
    /**
     * currlife and currtread are primitive ints and read as 0 when the source is null or unset.
     */
    public int currlife;
    public String currloc;
    public int currtread;
    public String flag;
    public String patternid;
    public String specificationid;
    public String tur;
    public String tyresn;

    public tbl_vwtyrelocinfo() {
    }

    public int getCurrlife() {
        return currlife;
    }

    public String getCurrloc() {
        return currloc;
    }

    public int getCurrtread() {
        return currtread;
    }

    /**
     * Returned raw, may be null.
     */
    public String getFlag() {
        return flag;
    }

    /**
     * Passed through nullToBlank, unlike currloc, flag, specificationid and tyresn.
     */
    public String getPatternid() {
        return ApiContainer.nullToBlank(patternid);
    }

    public String getSpecificationid() {
        return specificationid;
    }

    /**
     * Passed through nullToBlank; the field itself may still be null.
     */
    public String getTur() {
        return ApiContainer.nullToBlank(tur);
    }

    /**
     * Returned raw without nullToBlank; may be null.
     */
    public String getTyresn() {
        return tyresn;
    }

    public void setCurrlife(int currlife) {
        this.currlife = currlife;
    }

    public void setCurrloc(String currloc) {
        this.currloc = currloc;
    }

    /**
     * Any int is accepted; no range check.
     */
    public void setCurrtread(int currtread) {
        this.currtread = currtread;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPatternid(String patternid) {
        this.patternid = patternid;
    }

    public void setSpecificationid(String specificationid) {
        this.specificationid = specificationid;
    }

    public void setTur(String tur) {
        this.tur = tur;
    }

    public void setTyresn(String tyresn) {
        this.tyresn = tyresn;
    }
}
