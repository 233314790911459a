package com.calnovik.onepama.model;

/**
 * One EGI of the PPM measurement list (PPM/GetEGI): its name, which the form takes as the unit
 * model, and the picture kind ("grader" or "dozer").
 */
public class ClsListEgi {
    public String name_egi;
    public String image;

    public String getName_egi() {
        return name_egi;
    }

    public String getImage() {
        return image;
    }
}
