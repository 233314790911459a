/*
 * Stores one woclass row for Sugar ORM: an int pid, an int woclass code and its description, each
 * read or assigned without checks.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_woclass extends SugarRecord {
    /**
     * pid is an int here, while the other tables in this package that have a pid keep it as a
     * String.
     */
    public int pid;
    public int woclass;
    public String woclassdesc;

    public int getPid() {
        return pid;
    }
    public int getWoclass() {
        return woclass;
    }
    public String getWoclassdesc() {
        return woclassdesc;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
    public void setWoclass(int woclass) {
        this.woclass = woclass;
    }
    public void setWoclassdesc(String woclassdesc) {
        this.woclassdesc = woclassdesc;
    }
}
