/*
 * Holds the choice lists that the filter endpoints return. Gson fills each list from the JSON key
 * of the same name.
 */
package com.calnovik.expro.model;

import java.util.List;

public class ClsVhmsFilter {
    /**
     * A response without this key leaves the list null, so check it before iterating or passing it
     * to an adapter.
     */
    public List<String> dataCluster;
    public List<String> dataLoader;
    public List<String> dataPeriode;

    public List<String> getDataCluster() {
        return this.dataCluster;
    }

    public List<String> getDataLoader() {
        return this.dataLoader;
    }

    public List<String> getDataPeriode() {
        return this.dataPeriode;
    }

    public void setDataCluster(List<String> dataCluster) {
        this.dataCluster = dataCluster;
    }

    public void setDataLoader(List<String> dataLoader) {
        this.dataLoader = dataLoader;
    }

    public void setDataPeriode(List<String> dataPeriode) {
        this.dataPeriode = dataPeriode;
    }
}
