package com.calnovik.general.jiep.zaldara.model;

/**
 * A sparepart moved to another technician, with the quantity.
 */
public class ClsMoveSparepart {
    public int sparepart_id;
    public int quantity;
}
