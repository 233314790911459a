package com.calnovik.general.model;

/**
 * One answer of ServiceApi: a Kipool pick-up place (Servicekipool/get_place). No compiled file reads its fields, so it holds none.
 */
public class ClsKipoolPlace {
}
