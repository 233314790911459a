package com.calnovik.obsato.model;

/** One loader's average passing time (seconds) over its loads in the summary's period. */
public class ClsObsaToListSummaryPassing {
    public String LOADER;
    public float AVERAGE_PASSING_TIME;

    public String getLOADER() {
        return LOADER;
    }

    public float getAVERAGE_PASSING_TIME() {
        return AVERAGE_PASSING_TIME;
    }
}
