package com.calnovik.obsato.model;

/** One loader's count of miss operations in the summary's period. */
public class ClsObsaToListSummaryMissoprt {
    public String LOADER;
    public Integer JUM_MISS_OPRT;

    public String getLOADER() {
        return LOADER;
    }

    public Integer getJUM_MISS_OPRT() {
        return JUM_MISS_OPRT;
    }
}
