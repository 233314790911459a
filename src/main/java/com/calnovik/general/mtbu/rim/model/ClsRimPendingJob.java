package com.calnovik.general.mtbu.rim.model;

/**
 * A pending RIM job: a damage-core record (ClsListDamageCore) waiting at one stage (ServiceRim/ListR1 ... ListR10).
 */
public class ClsRimPendingJob extends ClsListDamageCore {
}
