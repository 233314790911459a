/*
 * Bundles one list of ClsDashboardRedoFilterPeriod and one of ClsDashboardRedoFilterSection, each
 * stored and returned by reference, with no copying or null check.
 */
package com.calnovik.general.mtbu.quarotix.model;

import java.util.List;

public class ClsDashboardRedoFilter {

    /**
     * Both lists start as null until a setter or a direct field write assigns them.
     */
    public List<ClsDashboardRedoFilterPeriod> period;
    public List<ClsDashboardRedoFilterSection> sect;

    public List<ClsDashboardRedoFilterPeriod> getPeriod() {
        return period;
    }

    public List<ClsDashboardRedoFilterSection> getSect() {
        return sect;
    }

    public void setPeriod(List<ClsDashboardRedoFilterPeriod> period) {
        this.period = period;
    }

    public void setSect(List<ClsDashboardRedoFilterSection> sect) {
        this.sect = sect;
    }
}
