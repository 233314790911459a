/*
 * Plain holder for one claim entry with status, remarks_mod and claim_date strings. claim_date is
 * kept as text and never parsed, and each field is public with a pass-through getter and setter.
 */
package com.calnovik.general.jiep.bantuan_tunjangan.model;

public class ClsKacamata {

    public String status;

    public String remarks_mod;

    public String claim_date;
    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return this.status;
    }
    public void setRemarks_mod(String remarks_mod){
        this.remarks_mod = remarks_mod;
    }
    public String getRemarks_mod(){
        return this.remarks_mod;
    }
    public void setClaim_date(String claim_date){
        this.claim_date = claim_date;
    }
    public String getClaim_date(){
        return this.claim_date;
    }

}
