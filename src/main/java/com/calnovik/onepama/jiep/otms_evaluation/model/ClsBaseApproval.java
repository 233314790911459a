package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.io.Serializable;

/**
 * A row waiting for approval: its pid is what the approval submits send.
 */
public class ClsBaseApproval implements Serializable {
    public String pid;

    public String getPid() {
        return pid;
    }
}
