package com.calnovik.onepama.model;

/**
 * The PPM service's master rows; an employee of the mechanic search (PPM/GetEmployeeByDistrik).
 */
public class ClsMeasurementMaster {

    public static class ClsUser {
        public String nrp;
        public String name;

        public String getNrp() {
            return nrp;
        }

        public String getName() {
            return name;
        }
    }
}
