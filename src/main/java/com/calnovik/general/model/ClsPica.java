package com.calnovik.general.model;

/**
 * Body of a PICA event creation. No caller in the sources builds it yet, so it declares no fields.
 */
public class ClsPica {
}
