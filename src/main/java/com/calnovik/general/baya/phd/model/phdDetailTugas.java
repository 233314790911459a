/*
 * Plain data holder whose fields are all public and are also reachable through the getters,
 * setters, equals, hashCode and toString generated by Lombok's @Data.
 */
package com.calnovik.general.baya.phd.model;

import lombok.Data;

import java.util.Date;

@Data
public class phdDetailTugas {
    public String pid;
    public String nrp,nama_karyawan,dept_code;
    public String distrik,domisili,predikat;
    public String gejala,keterangan;
    public String status,trans_date;
    public Date next_assesment;
    public String assesment_attachment,nama_pic,nrp_pic,file_follow_up;
    public double score;
}
