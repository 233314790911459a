/*
 * Carries the same fields as phdParamApproval except pesan, with accessors and equals generated by
 * Lombok's @Data.
 */
package com.calnovik.general.baya.phd.model;

import lombok.Data;

import java.util.Date;

@Data
public class phd_param_penugasan {
    public String pid,status;
    public String file_follow_up,nrp;
    public Date date_approve,tgl_masuk;
    public boolean approve;
    public String trans_date;
}
