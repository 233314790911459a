package com.calnovik.general.jiep.menu_malam.model;

/**
 * Choices of the night-meal form. No caller in the sources reads its fields yet, so it declares none.
 */
public class ClsDropDownMalem {
}
