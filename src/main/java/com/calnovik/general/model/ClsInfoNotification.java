package com.calnovik.general.model;

/**
 * Reply of the maternity-leave info. No caller in the sources reads it, so it declares no fields.
 */
public class ClsInfoNotification {
}
