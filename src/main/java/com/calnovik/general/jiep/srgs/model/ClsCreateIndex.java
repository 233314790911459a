package com.calnovik.general.jiep.srgs.model;

/**
 * Reply of the index-creation data. No caller in the sources reads it, so it declares no fields.
 */
public class ClsCreateIndex {
}
