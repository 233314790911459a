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
    public List<NoSs> no_ss;

    public List<NoSs> getNo_ss() {
        return no_ss;
    }

    public void setNo_ss(List<NoSs> no_ss) {
        this.no_ss = no_ss;
    }

    /** One selected SS number. */
    public class NoSs implements Serializable {
        public String nO_SS;

        public String getnO_SS() {
            return nO_SS;
        }

        public void setnO_SS(String nO_SS) {
            this.nO_SS = nO_SS;
        }
    }
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
