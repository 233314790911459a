package com.calnovik.general.jiep.zaldara.model;

/**
 * A sparepart order: the part, quantity, action and time type.
 */
public class ClsZaldaraGetPostOrderSparepart {
    public int sparepart_id;
    public Integer qty;
    public int actions;
    public int time_type;

    public void setSparepart_id(int sparepart_id) {
        this.sparepart_id = sparepart_id;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setActions(int actions) {
        this.actions = actions;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }
}
