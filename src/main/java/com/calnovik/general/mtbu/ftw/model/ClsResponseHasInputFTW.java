package com.calnovik.general.mtbu.ftw.model;

/**
 * Reply telling whether FTW was entered.
 */
public class ClsResponseHasInputFTW {
}
