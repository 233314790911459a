package com.calnovik.new_points.model;

import java.io.Serializable;
import java.util.List;

/**
 * The SS approval action sent by PostActionManagement.
 */
public class ClsSubmitSSApproval implements Serializable {
    public String action;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
    public String no_ss;

    public String getNo_ss() {
        return no_ss;
    }

    public void setNo_ss(String no_ss) {
        this.no_ss = no_ss;
    }
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
