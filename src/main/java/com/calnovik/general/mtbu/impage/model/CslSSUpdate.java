/*
 * Holds three public strings with no accessors; callers read and write the fields directly.
 */
package com.calnovik.general.mtbu.impage.model;

public class CslSSUpdate {
    public String first;
    public String second;
    public String third;

    public CslSSUpdate() {
    }
}
