package com.calnovik.general.jiep.karma.model;

/**
 * One dish of the daily menu. No caller in the sources reads its fields yet, so it declares none.
 */
public class ClsMenuMakan {
}
