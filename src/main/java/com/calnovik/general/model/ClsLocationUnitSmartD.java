package com.calnovik.general.model;

/**
 * Last known position of a unit: coordinates, unit name (cn) and speed.
 */
public class ClsLocationUnitSmartD {
    public double lat;
    public double lon;
    public String cn;
    public String speed;
}
