package com.calnovik.general.jiep.media_center.model;

/**
 * One contact of the media-center response. No caller in the sources reads its fields yet, so it
 * declares none.
 */
public class ClsMcContact {
}
