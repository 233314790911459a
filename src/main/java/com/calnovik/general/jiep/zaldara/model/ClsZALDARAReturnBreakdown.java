package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply listing breakdowns.
 */
public class ClsZALDARAReturnBreakdown {
}
