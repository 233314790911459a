/*
 * Holds two lists that arrive together: detail_distance_realtime of ClsUserLocatioALl entries and
 * detail_location_danger of ClsUserLocationDanger entries. The constructor and setters keep the
 * list references they are given, so later changes to a list by its owner show up here too.
 */
package com.calnovik.general.aria.mesio.model;

import java.util.List;

public class ClsCurrentUserLocation {
    public List<ClsUserLocatioALl> detail_distance_realtime;
    public List<ClsUserLocationDanger> detail_location_danger;

    /**
     * Either list may be null; neither the constructor nor the getters check, so callers must
     * handle null themselves.
     */
    public ClsCurrentUserLocation(List<ClsUserLocatioALl> detail_distance_realtime, List<ClsUserLocationDanger> detail_location_danger) {
        this.detail_distance_realtime = detail_distance_realtime;
        this.detail_location_danger = detail_location_danger;
    }

    public List<ClsUserLocatioALl> getDetail_distance_realtime() {
        return detail_distance_realtime;
    }

    public void setDetail_distance_realtime(List<ClsUserLocatioALl> detail_distance_realtime) {
        this.detail_distance_realtime = detail_distance_realtime;
    }

    public List<ClsUserLocationDanger> getDetail_location_danger() {
        return detail_location_danger;
    }

    public void setDetail_location_danger(List<ClsUserLocationDanger> detail_location_danger) {
        this.detail_location_danger = detail_location_danger;
    }
}
