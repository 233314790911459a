/*
 * Wraps history rows for a sync reply: a status flag, a remarks string and nine lists, each typed
 * to one table class from com.calnovik.onepama.table.general. The row types match those
 * ClsReturnSubmit uses, except that no tbl_t_pipe list appears here. Every field is public with a
 * plain getter and setter, and no method reads more than one field, so the lists stay independent
 * and the order in which they are filled does not matter.
 */
package com.calnovik.general.jiep.three_ci.model;

import com.calnovik.onepama.table.general.tbl_t_dci;
import com.calnovik.onepama.table.general.tbl_t_dci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_coal;
import com.calnovik.onepama.table.general.tbl_t_fci_mud;
import com.calnovik.onepama.table.general.tbl_t_fci_ob;
import com.calnovik.onepama.table.general.tbl_t_fci_topsoil;
import com.calnovik.onepama.table.general.tbl_t_land_clearing;
import com.calnovik.onepama.table.general.tbl_t_soil_stockpile;
import com.calnovik.onepama.table.general.tbl_t_stockpile;

import java.util.List;

public class ClsSyncFlor {
    /**
     * Reads false until set, while remarks and all nine lists read null; a reader that loops over
     * a list it was never given would hit a NullPointerException.
     */
    public boolean status;
    public String remarks;

    /**
     * The first three lists end in _condition while the other six do not; the suffix is only part
     * of the field and accessor names and changes nothing in behaviour.
     */
    public List<tbl_t_land_clearing> list_history_land_clearing_condition;
    public List<tbl_t_soil_stockpile> list_history_soil_stockpile_condition;
    public List<tbl_t_stockpile> list_history_stockpile_condition;
    public List<tbl_t_dci> list_history_dci;
    public List<tbl_t_dci_mud> list_history_dci_mud;
    public List<tbl_t_fci_coal> list_history_fci_coal;
    public List<tbl_t_fci_mud> list_history_fci_mud;
    public List<tbl_t_fci_ob> list_history_fci_ob;
    public List<tbl_t_fci_topsoil> list_history_fci_topsoil;
    
    public List<tbl_t_dci> getList_history_dci () {
        return list_history_dci;
    }

    public List<tbl_t_dci_mud> getList_history_dci_mud () {
        return list_history_dci_mud;
    }

    public List<tbl_t_fci_coal> getList_history_fci_coal () {
        return list_history_fci_coal;
    }

    public List<tbl_t_fci_mud> getList_history_fci_mud () {
        return list_history_fci_mud;
    }

    public List<tbl_t_fci_ob> getList_history_fci_ob () {
        return list_history_fci_ob;
    }

    public List<tbl_t_fci_topsoil> getList_history_fci_topsoil () {
        return list_history_fci_topsoil;
    }

    public List<tbl_t_land_clearing> getList_history_land_clearing_condition () {
        return list_history_land_clearing_condition;
    }

    public List<tbl_t_soil_stockpile> getList_history_soil_stockpile_condition () {
        return list_history_soil_stockpile_condition;
    }

    public List<tbl_t_stockpile> getList_history_stockpile_condition () {
        return list_history_stockpile_condition;
    }

    public String getRemarks () {
        return remarks;
    }

    public boolean isStatus () {
        return status;
    }

    /**
     * Assigns the reference directly, so the list the caller passes in and the one later returned
     * by getList_history_dci are the same object.
     */
    public void setList_history_dci ( List<tbl_t_dci> list_history_dci ) {
        this.list_history_dci = list_history_dci;
    }

    public void setList_history_dci_mud ( List<tbl_t_dci_mud> list_history_dci_mud ) {
        this.list_history_dci_mud = list_history_dci_mud;
    }

    public void setList_history_fci_coal ( List<tbl_t_fci_coal> list_history_fci_coal ) {
        this.list_history_fci_coal = list_history_fci_coal;
    }

    public void setList_history_fci_mud ( List<tbl_t_fci_mud> list_history_fci_mud ) {
        this.list_history_fci_mud = list_history_fci_mud;
    }

    public void setList_history_fci_ob ( List<tbl_t_fci_ob> list_history_fci_ob ) {
        this.list_history_fci_ob = list_history_fci_ob;
    }

    public void setList_history_fci_topsoil ( List<tbl_t_fci_topsoil> list_history_fci_topsoil ) {
        this.list_history_fci_topsoil = list_history_fci_topsoil;
    }

    /**
     * Accessor names are built from the full field name, giving
     * getList_history_land_clearing_condition and setList_history_land_clearing_condition; under
     * JavaBean naming that pair exposes the property list_history_land_clearing_condition.
     */
    public void setList_history_land_clearing_condition ( List<tbl_t_land_clearing> list_history_land_clearing_condition ) {
        this.list_history_land_clearing_condition = list_history_land_clearing_condition;
    }

    public void setList_history_soil_stockpile_condition ( List<tbl_t_soil_stockpile> list_history_soil_stockpile_condition ) {
        this.list_history_soil_stockpile_condition = list_history_soil_stockpile_condition;
    }

    public void setList_history_stockpile_condition ( List<tbl_t_stockpile> list_history_stockpile_condition ) {
        this.list_history_stockpile_condition = list_history_stockpile_condition;
    }

    public void setRemarks ( String remarks ) {
        this.remarks = remarks;
    }

    public void setStatus ( boolean status ) {
        this.status = status;
    }

}
