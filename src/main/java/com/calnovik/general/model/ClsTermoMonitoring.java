package com.calnovik.general.model;

/**
 * One answer of ServiceApi: a server reading of the Ki Termo monitor (Servicekitermo/GetdataServer, GetHistoryServer). No compiled file reads its fields, so it holds none.
 */
public class ClsTermoMonitoring {
}
