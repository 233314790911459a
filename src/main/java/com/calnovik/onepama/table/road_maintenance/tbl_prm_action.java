/*
 * Sugar ORM record pairing a String pid with an int action code and its text action_desc; its
 * fields become table columns, and the accessors read or write them unchanged.
 */
package com.calnovik.onepama.table.road_maintenance;

import com.orm.SugarRecord;

public class tbl_prm_action extends SugarRecord {

    public String pid;
    public int action;
    public String action_desc;

    public int getAction() {
        return action;
    }

    public String getAction_desc() {
        return action_desc;
    }

    public String getPid() {
        return pid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setAction_desc(String action_desc) {
        this.action_desc = action_desc;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
