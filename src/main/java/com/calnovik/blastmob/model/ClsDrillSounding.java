/*
 * Request body for SubmitSounding: a list of per-hole readings plus one meta block describing the
 * blast location and design values. Gson writes only fields that are set; with its default
 * settings a null meta or null string is left out of the JSON rather than sent as null.
 */
package com.calnovik.blastmob.model;

import java.util.List;

public class ClsDrillSounding {


    /**
     * Null leaves the data key out of the request entirely, while an empty list sends an empty
     * array.
     */
    public List<Data> data;

    /**
     * One hole reading; hole_code and condition are strings that may be null, while deep and
     * volume are primitives that always appear in the JSON.
     */
    public static class Data {
        /**
         * An unset depth or volume is written as 0.0, which the receiver cannot tell apart from a
         * measured zero.
         */
        public double deep;
        public double volume;
        public String hole_code;
        public String condition;

        public String getCondition() {
            return condition;
        }

        public double getDeep() {
            return deep;
        }

        public String getHole_code() {
            return hole_code;
        }

        public double getVolume() {
            return volume;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setDeep(double deep) {
            this.deep = deep;
        }

        public void setHole_code(String hole_code) {
            this.hole_code = hole_code;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }
    }


    /**
     * Location and design values shared by every hole in the request. The float fields are always
     * serialized, so an unset burden, spacing, plan_pf or diameter is sent as 0.0.
     */
    public static class Meta{
        public String site;
        public String pit;
        public String galrito_location;
        public float burden;
        public float spacing;
        public float plan_pf;
        public float diameter;

        public float getBurden() {
            return burden;
        }

        public float getDiameter() {
            return diameter;
        }

        public String getGalrito_location() {
            return galrito_location;
        }

        public String getPit() {
            return pit;
        }

        public float getPlan_pf() {
            return plan_pf;
        }

        public String getSite() {
            return site;
        }

        public float getSpacing() {
            return spacing;
        }

        public void setBurden(float burden) {
            this.burden = burden;
        }

        public void setDiameter(float diameter) {
            this.diameter = diameter;
        }

        public void setGalrito_location(String galrito_location) {
            this.galrito_location = galrito_location;
        }

        public void setPit(String pit) {
            this.pit = pit;
        }

        public void setPlan_pf(float plan_pf) {
            this.plan_pf = plan_pf;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSpacing(float spacing) {
            this.spacing = spacing;
        }
    }

    /**
     * Declared after the nested classes but still an ordinary field of the outer object,
     * serialized under the key meta.
     */
    public Meta meta;

    public List<Data> getData() {
        return data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }
}
