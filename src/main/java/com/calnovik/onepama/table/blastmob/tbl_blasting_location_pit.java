/*
 * Holds one pit location row for Sugar ORM: a pit code and description, a created_at string, user
 * input, update and delete time strings, an IsDeleted value and a district code. Fields are
 * public, several with upper-case names, and each getter/setter pair only reads or assigns its
 * field.
 */
package com.calnovik.onepama.table.blastmob;

import com.orm.SugarRecord;

public class tbl_blasting_location_pit extends SugarRecord {

    public String created_at;
    /**
     * Sugar ORM takes column names from field names, so renaming one of these upper-case fields
     * changes the column it maps to.
     */
    public String MPPITKODE;
    public String MPPITKETERANGAN;
    public String UserInputTime;
    public String UserLastUpdateTime;
    public String UserDeleteTime;
    /**
     * IsDeleted is a String, unlike the int flags in the other tables, so tests on it compare
     * text. Setting UserDeleteTime does not change it.
     */
    public String IsDeleted;
    public String dstrct_code;

    /**
     * This no-argument constructor is kept for Sugar ORM to create instances when it reads rows.
     */
    public tbl_blasting_location_pit(){

    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMPPITKODE() {
        return MPPITKODE;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it, the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setMPPITKODE(String MPPITKODE) {
        this.MPPITKODE = MPPITKODE;
    }

    public String getMPPITKETERANGAN() {
        return MPPITKETERANGAN;
    }

    public void setMPPITKETERANGAN(String MPPITKETERANGAN) {
        this.MPPITKETERANGAN = MPPITKETERANGAN;
    }

    public String getUserInputTime() {
        return UserInputTime;
    }

    /**
     * The parameter starts in lower case, so the bare name UserInputTime refers to the field. If
     * the parameter were renamed to match the field, this. would be needed.
     */
    public void setUserInputTime(String userInputTime) {
        UserInputTime = userInputTime;
    }

    public String getUserLastUpdateTime() {
        return UserLastUpdateTime;
    }

    public void setUserLastUpdateTime(String userLastUpdateTime) {
        UserLastUpdateTime = userLastUpdateTime;
    }

    public String getUserDeleteTime() {
        return UserDeleteTime;
    }

    public void setUserDeleteTime(String userDeleteTime) {
        UserDeleteTime = userDeleteTime;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    /**
     * The same case rule applies here: isDeleted is the parameter and IsDeleted is the field.
     */
    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    public String getDstrct_code() {
        return dstrct_code;
    }

    public void setDstrct_code(String dstrct_code) {
        this.dstrct_code = dstrct_code;
    }
}
