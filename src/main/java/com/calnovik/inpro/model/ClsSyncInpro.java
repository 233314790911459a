/*
 * Request and reply body of ServiceInpro.SyncInproFollowUp, serialized and parsed by Gson through
 * the two public fields.
 */
package com.calnovik.inpro.model;

import com.calnovik.onepama.table.inpro.tbl_inpro_followup_fault;

import java.util.List;

public class ClsSyncInpro {

    /**
     * By default Gson leaves out a null list when writing the request, but an empty list is
     * written as [].
     */
    public List<tbl_inpro_followup_fault>list_t_followup_fault;
    /**
     * A primitive, so it is always sent and defaults to false when a reply omits it.
     */
    public boolean status;

    public ClsSyncInpro(){}

    public List<tbl_inpro_followup_fault> getList_t_followup_fault() {
        return list_t_followup_fault;
    }

    public boolean isStatus() {
        return status;
    }

    public void setList_t_followup_fault(List<tbl_inpro_followup_fault> list_t_followup_fault) {
        this.list_t_followup_fault = list_t_followup_fault;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
