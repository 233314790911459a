package com.calnovik.general.model;

/**
 * One answer of ServiceApi: a Kipool unit's position (Servicekipool/get_posisiunit). No compiled file reads its fields, so it holds none.
 */
public class ClsKipoolGpsPosition {
}
