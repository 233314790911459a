package com.calnovik.general.jiep.tsmi.model;

import java.util.List;

/**
 * A TSMI inspection kept on the device, uploaded later in one call: its header and its details.
 */
public class ClsPending extends ClsInsertHeader {
    public List<ClsInsertDetail> detail;
}
