package com.calnovik.excavator_control.model;

/**
 * One productivity row of the production summary.
 */
public class ClsPdty {
}
