/*
 * Holds a param_id and param_desc string pair, with getters and setters that only read or assign
 * them.
 */
package com.calnovik.belnetra.model;

public class ClsListQuestionCnm {
    public String param_id,param_desc;

    public String getParam_id() {
        return param_id;
    }

    public void setParam_id(String param_id) {
        this.param_id = param_id;
    }

    public String getParam_desc() {
        return param_desc;
    }

    public void setParam_desc(String param_desc) {
        this.param_desc = param_desc;
    }
}
