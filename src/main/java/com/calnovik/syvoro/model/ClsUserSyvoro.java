package com.calnovik.syvoro.model;

/**
 * The pack meal service's answer about the caller (getDataKaryawanAmodi): status and remarks.
 */
public class ClsUserSyvoro extends BaseReturn {
}
