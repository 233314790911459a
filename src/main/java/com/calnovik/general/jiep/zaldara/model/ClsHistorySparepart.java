package com.calnovik.general.jiep.zaldara.model;

import java.util.List;

/**
 * Log of sparepart transactions.
 */
public class ClsHistorySparepart {
    public List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    /**
     * One transaction.
     */
    public static class Datum {
    }
}
