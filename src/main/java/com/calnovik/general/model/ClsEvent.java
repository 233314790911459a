package com.calnovik.general.model;

/**
 * Body of an event creation. No caller in the sources builds it yet, so it declares no fields.
 */
public class ClsEvent {
}
