/*
 * A write-only payload for one trip swipe: nomor_lambung, a total_isi count, trayek and session
 * ids, trip_locations, a swipe time, the current and next transit ids, and a next_isfinish flag.
 * Only setters exist, so the values are read from the public fields, directly or by a serializer.
 */
package com.calnovik.general.jiep.transport.model;

public class ClsGo {
    public String nomor_lambung;
    /**
     * An int, so it reads 0 when never set.
     */
    public int total_isi;
    public String trayek_id;
    public String trip_locations;
    public String swipe_time;
    public String session_id;
    public String current_transit_id;
    public String next_transit_id;
    /**
     * Reads false until setNext_isfinish is called.
     */
    public boolean next_isfinish;

    public void setCurrent_transit_id(String current_transit_id) {
        this.current_transit_id = current_transit_id;
    }

    public void setNext_isfinish(boolean next_isfinish) {
        this.next_isfinish = next_isfinish;
    }

    public void setNext_transit_id(String next_transit_id) {
        this.next_transit_id = next_transit_id;
    }

    public void setNomor_lambung(String nomor_lambung) {
        this.nomor_lambung = nomor_lambung;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setSwipe_time(String swipe_time) {
        this.swipe_time = swipe_time;
    }

    public void setTotal_isi(int total_isi) {
        this.total_isi = total_isi;
    }

    public void setTrayek_id(String trayek_id) {
        this.trayek_id = trayek_id;
    }

    public void setTrip_locations(String trip_locations) {
        this.trip_locations = trip_locations;
    }
}
