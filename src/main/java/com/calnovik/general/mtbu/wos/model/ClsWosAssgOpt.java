package com.calnovik.general.mtbu.wos.model;

/**
 * An operator assignment of a work order.
 */
public class ClsWosAssgOpt {
}
