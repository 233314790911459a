package com.calnovik.general.model;

/**
 * One answer of ServiceApi: a pinged device of the Ki Termo network monitor (Servicekitermo/GetPingDevice). No compiled file reads its fields, so it holds none.
 */
public class ClsPingMonitoring {
}
