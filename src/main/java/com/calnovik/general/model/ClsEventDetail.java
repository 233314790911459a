package com.calnovik.general.model;

/**
 * Reply of one event's data. No caller in the sources reads it, so it declares no fields.
 */
public class ClsEventDetail {
}
