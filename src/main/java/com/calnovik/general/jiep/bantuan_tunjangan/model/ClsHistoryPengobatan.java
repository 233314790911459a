/*
 * Plain holder for one history record: header, body and footer text plus the empno, pid, paid,
 * tlhmoshr and tgl strings. Every field is public and has a getter and setter that store or return
 * it unchanged, with no validation, parsing or defaults. Each value stays null until set, and any
 * string, including an empty one, is accepted. ClsInfoTunjangan keeps a list of these records.
 */
package com.calnovik.general.jiep.bantuan_tunjangan.model;

public class ClsHistoryPengobatan {

    public String text_header;

    public String text_body;

    public String empno;

    public String pid;

    public String text_footer;

    public String paid;

    public String tlhmoshr;

    public String tgl;



    public void setEmpno(String empno){
        this.empno = empno;
    }
    public String getEmpno(){
        return this.empno;
    }
    public void setPaid(String paid){
        this.paid = paid;
    }
    public String getPaid(){
        return this.paid;
    }
    public void setPid(String pid){
        this.pid = pid;
    }
    public String getPid(){
        return this.pid;
    }
    public void setText_body(String text_body){
        this.text_body = text_body;
    }
    public String getText_body(){
        return this.text_body;
    }
    public void setText_footer(String text_footer){
        this.text_footer = text_footer;
    }
    public String getText_footer(){
        return this.text_footer;
    }
    public void setText_header(String text_header){
        this.text_header = text_header;
    }
    public String getText_header(){
        return this.text_header;
    }
    public void setTgl(String tgl){
        this.tgl = tgl;
    }
    public String getTgl(){
        return this.tgl;
    }
    public void setTlhmoshr(String tlhmoshr){
        this.tlhmoshr = tlhmoshr;
    }
    public String getTlhmoshr(){
        return this.tlhmoshr;
    }

}
