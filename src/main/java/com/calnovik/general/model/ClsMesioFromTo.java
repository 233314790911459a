package com.calnovik.general.model;

/**
 * One origin or destination area of the mess user profile (ClsMesioUser.mesio_area_from /
 * mesio_area_to). No screen of the app reads its fields yet.
 */
public class ClsMesioFromTo {
}
