package com.calnovik.general.baya.cheat.model;

/**
 * An entry of a general list of the CHEAT module (the district list); nothing reads its fields.
 */
public class ClsGeneralList {
}
