package com.calnovik.excavator_control.model;

/**
 * The filter choices (drop-downs) of the excavator control list.
 */
public class ClsFilterZentaNor {
}
