package com.calnovik.general.jiep.mon_unit_standby.model;

/**
 * Reply of the standby-unit history header. No caller in the sources reads it, so it declares no
 * fields.
 */
public class ClsGetGartaVex {
}
