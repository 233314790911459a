package com.calnovik.general.jiep.pertama_online.model;

/**
 * Body of an ADMP insert or update. No caller in the sources builds it yet, so it declares no fields.
 */
public class ClsBodyInsertADMP {
}
