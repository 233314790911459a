package com.calnovik.general.jiep.zaldara.model;

/**
 * Reply of a maintenance start or stop.
 */
public class ClsZaldaraReturnPutStartStop {
}
