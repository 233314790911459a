package com.calnovik.general.jiep.zaldara.model;

/**
 * Night assignment of breakdowns as submitted.
 */
public class ClsSubmitAssignNight {
}
