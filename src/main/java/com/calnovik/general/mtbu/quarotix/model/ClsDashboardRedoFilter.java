package com.calnovik.general.mtbu.quarotix.model;

import java.util.List;

/**
 * Holds the two filter lists for the redo dashboard. Either list stays null until set, so callers
 * must check before iterating.
 */
public class ClsDashboardRedoFilter {

    public List<ClsSpinnerFilterbyperiodtDashboardRedo> period;
    public List<ClsSpinnerFilterbySectDashboardRedo> sect;

    public List<ClsSpinnerFilterbyperiodtDashboardRedo> getPeriod() {
        return period;
    }

    public List<ClsSpinnerFilterbySectDashboardRedo> getSect() {
        return sect;
    }

    public void setPeriod(List<ClsSpinnerFilterbyperiodtDashboardRedo> period) {
        this.period = period;
    }

    public void setSect(List<ClsSpinnerFilterbySectDashboardRedo> sect) {
        this.sect = sect;
    }
}
