/*
 * Sugar ORM record pairing a param_id with its param_desc text, one row per entry, stored and read
 * through SugarRecord with plain accessors and no validation.
 */
package com.calnovik.onepama.table.tangrat;

import com.orm.SugarRecord;

public class tbl_question_feedback_cnm extends SugarRecord {
    public String param_id;
    public String param_desc;

    public tbl_question_feedback_cnm() {
    }

    public String getParam_desc() {
        return param_desc;
    }

    public String getParam_id() {
        return param_id;
    }

    public void setParam_desc(String param_desc) {
        this.param_desc = param_desc;
    }

    public void setParam_id(String param_id) {
        this.param_id = param_id;
    }
}
