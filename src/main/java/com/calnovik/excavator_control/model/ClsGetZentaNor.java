package com.calnovik.excavator_control.model;

/**
 * One row of the excavator control list of a user, district, day, shift and hour.
 */
public class ClsGetZentaNor {
}
