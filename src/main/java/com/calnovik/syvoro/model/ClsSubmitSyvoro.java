package com.calnovik.syvoro.model;

/**
 * The body of a pack meal order sent to SubmitSyvoroNew.
 */
public class ClsSubmitSyvoro {
}
