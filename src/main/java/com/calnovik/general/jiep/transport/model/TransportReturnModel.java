package com.calnovik.general.jiep.transport.model;

import java.util.List;

/**
 * Reply of a transport check-in scan: the transports found and, when a passenger observation is
 * needed first, the check-in's update id and the items to observe.
 */
public class TransportReturnModel {
    public boolean status;
    public String remarks;
    public List<ClsCheckinTransport> data;
    public boolean need_observation;
    public String id_update;
    public List<ClsObs_item> obs_item;

    public List<ClsCheckinTransport> getData() {
        return data;
    }

    public boolean isNeed_observation() {
        return need_observation;
    }

    public String getId_update() {
        return id_update;
    }

    public List<ClsObs_item> getObs_item() {
        return obs_item;
    }
}
