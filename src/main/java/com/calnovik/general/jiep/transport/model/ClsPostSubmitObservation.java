package com.calnovik.general.jiep.transport.model;

import java.util.List;

/**
 * Passenger observation submitted for a check-in: the check-in's update id and the items observed.
 */
public class ClsPostSubmitObservation {
    public String id_update;
    public List<ClsObs_item> obs_item;

    public void setId_update(String id_update) {
        this.id_update = id_update;
    }

    public void setObs_item(List<ClsObs_item> obs_item) {
        this.obs_item = obs_item;
    }
}
