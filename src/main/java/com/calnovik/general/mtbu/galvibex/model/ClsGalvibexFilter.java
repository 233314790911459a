package com.calnovik.general.mtbu.galvibex.model;

import java.util.List;

/**
 * Filter values of the Galvibex screens: loaders, clusters and periods.
 */
public class ClsGalvibexFilter {
    public List<String> dataLoader;
    public List<String> dataCluster;
    public List<String> dataPeriode;

    public List<String> getDataLoader() {
        return dataLoader;
    }

    public List<String> getDataCluster() {
        return dataCluster;
    }

    public List<String> getDataPeriode() {
        return dataPeriode;
    }
}
