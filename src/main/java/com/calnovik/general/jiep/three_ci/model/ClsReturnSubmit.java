/*
 * Reports the outcome of a submit: remarks, an inspection_value_monthly string, a status flag, two
 * string lists named failed_pid and list_failed, and ten lists of table rows from
 * com.calnovik.onepama.table.general, one per row type (land_clearing, soil_stockpile, stockpile,
 * dci, dci_mud, fci_coal, fci_mud, fci_ob, fci_topsoil and pipe). Each field is public and paired
 * with a getter and setter that touch only that field, so nothing here ties the lists together or
 * checks them; any link between failed_pid, list_failed and the row lists is left to the code that
 * fills this object.
 */
package com.calnovik.general.jiep.three_ci.model;

import com.calnovik.onepama.table.general.tbl_t_dci;
import com.calnovik.onepama.table.general.tbl_t_dci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_coal;
import com.calnovik.onepama.table.general.tbl_t_fci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_ob;
import com.calnovik.onepama.table.general.tbl_t_fci_topsoil;
import com.calnovik.onepama.table.general.tbl_t_land_clearing;
import com.calnovik.onepama.table.general.tbl_t_pipe;
import com.calnovik.onepama.table.general.tbl_t_soil_stockpile;
import com.calnovik.onepama.table.general.tbl_t_stockpile;

import java.util.List;

public class ClsReturnSubmit {
    /**
     * inspection_value_monthly is kept as a String, so any number in it stays text here and this
     * class never parses it.
     */
    public String remarks, inspection_value_monthly;
    public boolean status;
    /**
     * failed_pid and list_failed are separate lists; a caller may set one without the other, and
     * either reads null until set.
     */
    public List<String> failed_pid, list_failed;

    /**
     * Each row list holds instances of exactly one table type, fixed by its generic parameter, so
     * for example a tbl_t_dci cannot be added to dci_mud without a compile error.
     */
    public List<tbl_t_land_clearing> land_clearing;
    public List<tbl_t_soil_stockpile> soil_stockpile;
    public List<tbl_t_stockpile> stockpile;
    public List<tbl_t_dci> dci;


    public List<tbl_t_dci_mud> dci_mud;
    public List<tbl_t_fci_coal> fci_coal;
    public List<tbl_t_fci_mud> fci_mud;
    public List<tbl_t_fci_ob> fci_ob;
    public List<tbl_t_fci_topsoil> fci_topsoil;
    public List<tbl_t_pipe> pipe;

    public List<tbl_t_dci> getDci () {
        return dci;
    }

    public List<tbl_t_dci_mud> getDci_mud () {
        return dci_mud;
    }

    public List<String> getFailed_pid () {
        return failed_pid;
    }

    public List<tbl_t_fci_coal> getFci_coal () {
        return fci_coal;
    }

    public List<tbl_t_fci_mud> getFci_mud () {
        return fci_mud;
    }

    public List<tbl_t_fci_ob> getFci_ob () {
        return fci_ob;
    }

    public List<tbl_t_fci_topsoil> getFci_topsoil () {
        return fci_topsoil;
    }

    public String getInspection_value_monthly () {
        return inspection_value_monthly;
    }

    public List<tbl_t_land_clearing> getLand_clearing () {
        return land_clearing;
    }

    public List<String> getList_failed () {
        return list_failed;
    }

    public List<tbl_t_pipe> getPipe () {
        return pipe;
    }

    public String getRemarks () {
        return remarks;
    }

    public List<tbl_t_soil_stockpile> getSoil_stockpile () {
        return soil_stockpile;
    }

    public List<tbl_t_stockpile> getStockpile () {
        return stockpile;
    }

    public boolean isStatus () {
        return status;
    }

    public void setDci ( List<tbl_t_dci> dci ) {
        this.dci = dci;
    }

    public void setDci_mud ( List<tbl_t_dci_mud> dci_mud ) {
        this.dci_mud = dci_mud;
    }

    /**
     * Like every setter here, this keeps the passed list rather than a copy, so edits the caller
     * makes afterwards are visible through the getter.
     */
    public void setFailed_pid ( List<String> failed_pid ) {
        this.failed_pid = failed_pid;
    }

    public void setFci_coal ( List<tbl_t_fci_coal> fci_coal ) {
        this.fci_coal = fci_coal;
    }

    public void setFci_mud ( List<tbl_t_fci_mud> fci_mud ) {
        this.fci_mud = fci_mud;
    }

    public void setFci_ob ( List<tbl_t_fci_ob> fci_ob ) {
        this.fci_ob = fci_ob;
    }

    public void setFci_topsoil ( List<tbl_t_fci_topsoil> fci_topsoil ) {
        this.fci_topsoil = fci_topsoil;
    }

    public void setInspection_value_monthly ( String inspection_value_monthly ) {
        this.inspection_value_monthly = inspection_value_monthly;
    }

    public void setLand_clearing ( List<tbl_t_land_clearing> land_clearing ) {
        this.land_clearing = land_clearing;
    }

    public void setList_failed ( List<String> list_failed ) {
        this.list_failed = list_failed;
    }

    public void setPipe ( List<tbl_t_pipe> pipe ) {
        this.pipe = pipe;
    }

    public void setRemarks ( String remarks ) {
        this.remarks = remarks;
    }

    public void setSoil_stockpile ( List<tbl_t_soil_stockpile> soil_stockpile ) {
        this.soil_stockpile = soil_stockpile;
    }

    public void setStatus ( boolean status ) {
        this.status = status;
    }

    public void setStockpile ( List<tbl_t_stockpile> stockpile ) {
        this.stockpile = stockpile;
    }

}
