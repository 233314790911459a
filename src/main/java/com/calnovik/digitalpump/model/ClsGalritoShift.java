/*
 * Holds the shift options for one district returned by GetShiftByDistrict, exposed through getters
 * only, inside a static Return wrapper.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;
import java.util.List;

public class ClsGalritoShift {
    public String distrik;
    /**
     * Both lists start empty, so a reply that omits either key leaves an empty list instead of
     * null; an explicit JSON null still replaces it with null.
     */
    public List<String> shift_galrito = new ArrayList<>();
    public List<Integer> shift = new ArrayList<>();

    public String getDistrik() {
        return distrik;
    }

    public List<Integer> getShift() {
        return shift;
    }

    public List<String> getShift_galrito() {
        return shift_galrito;
    }

    public static class Return{
        public boolean status;
        public String remarks;
        public List<ClsGalritoShift> data;

        public List<ClsGalritoShift> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
