package com.calnovik.general.mtbu.rim.model;

/**
 * A pending RIM job.
 */
public class ClsRimPendingJob {
}
