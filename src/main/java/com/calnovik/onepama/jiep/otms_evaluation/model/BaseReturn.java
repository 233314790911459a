package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.io.Serializable;

/**
 * The evaluation service's reply frame: the status flag and the server's remarks, which the
 * screens show after a submit; each list reply extends it with its data.
 */
public class BaseReturn implements Serializable {
    public boolean status;
    public String remarks;

    public boolean isStatus() {
        return status;
    }
}
