package com.calnovik.excavator_control.model;

/**
 * One delay row of an excavator control entry, read and submitted as a list.
 */
public class ClsZentaNorDelay {
}
