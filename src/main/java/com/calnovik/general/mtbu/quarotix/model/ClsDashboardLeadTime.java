package com.calnovik.general.mtbu.quarotix.model;

/**
 * A row of the lead time / response time index dashboard.
 */
public class ClsDashboardLeadTime {
}
