/*
 * Data holder with public fields and Lombok-generated accessors; its dates are java.util.Date,
 * except trans_date, which is kept as a String.
 */
package com.calnovik.general.baya.phd.model;

import lombok.Data;

import java.util.Date;

@Data
public class phdParamApproval {
    public String pid,status;
    public String file_follow_up,nrp;
    public Date date_approve,tgl_masuk;
    public boolean approve;
    public String pesan;
    public String trans_date;
}
