/*
 * Parameter holder mixing String and boolean q fields; any boolean left unset reads as false.
 */
package com.calnovik.general.baya.phd.model;

import lombok.Data;

@Data
public class phd_param_input_assesment {
    public String nrp,q1,q1s;
    public boolean q2,q3;
    public String q4;
    public boolean q5,q6;
    public String q7;
    public boolean q8,q9;
    public String district,trans_date,pid;
}
