package com.calnovik.inpro.model;

/**
 * Row type of GetDataEmployee. No screen calls that endpoint or reads a field of the rows, so the
 * class declares none.
 */
public class ClsEmployeeInpro {
}
