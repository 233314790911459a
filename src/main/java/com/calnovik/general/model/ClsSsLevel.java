/*
 * Holds ten separate lists of strings and one ClsLevelData value. Each is exposed both as a public
 * field and through a getter and setter pair. Nothing here computes or checks a value, so whatever
 * fills the object decides the content and order of each list.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsSsLevel {
    /**
     * Every list field is null until it is assigned, so a caller that iterates a list must check
     * for null rather than expect an empty list.
     */
    public List<String> dh_asli;
    public List<String> dh_sumber;
    public List<String> dh_keterlibatan;
    public List<String> dh_cost;
    public List<String> dh_delivery;
    public List<String> dh_quality;
    public List<String> dh_morale;
    public List<String> dh_proses;
    public List<String> dh_rencana;
    public List<String> dh_safety;

    /**
     * Held by reference in the same way as the lists; this class adds no behavior of its own to
     * it.
     */
    public ClsLevelData data;

    public ClsLevelData getData() {
        return data;
    }
    public void setData(ClsLevelData data) {
        this.data = data;
    }

    /**
     * Getters return the stored list itself, not a copy, so adding to or clearing the returned
     * list changes this object directly.
     */
    public List<String> getDh_asli() {
        return dh_asli;
    }
    /**
     * Setters keep the caller's own list reference, so the caller's later changes to that list
     * show up here too. Passing null clears the field.
     */
    public void setDh_asli(List<String> dh_asli) {
        this.dh_asli = dh_asli;
    }

    public List<String> getDh_sumber() {
        return dh_sumber;
    }
    public void setDh_sumber(List<String> dh_sumber) {
        this.dh_sumber = dh_sumber;
    }

    public List<String> getDh_keterlibatan() {
        return dh_keterlibatan;
    }
    public void setDh_keterlibatan(List<String> dh_keterlibatan) {
        this.dh_keterlibatan = dh_keterlibatan;
    }

    public List<String> getDh_cost() {
        return dh_cost;
    }
    public void setDh_cost(List<String> dh_cost) {
        this.dh_cost = dh_cost;
    }

    public List<String> getDh_delivery() {
        return dh_delivery;
    }
    public void setDh_delivery(List<String> dh_delivery) {
        this.dh_delivery = dh_delivery;
    }

    public List<String> getDh_quality() {
        return dh_quality;
    }
    public void setDh_quality(List<String> dh_quality) {
        this.dh_quality = dh_quality;
    }

    public List<String> getDh_morale() {
        return dh_morale;
    }
    public void setDh_morale(List<String> dh_morale) {
        this.dh_morale = dh_morale;
    }

    public List<String> getDh_proses() {
        return dh_proses;
    }
    public void setDh_proses(List<String> dh_proses) {
        this.dh_proses = dh_proses;
    }

    public List<String> getDh_rencana() {
        return dh_rencana;
    }
    public void setDh_rencana(List<String> dh_rencana) {
        this.dh_rencana = dh_rencana;
    }

    public List<String> getDh_safety() {
        return dh_safety;
    }
    public void setDh_safety(List<String> dh_safety) {
        this.dh_safety = dh_safety;
    }
}
